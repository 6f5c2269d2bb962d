/*
 * Typed access to the views of the profile cards fragment layout: a cards layout, the card
 * RecyclerView, an empty-state layout and an add-card button. inflate builds the binding for
 * fragment_profile_cards and casts it to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CardsFragmentBinding extends ViewDataBinding {
    public final android.widget.LinearLayout cardsLayout;
    public final androidx.recyclerview.widget.RecyclerView cardList;
    /**
     * cardList and emptyState are separate views, so showing one and hiding the other is up to the
     * code that fills the list.
     */
    public final android.widget.LinearLayout emptyState;
    public final com.google.android.material.button.MaterialButton btnAddCard;

    protected CardsFragmentBinding(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout cardsLayout, androidx.recyclerview.widget.RecyclerView cardList, android.widget.LinearLayout emptyState, com.google.android.material.button.MaterialButton btnAddCard) {
        super(bindingComponent, root, localFieldCount);
        this.cardsLayout = cardsLayout;
        this.cardList = cardList;
        this.emptyState = emptyState;
        this.btnAddCard = btnAddCard;
    }

    public static CardsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (CardsFragmentBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.fragment_profile_cards, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
