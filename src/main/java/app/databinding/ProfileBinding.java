/*
 * Binds the profile layout and keeps two views: v, typed as a TabLayout, and w, typed as a
 * ViewPager2. The subclass constructor sets both once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileBinding extends ViewDataBinding {
    public final com.google.android.material.tabs.TabLayout v;
    public final androidx.viewpager2.widget.ViewPager2 w;

    protected ProfileBinding(Object bindingComponent, View root, int localFieldCount, com.google.android.material.tabs.TabLayout v, androidx.viewpager2.widget.ViewPager2 w) {
        super(bindingComponent, root, localFieldCount);
        this.v = v;
        this.w = w;
    }

    public static ProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates the profile layout with the default binding component and returns its subclass.
        return (ProfileBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.fragment_profile, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
