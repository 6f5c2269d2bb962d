/*
 * Shows a non-cancelable dialog that offers a swap product. newInstance stores the product in the
 * fragment arguments, and onViewCreated passes them to bindProduct, which fills the views and
 * wires both buttons. Callers learn the outcome from the two public subjects: close emits true on
 * dismissSubject, while the main button emits an empty string on textSubject, and each then
 * dismisses the dialog.
 */
package com.quavebex.dominos.ui.main.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.menu.SwapProduct
import io.reactivex.subjects.PublishSubject
import utils.setDebouncedOnClickListener
import app.databinding.DialogUpSellBinding

class UpSellDialog : DialogFragment() {

    val textSubject = PublishSubject.create<String>()
    val dismissSubject = PublishSubject.create<Boolean>()

    private lateinit var binding: DialogUpSellBinding

    companion object Factory {

        /**
         * newInstance writes the product under this key and bindProduct reads it back, so both
         * must use the same value.
         */
        private var swapProductKey: String = "swap_product"
        private var upSellTag: String = "UpSellDialog"

        fun newInstance(swapProduct: SwapProduct?): UpSellDialog {
            val fragment = UpSellDialog()
            fragment.arguments = Bundle().apply {
                putParcelable(swapProductKey, swapProduct)
            }

            return fragment
        }

        fun getTag(): String {
            return upSellTag
        }

    }

    override fun getTheme(): Int {
        return R.style.CustomDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With cancel turned off, back presses and outside touches do not close the dialog, so
        // only the two buttons end it.
        isCancelable = false
        binding = DialogUpSellBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindProduct(arguments)
    }

    private fun bindProduct(bundle: Bundle?) {
        // If the arguments or the product are null, the views keep their layout contents, but both
        // buttons are still wired below.
        bundle?.let {
            val product: SwapProduct? = it.getParcelable(swapProductKey)
            product?.let{ model ->
                binding.title.text = model.title
                binding.description.text = model.description
                binding.getItButton.text=model.buttonTitle
                // Glide shows the placeholder until model.img loads, and DiskCacheStrategy.ALL
                // caches both the source data and the resized result on disk.
                Glide.with(requireContext())
                    .load(model.img)
                    .placeholder(R.drawable.ic_placeholder)
                    .fitCenter()
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.image)
            }
        }
        binding.closeBtn.setDebouncedOnClickListener {
            dismissSubject.onNext(true)
            dismiss()
        }
        binding.getItButton.setDebouncedOnClickListener {
            textSubject.onNext("")
            dismiss()
        }
    }

}
