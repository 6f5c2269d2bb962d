/*
 * Gives typed access to the twenty-five views of the tracker layout: one card, four linear
 * layouts, seven image views, eleven text views, one recycler view and one button. A concrete
 * subclass finds the views and passes them to the protected constructor, which stores each in a
 * final field. inflate is the entry point that asks the data binding runtime to inflate the layout
 * and build that subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentTrackerBinding extends ViewDataBinding {
    public final com.google.android.material.card.MaterialCardView fgtAlert;
    public final android.widget.LinearLayout fgtTrackerSteps;
    public final androidx.appcompat.widget.AppCompatImageView fgtOrderStatusIcon;
    /**
     * The five image views from fgtStarted through fgtPickUp come from consecutive slots 4 to 8 in
     * the subclass's id table.
     */
    public final androidx.appcompat.widget.AppCompatImageView fgtStarted;
    public final androidx.appcompat.widget.AppCompatImageView fgtOrdered;
    public final androidx.appcompat.widget.AppCompatImageView fgtInOven;
    public final androidx.appcompat.widget.AppCompatImageView fgtQc;
    public final androidx.appcompat.widget.AppCompatImageView fgtPickUp;
    public final com.google.android.material.textview.MaterialTextView fgtOrderStatus;
    public final com.google.android.material.textview.MaterialTextView fgtDeliveryTimeSubHeaderText;
    public final com.google.android.material.textview.MaterialTextView fgtOrderType;
    public final com.google.android.material.textview.MaterialTextView fgtPickupText;
    public final com.google.android.material.textview.MaterialTextView fgtPickupAddress;
    public final com.google.android.material.textview.MaterialTextView fgtOrderAddress;
    /**
     * fgtDetailButton is typed as a LinearLayout rather than a button class, so callers get only
     * View and LinearLayout methods on it.
     */
    public final android.widget.LinearLayout fgtDetailButton;
    public final androidx.appcompat.widget.AppCompatImageView fgtDetailArrow;
    public final android.widget.LinearLayout fgtDetailsContainer;
    public final com.google.android.material.textview.MaterialTextView fgtUserOrderId;
    public final com.google.android.material.textview.MaterialTextView fgtOrderFullCode;
    public final com.google.android.material.textview.MaterialTextView fgtPaymentMethod;
    public final com.google.android.material.textview.MaterialTextView fgtPaymentMode;
    public final com.google.android.material.textview.MaterialTextView fgtTotalAmount;
    /**
     * Only the view is held here; this class sets no adapter or layout manager on it.
     */
    public final androidx.recyclerview.widget.RecyclerView fgtItemRecycler;
    public final com.google.android.material.button.MaterialButton fgtViewAllButton;
    public final android.widget.LinearLayout fgtOrderBottom;

    /**
     * Arguments must come in the same order as the fields. A subclass that swaps two of the same
     * type, such as two text views, still compiles but fills the wrong fields.
     */
    protected FragmentTrackerBinding(Object bindingComponent, View root, int localFieldCount, com.google.android.material.card.MaterialCardView fgtAlert, android.widget.LinearLayout fgtTrackerSteps, androidx.appcompat.widget.AppCompatImageView fgtOrderStatusIcon, androidx.appcompat.widget.AppCompatImageView fgtStarted, androidx.appcompat.widget.AppCompatImageView fgtOrdered, androidx.appcompat.widget.AppCompatImageView fgtInOven, androidx.appcompat.widget.AppCompatImageView fgtQc, androidx.appcompat.widget.AppCompatImageView fgtPickUp, com.google.android.material.textview.MaterialTextView fgtOrderStatus, com.google.android.material.textview.MaterialTextView fgtDeliveryTimeSubHeaderText, com.google.android.material.textview.MaterialTextView fgtOrderType, com.google.android.material.textview.MaterialTextView fgtPickupText, com.google.android.material.textview.MaterialTextView fgtPickupAddress, com.google.android.material.textview.MaterialTextView fgtOrderAddress, android.widget.LinearLayout fgtDetailButton, androidx.appcompat.widget.AppCompatImageView fgtDetailArrow, android.widget.LinearLayout fgtDetailsContainer, com.google.android.material.textview.MaterialTextView fgtUserOrderId, com.google.android.material.textview.MaterialTextView fgtOrderFullCode, com.google.android.material.textview.MaterialTextView fgtPaymentMethod, com.google.android.material.textview.MaterialTextView fgtPaymentMode, com.google.android.material.textview.MaterialTextView fgtTotalAmount, androidx.recyclerview.widget.RecyclerView fgtItemRecycler, com.google.android.material.button.MaterialButton fgtViewAllButton, android.widget.LinearLayout fgtOrderBottom) {
        // localFieldCount is forwarded to the base class, and the subclass in this set passes 0.
        super(bindingComponent, root, localFieldCount);
        this.fgtAlert = fgtAlert;
        this.fgtTrackerSteps = fgtTrackerSteps;
        this.fgtOrderStatusIcon = fgtOrderStatusIcon;
        this.fgtStarted = fgtStarted;
        this.fgtOrdered = fgtOrdered;
        this.fgtInOven = fgtInOven;
        this.fgtQc = fgtQc;
        this.fgtPickUp = fgtPickUp;
        this.fgtOrderStatus = fgtOrderStatus;
        this.fgtDeliveryTimeSubHeaderText = fgtDeliveryTimeSubHeaderText;
        this.fgtOrderType = fgtOrderType;
        this.fgtPickupText = fgtPickupText;
        this.fgtPickupAddress = fgtPickupAddress;
        this.fgtOrderAddress = fgtOrderAddress;
        this.fgtDetailButton = fgtDetailButton;
        this.fgtDetailArrow = fgtDetailArrow;
        this.fgtDetailsContainer = fgtDetailsContainer;
        this.fgtUserOrderId = fgtUserOrderId;
        this.fgtOrderFullCode = fgtOrderFullCode;
        this.fgtPaymentMethod = fgtPaymentMethod;
        this.fgtPaymentMode = fgtPaymentMode;
        this.fgtTotalAmount = fgtTotalAmount;
        this.fgtItemRecycler = fgtItemRecycler;
        this.fgtViewAllButton = fgtViewAllButton;
        this.fgtOrderBottom = fgtOrderBottom;
    }

    public static FragmentTrackerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The cast holds only if the runtime's mapper returns a FragmentTrackerBinding subclass
        // for this layout id. attachToRoot is passed through to the inflater.
        return (FragmentTrackerBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.fragment_tracker, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
