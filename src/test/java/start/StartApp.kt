package start

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager2.widget.ViewPager2
import backend.BackendServer
import com.quavebex.dominos.R
import com.quavebex.dominos.ui.main.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import java.util.Locale

/**
 * The start command: the backend stand-in, then the application and MainActivity as the manifest
 * declares them. Prints what the first screen shows; with -Drobolectric.graphicsMode=NATIVE
 * (x86_64 only) it also saves target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Before
    fun backend() {
        startBackend()
    }

    @After
    fun stop() = stopApp()

    @Test
    fun start() {
        // Robolectric resets the application's resources to its qualifiers (en-US) after attachBaseContext; a device keeps the app's "el".
        RuntimeEnvironment.getApplication().resources.run { updateConfiguration(Configuration(configuration).apply { setLocale(Locale("el")) }, displayMetrics) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager2>(R.id.pager)
        waitFor { (pager.adapter?.itemCount ?: 0) > 0 }
        val screen = activity.supportFragmentManager.findFragmentById(R.id.flContainer)
        println("First screen: " + screen?.javaClass?.simpleName + ": " + visibleTexts(activity.window.decorView).joinToString(" | "))
        println("Banners: " + pager.adapter?.itemCount)
        if (System.getProperty("robolectric.graphicsMode") == "NATIVE") {
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Saved target/start.png")
        }
        assertEquals(3, pager.adapter?.itemCount)
    }

    companion object {
        /** Starts the backend stand-in and points both base URLs at it. */
        fun startBackend(): String = BackendServer.start().also {
            System.setProperty("app.api.url", it)
            System.setProperty("app.google.url", it)
        }

        fun stopApp() {
            stopKoin()
            BackendServer.stop()
        }

        /** Runs the main looper, its clock moving on, until done() holds; replies arrive from the network threads. */
        fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean) {
            val end = System.currentTimeMillis() + timeoutMs
            while (!done() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                Thread.sleep(20)
            }
            shadowOf(Looper.getMainLooper()).idle()
        }

        /** Moves the clock on and draws the window, so that animations (the drawer) run to their end. */
        fun settle(activity: Activity) = repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            activity.window.decorView.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))
        }

        /**
         * Presses this view as a finger does: scrolled into sight, a touch down and up at the middle of its part on
         * screen, sent to the root of the window that holds it, so that a hidden, covered or piled view misses the tap.
         */
        fun View.tap() {
            requestRectangleOnScreen(Rect(0, 0, width, height), true)
            val part = Rect()
            assertTrue("$this is not on screen", isShown && getGlobalVisibleRect(part))
            val (x, y) = part.exactCenterX() to part.exactCenterY()
            val time = SystemClock.uptimeMillis()
            listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
                rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, it, x, y, 0))
            }
            shadowOf(Looper.getMainLooper()).idle()
        }

        /** Swipes the drawer open as a user does, scrolls it to the row [id] and taps the row. */
        fun Activity.tapDrawerItem(id: Int) {
            settle(this)
            window.decorView.find(DrawerLayout::class.java)!!.openDrawer(GravityCompat.START)
            settle(this)
            findViewById<View>(id).tap()
            settle(this)
        }

        /** The first view of [type] in this view's tree. */
        fun <T : View> View.find(type: Class<T>): T? = when {
            type.isInstance(this) -> type.cast(this)
            this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(type) }
            else -> null
        }

        fun visibleTexts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
            view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
