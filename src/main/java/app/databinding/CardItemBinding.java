/*
 * Declares the view fields of a card item layout (image views, a card, text views and a
 * ConstraintLayout) and the factory methods that inflate it. inflate hands the layout id and an
 * optional binding component to inflateInternal and casts the result, so callers receive whatever
 * subclass is registered for that layout. The fields are final and are set once, by position, in
 * the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class CardItemBinding extends ViewDataBinding {
    public final AppCompatImageView avatarImage;
    public final AppCompatImageView badgeImage;
    public final MaterialCardView cardView;
    public final MaterialTextView detailText;
    public final MaterialTextView footerText;
    public final ConstraintLayout sectionTitleContainer;
    public final MaterialTextView subtitleText;
    public final MaterialTextView titleText;

    /**
     * Shortcut that inflates with no binding component; the boolean says whether the new root is
     * attached to viewGroup.
     */
    public static CardItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    public static CardItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The cast throws ClassCastException if the layout under this id produces a binding of
        // another type.
        return (CardItemBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131493063, viewGroup, z, obj);
    }

    /**
     * Parameter order differs from field order. titleText arrives before sectionTitleContainer, subtitleText
     * and cardView, and footerText comes last. The subclass passes views positionally, so
     * reordering parameters swaps views of the same type without error.
     */
    protected CardItemBinding(Object obj, View view, int i, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, MaterialTextView materialTextView, ConstraintLayout constraintLayout, MaterialTextView materialTextView2, MaterialCardView materialCardView, MaterialTextView materialTextView3, MaterialTextView materialTextView4) {
        // The int goes straight to ViewDataBinding; the card implementation in this package passes
        // zero because it observes no fields.
        super(obj, view, i);
        this.avatarImage = appCompatImageView;
        this.badgeImage = appCompatImageView2;
        this.titleText = materialTextView;
        this.sectionTitleContainer = constraintLayout;
        this.subtitleText = materialTextView2;
        this.cardView = materialCardView;
        this.detailText = materialTextView3;
        this.footerText = materialTextView4;
    }
}
