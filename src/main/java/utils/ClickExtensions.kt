package utils

import android.os.SystemClock
import android.view.View

/**
 * Runs the action on click, dropping further clicks until delayMillis have passed since the last
 * accepted one.
 */
fun View.setDebouncedOnClickListener(delayMillis: Long = 300L, callback: () -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (lastClick == 0L || now - lastClick >= delayMillis) {
            lastClick = now
            callback()
        }
    }
}
