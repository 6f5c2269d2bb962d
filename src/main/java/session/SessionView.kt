/*
 * Marker view interface for screens whose presenter loads nothing.
 */
package session

import com.quavebex.dominos.ui.base.MvpView

interface SessionView : MvpView
