/*
 * Keeps direct references to the views of a profile sheet, so callers can use them without
 * searching the view tree. A concrete subclass collects the views and hands them to the protected
 * constructor, which stores each one in a final field. inflate has the data binding library
 * inflate the layout and return that subclass as this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of the empty-addresses sheet. A variant without some guideline passes null for it.
 */
public abstract class CartBase extends ViewDataBinding {
    public final MaterialButton v;
    public final AppCompatImageView w;
    public final Guideline guidelineStart;
    public final Guideline guidelineEnd;
    public final Guideline guidelineTop;
    public final Guideline guidelineBottom;
    public final Guideline guidelineCenter;
    public final MaterialButton C;
    public final MaterialTextView D;
    public final FragmentContainerView E;

    /**
     * Passes localFieldCount through unchanged and assigns each view once. A null given here stays
     * null for the life of the binding, so callers must check the guideline fields before they use
     * them.
     */
    protected CartBase(Object bindingComponent, View root, int localFieldCount, MaterialButton v, AppCompatImageView w, Guideline guidelineStart, Guideline guidelineEnd, Guideline guidelineTop, Guideline guidelineBottom, Guideline guidelineCenter, MaterialButton C, MaterialTextView D, FragmentContainerView E) {
        super(bindingComponent, root, localFieldCount);
        this.v = v;
        this.w = w;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.guidelineTop = guidelineTop;
        this.guidelineBottom = guidelineBottom;
        this.guidelineCenter = guidelineCenter;
        this.C = C;
        this.D = D;
        this.E = E;
    }

    /**
     * When attachToRoot is false, the root only supplies layout parameters. The cast throws
     * ClassCastException if the layout is mapped to a binding outside this hierarchy.
     */
    public static CartBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (CartBase) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.fragment_profile_empty_addresses, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
