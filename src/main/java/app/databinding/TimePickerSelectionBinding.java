/*
 * Binds the selection display of the time picker: a text view for the chosen value and a hint text
 * view. inflate passes the layout_time_picker_selection layout to the data binding runtime, and
 * the runtime supplies both views to the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class TimePickerSelectionBinding extends ViewDataBinding {
    public final com.google.android.material.textview.MaterialTextView pickerTextView;
    public final com.google.android.material.textview.MaterialTextView pickerHintView;

    /**
     * pickerTextView and pickerHintView share one type, so the order of the parameters is the only
     * thing that keeps the value and the hint apart.
     */
    protected TimePickerSelectionBinding(Object bindingComponent, View root, int localFieldCount, com.google.android.material.textview.MaterialTextView pickerTextView, com.google.android.material.textview.MaterialTextView pickerHintView) {
        super(bindingComponent, root, localFieldCount);
        this.pickerTextView = pickerTextView;
        this.pickerHintView = pickerHintView;
    }

    public static TimePickerSelectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the view to root straight away. Otherwise root only supplies the
        // layout params.
        return (TimePickerSelectionBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.layout_time_picker_selection, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
