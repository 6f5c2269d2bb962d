/*
 * Shows a picked time with a hint and lets the user choose a new one from a popup list. The
 * constructor fills text and hint from XML attributes. showOptionsPopup hides the keyboard, fills
 * a TimePickerOptionsAdapter and opens a PopupWindow over its receiver view. When the adapter's
 * subject emits, it closes the popup, stores the time through setPickerText and calls
 * onTimeSelected. selectedTime holds the raw value while the text view holds the display label.
 */
package com.quavebex.dominos.custom.viewgroup.timepicker

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import com.quavebex.dominos.io.models.address.stores.StoreTime
import app.databinding.TimePickerOptionsBinding
import app.databinding.TimePickerSelectionBinding
import com.quavebex.dominos.R
import utils.dimenToPx
import keyboard.KeyboardUtils

class TimePickerSelectionView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private var selectedTime = ""
    private var binding: TimePickerSelectionBinding? = null

    init {
        binding = TimePickerSelectionBinding.inflate(LayoutInflater.from(context), this, true)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TimePickerSelectionView)
        // Styleable index 1 feeds the shown text and index 0 the hint; this text is not copied
        // into selectedTime.
        binding?.pickerTextView?.setText(typedArray.getString(1))
        binding?.pickerHintView?.setText(typedArray.getString(0))
        typedArray.recycle()
    }

    fun getPickerText(): CharSequence = selectedTime

    fun setPickerHint(text: String) {
        binding?.pickerHintView?.text = text
    }

    fun setPickerText(text: String) {
        // "NOW" is displayed with its localized label, but the raw value is kept
        val displayText = if (text == "NOW") resources.getString(R.string.now) else text
        binding?.pickerTextView?.text = displayText
        selectedTime = text
    }

    /**
     * Inside this extension, width, height and context belong to the receiver view, not to this
     * layout.
     */
    fun View.showOptionsPopup(options: List<StoreTime>, onTimeSelected: () -> Unit) {
        val popViewBinding = TimePickerOptionsBinding.inflate(LayoutInflater.from(context))
        KeyboardUtils.hideKeyboard(context)
        val optionsAdapter = TimePickerOptionsAdapter().apply {
            setItems(options)
        }
        popViewBinding.optionsRecyclerView.adapter = optionsAdapter
        val popupWindow = PopupWindow(popViewBinding.root, width, WindowManager.LayoutParams.WRAP_CONTENT, true).apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            elevation = context.dimenToPx(R.dimen.spacing_x_tiny)
        }
        optionsAdapter.subject.doOnNext { time ->
            popupWindow.dismiss()
            setPickerText(time.time ?: "")
            onTimeSelected()
        }.subscribe()
        if (optionsAdapter.items.isNotEmpty()) {
            val popupHeight = height + context.dimenToPx(R.dimen.spacing_half)
            // For a receiver 100 px tall and a spacing of 8 px the offset is -108, lifting the
            // popup up over the anchor instead of below it.
            val achorHeight = popupHeight.toInt().unaryMinus()
            popupWindow.showAsDropDown(this, 0, achorHeight, Gravity.TOP)
        }
    }
}
