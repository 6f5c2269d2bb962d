/*
 * Declares four final view fields of a summary item (a guideline, a button and two text views),
 * set once by the protected constructor.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class ItemSummaryBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final MaterialTextView detailText;
    public final Guideline summaryIcon;
    public final MaterialTextView titleText;

    /**
     * The two text views are told apart only by position: the first becomes titleText, the second
     * detailText.
     */
    protected ItemSummaryBinding(Object obj, View view, int i, Guideline guideline, MaterialButton materialButton, MaterialTextView materialTextView, MaterialTextView materialTextView2) {
        super(obj, view, i);
        this.summaryIcon = guideline;
        this.actionButton = materialButton;
        this.titleText = materialTextView;
        this.detailText = materialTextView2;
    }
}
