/*
 * Declares the view fields of a layout with four guidelines, four buttons, a text input with its
 * layout, and a title text. All are final and are set once by the protected constructor from views
 * its subclass collects.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class GuidelineFormBinding extends ViewDataBinding {
    public final Guideline guidelineStart;
    public final Guideline guidelineEnd;
    public final Guideline guidelineTop;
    public final Guideline guidelineBottom;
    public final MaterialButton cancelButton;
    public final MaterialButton closeButton;
    public final MaterialButton confirmButton;
    public final MaterialButton resetButton;
    public final TextInputEditText inputText;
    public final TextInputLayout inputLayout;
    public final MaterialTextView titleText;

    /**
     * The four guidelines arrive as start, end, top, bottom. The buttons arrive as close, cancel,
     * confirm, with reset separated from them by the text input pair. The four MaterialButtons are
     * told apart only by position, so a swap still compiles but binds the wrong view.
     */
    protected GuidelineFormBinding(Object obj, View view, int i, Guideline guideline, Guideline guideline2, Guideline guideline3, Guideline guideline4, MaterialButton materialButton, MaterialButton materialButton2, MaterialButton materialButton3, TextInputEditText textInputEditText, TextInputLayout textInputLayout, MaterialButton materialButton4, MaterialTextView materialTextView) {
        super(obj, view, i);
        this.guidelineStart = guideline;
        this.guidelineEnd = guideline2;
        this.guidelineTop = guideline3;
        this.guidelineBottom = guideline4;
        this.closeButton = materialButton;
        this.cancelButton = materialButton2;
        this.confirmButton = materialButton3;
        this.inputText = textInputEditText;
        this.inputLayout = textInputLayout;
        this.resetButton = materialButton4;
        this.titleText = materialTextView;
    }
}
