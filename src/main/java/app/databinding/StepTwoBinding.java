/*
 * Binds the second delivery-time step: a back button, an attention text, a
 * TimePickerSelectionView, and the now and confirm buttons. inflate passes the
 * fragment_delivery_time_step_two layout to the data binding runtime, which constructs the
 * concrete subclass and hands the looked-up views to the protected constructor, where they are
 * stored in final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class StepTwoBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageButton backButton;
    public final com.google.android.material.textview.MaterialTextView attentionText;
    /**
     * pickerView is typed as the app's own view group rather than a framework widget, so code can
     * call TimePickerSelectionView methods on it without a cast.
     */
    public final com.quavebex.dominos.custom.viewgroup.timepicker.TimePickerSelectionView pickerView;
    public final com.google.android.material.button.MaterialButton nowButton;
    public final com.google.android.material.button.MaterialButton confirmButton;

    /**
     * The parameter order must match the field order. nowButton and confirmButton are both
     * MaterialButton, so swapping them would compile without error but wire each listener to the
     * wrong button.
     */
    protected StepTwoBinding(Object bindingComponent, View root, int localFieldCount, androidx.appcompat.widget.AppCompatImageButton backButton, com.google.android.material.textview.MaterialTextView attentionText, com.quavebex.dominos.custom.viewgroup.timepicker.TimePickerSelectionView pickerView, com.google.android.material.button.MaterialButton nowButton, com.google.android.material.button.MaterialButton confirmButton) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.attentionText = attentionText;
        this.pickerView = pickerView;
        this.nowButton = nowButton;
        this.confirmButton = confirmButton;
    }

    public static StepTwoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Returns a fresh binding on every call and keeps no reference to it.
        return (StepTwoBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.fragment_delivery_time_step_two, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
