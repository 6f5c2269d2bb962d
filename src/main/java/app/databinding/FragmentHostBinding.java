/*
 * Abstract holder for a screen that hosts fragments: a FragmentContainerView, start and end
 * guidelines, a floating action button, a button and a title text. Subclasses pass the views up
 * through the constructor, which only stores them. The static methods inflate the screen's layout
 * resource and return the matching binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentHostBinding extends ViewDataBinding {

    @NonNull
    public final FragmentContainerView fragmentContainer;
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final MaterialButton button;
    @NonNull
    public final MaterialTextView titleText;

    /**
     * guidelineStart comes before guidelineEnd in the parameters even though the fields are
     * declared the other way round. Both have the same type, so a swapped subclass call still
     * compiles.
     */
    protected FragmentHostBinding(Object component, View view, int localFieldCount
            , FragmentContainerView fragmentContainer, Guideline guidelineStart, Guideline guidelineEnd
            , FloatingActionButton fab, MaterialButton button, MaterialTextView titleText) {
        super(component, view, localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.fab = fab;
        this.button = button;
        this.titleText = titleText;
    }

    @NonNull
    public static FragmentHostBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater
                , 2131493003
                , root
                , attachToRoot
                , component);
    }

    @NonNull
    public static FragmentHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
