/*
 * Binds the game rules dialog layout. It holds the close button, a text view and a recycler view
 * as final fields, and the static inflate asks the data binding runtime for the concrete binding
 * of that layout, which fills these fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentRulesBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageButton closeButton;
    public final com.google.android.material.textview.MaterialTextView rulesTextView;
    public final androidx.recyclerview.widget.RecyclerView rulesRecyclerView;

    /**
     * A concrete subclass calls this after locating the views, and each argument is stored as
     * passed. localFieldCount goes to the base class unchanged.
     */
    protected FragmentRulesBinding(Object bindingComponent, View root, int localFieldCount, androidx.appcompat.widget.AppCompatImageButton closeButton, com.google.android.material.textview.MaterialTextView rulesTextView, androidx.recyclerview.widget.RecyclerView rulesRecyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.rulesTextView = rulesTextView;
        this.rulesRecyclerView = rulesRecyclerView;
    }

    public static FragmentRulesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentRulesBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.fragment_game_rules_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
