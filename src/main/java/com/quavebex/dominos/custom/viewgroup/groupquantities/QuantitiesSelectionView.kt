/*
 * A labeled field showing a title and a value, both first read from layout attributes.
 * `showQuantityPopup` opens a dropdown of `GroupQuantity` options in a `QuantityAdapter`. Picking
 * one dismisses the popup, writes the option's title and formatted quantity into this view, and
 * then passes the option to the caller's callback. No popup appears when the list is null or
 * empty.
 */
package com.quavebex.dominos.custom.viewgroup.groupquantities

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.menu.GroupQuantity
import app.databinding.QuantitiesSelectionBinding
import app.databinding.RecyclerCardBinding
import app.resources.StyleableIds
import keyboard.KeyboardUtils
import utils.dimenToPx

class QuantitiesSelectionView : ConstraintLayout {

    private var binding: QuantitiesSelectionBinding? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = QuantitiesSelectionBinding.inflate(LayoutInflater.from(context), this, true)

        val array = context.obtainStyledAttributes(attrs, StyleableIds.QuantitiesSelectionView)

        // Index 1 of the styleable fills the title and index 0 fills the value.
        binding?.titleText?.text = array.getString(1)
        binding?.valueText?.text = array.getString(0)

        array.recycle()
    }

    /**
     * An empty string is returned, not null, when the binding is missing.
     */
    val quantityTitle: CharSequence?
        get() = binding?.titleText?.text ?: ""

    val quantityValue
        get() = binding?.valueText?.text?.toString() ?: ""

    fun setQuantityTitle(string: String) {
        binding?.titleText?.text = string
    }

    /**
     * The private String overload formats through `topping_quantity`, while the public Double
     * overload below formats through `topping_price`.
     */
    private fun setQuantityValue(string: String) {
        binding?.valueText?.text = context.getString(R.string.topping_quantity, string)
    }

    fun setQuantityValue(double: Double) {
        binding?.valueText?.text = context.getString(R.string.topping_price, double)
    }

    /**
     * As an extension declared inside the class, `context`, `width` and `height` here belong to
     * the receiver view (the anchor). `setQuantityTitle` and `setQuantityValue` act on this
     * QuantitiesSelectionView.
     */
    fun View.showQuantityPopup(
        list: List<GroupQuantity>?,
        function: (GroupQuantity) -> Unit
    ) {
        val inflater = LayoutInflater.from(context)
        val recyclerAdapterBinding = RecyclerCardBinding.inflate(inflater)

        KeyboardUtils.hideKeyboard(context)

        val adapter = QuantityAdapter().also {
            // A null list becomes empty, which later skips showing the popup.
            it.setItems(list ?: arrayListOf())
        }

        recyclerAdapterBinding.recyclerList.adapter = adapter

        // The popup matches the anchor's width, and the last argument makes it focusable.
        val popWindow = PopupWindow(
            recyclerAdapterBinding.root,
            width,
            LayoutParams.WRAP_CONTENT,
            true
        )

        popWindow.apply {
            setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            elevation = this@showQuantityPopup.context.dimenToPx(R.dimen.popup_spacing)
        }

        // The steps run in order: dismiss, update both texts (a null title or quantity becomes
        // ""), then invoke the callback.
        adapter.quantitySubject.doOnNext {
            popWindow.dismiss()
            setQuantityTitle(it.title ?: "")
            setQuantityValue(it.quantity ?: "")
            function.invoke(it)
        }.subscribe()

        if (adapter.items.size > 0) {
            // The negative y offset lifts the popup over the anchor. For example, a height of 48
            // with an offset of 8 gives -56.
            popWindow.showAsDropDown(
                this, 0, -(
                    height + context.dimenToPx(R.dimen.quantity_popup_offset)
                    ).toInt(), Gravity.TOP
            )
        }
    }

    fun setValueVisible(visible: Boolean) {
        // GONE also removes the value's space from the layout.
        binding?.valueText?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
