/*
 * Lists pan options in a combo list, checking the one equal to selectedPan and publishing taps
 * through panSubject. The starting selection is resolved once in init from the product and the
 * menu held by menuController. getSelectedSpec maps the current pan back to the product's matching
 * spec. Taps never change selectedPan here, so checked states only move when selectedPan is set
 * from outside and the rows are rebound.
 */
package com.quavebex.dominos.ui.main.product

import android.view.LayoutInflater
import com.bumptech.glide.load.engine.DiskCacheStrategy
import android.view.ViewGroup
import com.bumptech.glide.Glide
import app.databinding.ListItemDoughBinding
import app.domain.OrderState
import com.quavebex.dominos.io.models.menu.Pan
import com.quavebex.dominos.io.models.menu.Product
import com.quavebex.dominos.io.models.menu.Spec
import com.quavebex.dominos.io.models.menu.findDefaultPan
import com.quavebex.dominos.io.models.menu.findDefaultSpec
import com.quavebex.dominos.io.models.menu.findPan
import com.quavebex.dominos.io.models.menu.findSelectedCombined
import com.quavebex.dominos.io.models.menu.findSelectedSpec
import utils.setDebouncedOnClickListener as setOnSafeClickListener
import base.BaseComboAdapter
import io.reactivex.subjects.PublishSubject

class PanAdapter(val product: Product?, val menuController: OrderState) : BaseComboAdapter() {

    /**
     * Emits each tapped non-null pan. A PublishSubject delivers only to subscribers present at the
     * moment of emission.
     */
    val panSubject = PublishSubject.create<Pan>()
    var selectedPan: Pan? =
        null

    init {
        // Prefers the default pan of the product's default spec. With no product, spec or match,
        // it falls back to the menu's first combined pan size, and stays null if that fails too.
        selectedPan =
            product?.findDefaultSpec()?.findDefaultPan(menuController.menu)
                ?: menuController.menu.pansizes?.combined?.firstOrNull()?.findPan(menuController.menu)
    }

    fun getSelectedSpec(): Spec? {
        // Resolves the pan to its combined entry in the menu, then asks the product for the spec
        // matching that entry. A null product gives null.
        return product?.findSelectedSpec(
            selectedPan?.findSelectedCombined(
                menuController.menu
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return PanViewHolder(
            ListItemDoughBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    inner class PanViewHolder(itemView: ListItemDoughBinding) : BaseViewHolder(itemView) {

        override fun bindItem(item: Any?, position: Int) {
            onBindData(item as Pan?, position)
        }

        fun onBindData(pan: Pan?, position: Int) {
            with(itemView) {
                with(binding as ListItemDoughBinding) {
                    imgPan.apply {
                        Glide.with(context)
                            .load(pan?.imageUrl)
                            .placeholder(null as android.graphics.drawable.Drawable?)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(this)
                    }
                    tvTitlePan.text = pan?.panName
                    tvDescriptionPan.text = pan?.panDescription
                    checkBoxPan.apply {
                        // Compares by equality with selectedPan, so a null pan row is checked when
                        // nothing is selected.
                        isChecked = selectedPan == pan
                        setOnSafeClickListener { selectPan(pan) }
                    }
                    // The checkbox and the whole row both publish the same pan.
                    itemView.setOnSafeClickListener { selectPan(pan) }
                }
            }
        }

        // Publishes the clicked pan; a missing pan is ignored
        private fun selectPan(pan: Pan?) {
            if (pan == null) return
            panSubject.onNext(pan)
        }
    }
}
