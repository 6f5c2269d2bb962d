/*
 * Declares the image, root layout and VideoView references of a layout with a video view. A
 * subclass constructor sets them once, in that order. There are no inflate methods here, so
 * instances come only from concrete subclasses such as VideoPlayerBinding.
 */
package app.databinding;

import android.view.View;

public abstract class VideoBinding extends androidx.databinding.ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatImageView iconView;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.VideoView videoView;

    protected VideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView iconView, androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.videoView = videoView;
    }
}
