/*
 * Binds the first step of the delivery-time flow: a back button, a "now" button and a confirm
 * button. The instance comes from inflate on the fragment_delivery_time_step_one layout, and the
 * runtime supplies the views to the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class StepOneBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageButton backButton;
    public final com.google.android.material.button.MaterialButton nowButton;
    public final com.google.android.material.button.MaterialButton confirmView;

    /**
     * Each button is final and set only here, so a listener attached to a field refers to the same
     * view for the whole life of the binding.
     */
    protected StepOneBinding(Object bindingComponent, View root, int localFieldCount, androidx.appcompat.widget.AppCompatImageButton backButton, com.google.android.material.button.MaterialButton nowButton, com.google.android.material.button.MaterialButton confirmView) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.nowButton = nowButton;
        this.confirmView = confirmView;
    }

    public static StepOneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Any failure to inflate comes from the LayoutInflater. The cast only succeeds if the
        // runtime's binding for this layout is a StepOneBinding.
        return (StepOneBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.fragment_delivery_time_step_one, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
