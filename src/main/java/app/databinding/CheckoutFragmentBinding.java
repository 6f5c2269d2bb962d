/*
 * Ties the checkout dialog together. The basket, coupon, tip, donation, invoice and payment
 * sections each arrive as the binding of an included layout, alongside a total text and two
 * buttons. Code reaches an inner view in two steps, such as productList.recyclerView for the
 * basket list. Every reference is fixed when the subclass constructor runs.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CheckoutFragmentBinding extends ViewDataBinding {
    public final ContentCheckoutBasketBinding productList;
    /**
     * CouponBinding's concrete form in this package supplies a card, a switch and a list for this
     * section.
     */
    public final CouponBinding couponSection;
    public final ContentTipBinding tipSection;
    public final ContentCheckoutDonationBinding donationSection;
    public final SwitchListBinding invoiceSection;
    public final CardListItemBinding paymentSection;
    public final com.google.android.material.textview.MaterialTextView totalText;
    public final com.google.android.material.button.MaterialButton userInfoButton;
    public final com.google.android.material.button.MaterialButton completeButton;

    /**
     * Stores nine references in parameter order. The nested bindings are already constructed when
     * they arrive, so their own view fields can be used as soon as this constructor returns.
     */
    protected CheckoutFragmentBinding(Object bindingComponent, View root, int localFieldCount, ContentCheckoutBasketBinding productList,
            CouponBinding couponSection, ContentTipBinding tipSection, ContentCheckoutDonationBinding donationSection,
            SwitchListBinding invoiceSection, CardListItemBinding paymentSection, com.google.android.material.textview.MaterialTextView totalText,
            com.google.android.material.button.MaterialButton userInfoButton, com.google.android.material.button.MaterialButton completeButton) {
        super(bindingComponent, root, localFieldCount);
        this.productList = productList;
        this.couponSection = couponSection;
        this.tipSection = tipSection;
        this.donationSection = donationSection;
        this.invoiceSection = invoiceSection;
        this.paymentSection = paymentSection;
        this.totalText = totalText;
        this.userInfoButton = userInfoButton;
        this.completeButton = completeButton;
    }

    /**
     * Inflates the dialog layout with the default component; the cast fails if the layout maps to
     * an unrelated binding.
     */
    public static CheckoutFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (CheckoutFragmentBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.fragment_checkout_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
