/*
 * Abstract binding that exposes two RecyclerViews and two included PizzaSelectionBinding children
 * as public final fields. The protected constructor sets each field once. The static inflate
 * method inflates a layout through the default DataBindingComponent and casts the result.
 * Subclasses must supply the dirty tracking.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentComboGroupsBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView productsList;
    public final androidx.recyclerview.widget.RecyclerView comboList;
    public final PizzaSelectionBinding myPizza;
    public final PizzaSelectionBinding halfAndHalf;

    protected FragmentComboGroupsBinding(Object bindingComponent, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView productsList, androidx.recyclerview.widget.RecyclerView comboList, PizzaSelectionBinding myPizza, PizzaSelectionBinding halfAndHalf) {
        // localFieldCount is handed straight to ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.productsList = productsList;
        this.comboList = comboList;
        this.myPizza = myPizza;
        this.halfAndHalf = halfAndHalf;
    }

    public static FragmentComboGroupsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The cast requires the inflated layout to resolve to a FragmentComboGroupsBinding
        // subclass; otherwise it throws ClassCastException.
        return (FragmentComboGroupsBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.fragment_product_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
