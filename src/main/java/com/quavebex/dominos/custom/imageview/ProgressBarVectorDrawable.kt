/*
 * ImageView that plays an animated vector drawable in an endless loop. The android:src resource is
 * read in init and routed through the overridden setImageResource. That method wraps the resource
 * as an animated vector, shows it, starts it and restarts it each time it ends.
 */
package com.quavebex.dominos.custom.imageview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

@SuppressLint("AppCompatCustomView")
class ProgressBarVectorDrawable @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ImageView(
    context,
    attributeSet,
    defStyleAttr,
    defStyleRes
) {

    init {
        // Reads src explicitly so the resource passes through the overridden setImageResource
        // below.
        context.obtainStyledAttributes(attributeSet, intArrayOf(android.R.attr.src)).apply {
            getResourceId(0, 0).takeIf {
                // A 0 id means src was not given, so no image is set.
                it > 0
            }?.let {
               setImageResource(it)
            }
            recycle()
        }
    }

    // Restarts the animation each time it ends so it loops
    private fun startLoopingAnimation(animDrawable: AnimatedVectorDrawableCompat) {
        animDrawable.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
            override fun onAnimationEnd(drawable: Drawable?) {
                super.onAnimationEnd(drawable)
                // Posting defers the restart to a later message-loop pass instead of restarting
                // inside the end callback.
                post { animDrawable.start() }
            }
        })
        animDrawable.start()
    }

    override fun setImageResource(resId: Int) {
        super.setImageResource(resId)
        // create returns null when the resource cannot be loaded as an animated vector; the image
        // set by super then stays and nothing animates.
        AnimatedVectorDrawableCompat.create(context, resId)?.let {
            // Replaces the drawable that super just set. Each call registers a looping callback on
            // the new drawable.
            setImageDrawable(it)
            startLoopingAnimation(it)
        }
    }
}
