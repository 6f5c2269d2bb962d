/*
 * Holds the views of a home screen layout as nineteen public final fields and inflates that layout
 * through the library's inflateInternal. One of the fields is a nested ProgressLayoutBinding
 * rather than a view. A subclass supplies each view to the protected constructor, which only
 * stores them. The inflate overloads forward the parent, the attach flag and an optional
 * component, and the three-argument overload passes null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class HomeScreenBinding extends ViewDataBinding {

    /**
     * Typed as the binding of an included layout rather than as a view.
     */
    public final ProgressLayoutBinding headerContent;
    public final ViewPager2 pager;
    public final AppCompatImageButton backButton;
    public final AppCompatImageView logoView;
    public final AppCompatImageButton menuButton;
    public final AppCompatImageView bannerImage;
    /**
     * Five guidelines of one type sit next to each other in the parameter list, so a subclass must
     * pass them in exactly this order: top, start, end, bottom, center.
     */
    public final Guideline topGuideline;
    public final Guideline startGuideline;
    public final Guideline endGuideline;
    public final Guideline bottomGuideline;
    public final Guideline centerGuideline;
    public final NestedScrollView scrollView;
    /**
     * Three buttons share MaterialButton, and the two cards and two text views also repeat types,
     * so the compiler cannot catch a swapped pair.
     */
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final MaterialCardView promoCard;
    public final AppCompatTextView promoText;
    public final MaterialButton tertiaryButton;
    public final MaterialCardView infoCard;
    public final AppCompatTextView infoText;
    /**
     * Only assigns; it neither checks for null nor reads any view, so whatever a subclass passes,
     * including null, is kept as is.
     */
    protected HomeScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressLayoutBinding headerContent
        , ViewPager2 pager
        , AppCompatImageButton backButton
        , AppCompatImageView logoView
        , AppCompatImageButton menuButton
        , AppCompatImageView bannerImage
        , Guideline topGuideline
        , Guideline startGuideline
        , Guideline endGuideline
        , Guideline bottomGuideline
        , Guideline centerGuideline
        , NestedScrollView scrollView
        , MaterialButton primaryButton
        , MaterialButton secondaryButton
        , MaterialCardView promoCard
        , AppCompatTextView promoText
        , MaterialButton tertiaryButton
        , MaterialCardView infoCard
        , AppCompatTextView infoText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerContent = headerContent;
        this.pager = pager;
        this.backButton = backButton;
        this.logoView = logoView;
        this.menuButton = menuButton;
        this.bannerImage = bannerImage;
        this.topGuideline = topGuideline;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.bottomGuideline = bottomGuideline;
        this.centerGuideline = centerGuideline;
        this.scrollView = scrollView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.promoCard = promoCard;
        this.promoText = promoText;
        this.tertiaryButton = tertiaryButton;
        this.infoCard = infoCard;
        this.infoText = infoText;
    }

    @NonNull
    public static HomeScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static HomeScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes the component through unchanged; the type argument casts the result to
        // HomeScreenBinding, so the layout must map to a subclass of it.
        return ViewDataBinding.<HomeScreenBinding>inflateInternal(inflater, 2131492982, root, attachToRoot, component);
    }
}
