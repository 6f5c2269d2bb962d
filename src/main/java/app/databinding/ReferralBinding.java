/*
 * Exposes the views of the referral screen: a scroll container, five text views for the code, the
 * active points, friends and the two info blocks, and a share button. Callers get an instance from
 * inflate, which passes the fragment_profile_loyalty_referring layout to the data binding runtime.
 * The runtime resolves each view and passes it to the protected constructor, so every field is set
 * once and never changes afterwards.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ReferralBinding extends ViewDataBinding {
    public final androidx.core.widget.NestedScrollView scrollView;
    public final com.google.android.material.textview.MaterialTextView referralCodeText;
    public final com.google.android.material.textview.MaterialTextView activePointsText;
    public final com.google.android.material.textview.MaterialTextView friendsText;
    public final com.google.android.material.textview.MaterialTextView pointsInfoText;
    public final com.google.android.material.textview.MaterialTextView referralInfoText;
    public final com.google.android.material.button.MaterialButton shareButton;

    /**
     * Assigns the parameters to the fields in the same order they are declared. A subclass must
     * pass each view in its matching parameter position, because several of these parameters share
     * the MaterialTextView type and the compiler cannot catch a swap between them.
     */
    protected ReferralBinding(Object bindingComponent, View root, int localFieldCount, androidx.core.widget.NestedScrollView scrollView, com.google.android.material.textview.MaterialTextView referralCodeText, com.google.android.material.textview.MaterialTextView activePointsText, com.google.android.material.textview.MaterialTextView friendsText, com.google.android.material.textview.MaterialTextView pointsInfoText, com.google.android.material.textview.MaterialTextView referralInfoText, com.google.android.material.button.MaterialButton shareButton) {
        super(bindingComponent, root, localFieldCount);
        this.scrollView = scrollView;
        this.referralCodeText = referralCodeText;
        this.activePointsText = activePointsText;
        this.friendsText = friendsText;
        this.pointsInfoText = pointsInfoText;
        this.referralInfoText = referralInfoText;
        this.shareButton = shareButton;
    }

    public static ReferralBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. root supplies layout params, and attachToRoot
        // decides whether the new view is added to root. A null root requires attachToRoot to be
        // false.
        return (ReferralBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.fragment_profile_loyalty_referring, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
