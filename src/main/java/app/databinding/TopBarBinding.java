/*
 * Abstract holder for a bar layout with a guideline, a root ConstraintLayout, an image and a title
 * text. It only stores what subclasses pass and has no inflate methods, so instances come from
 * subclass constructors such as HeaderBinding2.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class TopBarBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialTextView titleText;

    /**
     * rootLayout is a parameter here, so subclasses whose root is this layout pass slot 0 through
     * it instead of keeping their own root field.
     */
    protected TopBarBinding(Object component, View view, int localFieldCount
            , Guideline guideline, ConstraintLayout rootLayout
            , AppCompatImageView imageView, MaterialTextView titleText) {
        super(component, view, localFieldCount);
        this.guideline = guideline;
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.titleText = titleText;
    }
}
