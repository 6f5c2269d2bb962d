/*
 * Gives typed access to the game layout's logo and knob images, its code input field and three
 * buttons. A concrete subclass supplies the views through the protected constructor, and inflate
 * asks the data binding runtime to build that subclass for the game layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class GameBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView logoImage;
    public final androidx.appcompat.widget.AppCompatImageView knobView;
    public final com.google.android.material.textfield.TextInputLayout codeInputLayout;
    public final com.google.android.material.button.MaterialButton submitButton;
    public final com.google.android.material.button.MaterialButton rulesButton;
    public final com.google.android.material.button.MaterialButton pageButton;

    /**
     * Arguments are stored in order into final fields. Swapping two same-typed buttons would still
     * compile but would wire up the wrong view.
     */
    protected GameBinding(Object bindingComponent, View root, int localFieldCount, androidx.appcompat.widget.AppCompatImageView logoImage, androidx.appcompat.widget.AppCompatImageView knobView, com.google.android.material.textfield.TextInputLayout codeInputLayout, com.google.android.material.button.MaterialButton submitButton, com.google.android.material.button.MaterialButton rulesButton, com.google.android.material.button.MaterialButton pageButton) {
        super(bindingComponent, root, localFieldCount);
        this.logoImage = logoImage;
        this.knobView = knobView;
        this.codeInputLayout = codeInputLayout;
        this.submitButton = submitButton;
        this.rulesButton = rulesButton;
        this.pageButton = pageButton;
    }

    public static GameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot is passed through; with false, the caller must add the returned root view
        // itself.
        return (GameBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.fragment_game, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
