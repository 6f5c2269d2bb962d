/*
 * Declares the final view fields of a switch list layout: two buttons, two guidelines, a card, a
 * ConstraintLayout, a RecyclerView and a SwitchMaterial. All are set once by the protected
 * constructor from views its subclass passes in.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class SwitchListBinding extends ViewDataBinding {
    public final MaterialButton cancelButton;
    public final ConstraintLayout contentLayout;
    public final SwitchMaterial enableSwitch;
    public final RecyclerView itemList;
    public final Guideline bottomGuideline;
    public final MaterialCardView invoiceCard;
    public final MaterialButton addInvoiceBtnNoList;
    public final Guideline topGuideline;

    /**
     * Parameter order differs from field order. addInvoiceBtnNoList precedes cancelButton, and the top
     * guideline precedes the bottom one. Views of the same type passed in the wrong position are
     * swapped without any error.
     */
    protected SwitchListBinding(Object obj, View view, int i, MaterialButton materialButton, MaterialButton materialButton2, Guideline guideline, Guideline guideline2, MaterialCardView materialCardView, ConstraintLayout constraintLayout, RecyclerView recyclerView, SwitchMaterial switchMaterial) {
        // The object, root view and int go unchanged to ViewDataBinding; only the eight views are
        // stored here.
        super(obj, view, i);
        this.addInvoiceBtnNoList = materialButton;
        this.cancelButton = materialButton2;
        this.topGuideline = guideline;
        this.bottomGuideline = guideline2;
        this.invoiceCard = materialCardView;
        this.contentLayout = constraintLayout;
        this.itemList = recyclerView;
        this.enableSwitch = switchMaterial;
    }
}
