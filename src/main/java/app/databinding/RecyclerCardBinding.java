/*
 * Declares a RecyclerView and a MaterialCardView reference for content_quantities and the factory
 * methods that inflate that layout. Its one-argument inflate passes the default binding component
 * on, and neither overload takes a parent view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

public abstract class RecyclerCardBinding extends androidx.databinding.ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView recyclerList;
    public final com.google.android.material.card.MaterialCardView cardView;

    protected RecyclerCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerList, com.google.android.material.card.MaterialCardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerList = recyclerList;
        this.cardView = cardView;
    }

    public static RecyclerCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RecyclerCardBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // With a null parent and attachToRoot false, the inflated view comes back detached and
        // without parent layout parameters. The cast throws ClassCastException unless the layout
        // yields a RecyclerCardBinding subclass.
        return (RecyclerCardBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.content_quantities, null, false, bindingComponent);
    }
}
