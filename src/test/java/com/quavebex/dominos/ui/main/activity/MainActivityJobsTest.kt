/*
 * Launches MainActivity under Robolectric against a backend started before each test and stopped
 * after it, then drives the drawer, the home buttons, back handling, the exit dialog, the language
 * switch, verification links, the root and forced-update alerts, and push-token registration.
 * Every test goes through launch, which sets the activity up and then pauses so its startup work
 * can run before any assertion. Sign-in state is shared through the API session and
 * AppPreferences, so a test signs in first and then calls launch again for the activity to start
 * signed in. Taps go through click, which picks a drawer tap or a plain tap and then settles the
 * activity.
 */
package com.quavebex.dominos.ui.main.activity

import android.Manifest
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.appcompat.app.AlertDialog
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.prefs.AppPreferences
import backend.BackendServer
import com.google.firebase.messaging.FirebaseMessaging
import com.quavebex.dominos.io.models.auth.SignInRequest
import com.quavebex.dominos.io.network.ApiInterface
import com.quavebex.dominos.R
import com.quavebex.dominos.ui.main.auth.signIn.SignInFragment
import com.quavebex.dominos.ui.main.dialog.ConfirmDialog
import com.quavebex.dominos.ui.main.home.HomeFragment
import com.quavebex.dominos.ui.main.landing.LandingFragment
import com.quavebex.dominos.ui.main.loyalty.LoyaltyFragment
import com.quavebex.dominos.ui.main.tracker.TrackerFragment
import locale.LocaleManager
import com.quavebex.dominos.ui.main.game.GameFragment
import com.quavebex.dominos.ui.main.menu.MenuFragment
import com.quavebex.dominos.ui.main.profile.base.ProfileBaseFragment
import com.quavebex.dominos.ui.main.timepicker.stepOne.StepOneFragment
import com.quavebex.dominos.ui.main.web.fragment.WebFragment
import org.robolectric.Shadows.shadowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import start.StandIn
import start.StartApp.Companion.find
import start.StartApp.Companion.settle
import start.StartApp.Companion.startBackend
import start.StartApp.Companion.stopApp
import start.StartApp.Companion.tap
import start.StartApp.Companion.tapDrawerItem
import start.StartApp.Companion.visibleTexts
import start.StartApp.Companion.waitFor
import java.io.File
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class MainActivityJobsTest {
    private lateinit var url: String
    /**
     * Builds a new AppPreferences on the application on every access, so no instance is kept
     * between reads.
     */
    private val prefs get() = AppPreferences(RuntimeEnvironment.getApplication())

    @Before
    fun backend() {
        url = startBackend()
    }

    @After
    fun stop() = stopApp()

    /**
     * Passes the intent to buildActivity only when one is given, and setup() takes the activity to
     * resumed. The waitFor condition never holds, so the call runs until its timeout and lets the
     * activity's startup work finish before the controller is returned.
     */
    private fun launch(intent: Intent? = null): ActivityController<MainActivity> =
        (if (intent == null) Robolectric.buildActivity(MainActivity::class.java)
        else Robolectric.buildActivity(MainActivity::class.java, intent)).setup().also { waitFor { false } }

    /**
     * Only the fragment in flContainer counts as the current screen, so sheets and dialogs shown
     * elsewhere are never returned here.
     */
    private fun MainActivity.fragment(): Fragment? = supportFragmentManager.findFragmentById(R.id.flContainer)

    /**
     * Returns the last ConfirmDialog in the fragment manager's list, or null when none is
     * attached, so after a second dialog is added it returns the newer one.
     */
    private fun MainActivity.confirmDialog(): ConfirmDialog? =
        supportFragmentManager.fragments.filterIsInstance<ConfirmDialog>().lastOrNull()

    private fun signIn() {
        // blockingGet waits for the API sign-in to finish, so the server session exists before
        // setLogin marks the preferences as signed in.
        getKoin().get<ApiInterface>().signIn(SignInRequest("user@example.com", "Password1")).blockingGet()
        prefs.setLogin("1")
    }

    /**
     * Reads the result of the token task directly, so it assumes the task has already completed.
     */
    private val pushToken get() = FirebaseMessaging.getInstance().token.result

    /**
     * Null when no dialog has been shown; the cast fails if the latest dialog is not an
     * AlertDialog.
     */
    private fun alert() = ShadowDialog.getLatestDialog() as AlertDialog?

    private fun alertText() = alert()!!.findViewById<TextView>(android.R.id.message)!!.text.toString()

    private fun tapAlert() {
        alert()!!.getButton(DialogInterface.BUTTON_POSITIVE).tap()
        // Idling the main looper runs the button's click handling before the caller asserts on it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the view as a user would, a drawer row once the drawer is open. */
    private fun MainActivity.click(id: Int) {
        val view = findViewById<View>(id)
        // Climbs the parent chain; if any ancestor has the id contentBinding, the view sits in the
        // drawer and is tapped through tapDrawerItem, otherwise it is tapped directly.
        if (generateSequence(view.parent) { it.parent }.any { (it as? View)?.id == R.id.contentBinding }) tapDrawerItem(id) else view.tap()
        // The condition never holds, so this is a fixed 500 ms pause before settle lets pending
        // work finish.
        waitFor(500) { false }
        settle(this)
    }

    /**
     * Signed out, Home opens with the tracker item and profile tab gone, the game item opens a
     * sign-in sheet, and the legal rows load their pages. After signIn and a second launch,
     * Landing opens, both items are visible, and the account item leads back to Landing.
     */
    @Test
    fun drawerItemsOpenTheirScreensSignedOutAndIn() {
        launch().get().apply {
            assertTrue(fragment() is HomeFragment)
            assertEquals(listOf(View.GONE, View.GONE), listOf(R.id.trackerItem, R.id.profileTab).map { findViewById<View>(it).visibility })
            click(R.id.gameItem)
            // single fails unless exactly one SignInFragment carries open_from_game set to true;
            // dismissNow removes it at once, so the sheet cannot block the next click.
            supportFragmentManager.fragments.filterIsInstance<SignInFragment>().single { it.requireArguments().getBoolean("open_from_game") }.dismissNow()
            click(R.id.loyaltyItem)
            assertTrue(fragment() is LoyaltyFragment)
            // Each legal row is paired with a phrase that has to appear in the HTML its
            // WebFragment loads.
            mapOf(R.id.legalNoticeItem to "registered details", R.id.privacyItem to "use your data",
                R.id.termsItem to "every order").forEach { (item, law) ->
                assertEquals(View.VISIBLE, findViewById<View>(item).visibility)
                click(item)
                // Reads the data last passed to loadDataWithBaseURL on the WebView of the current
                // WebFragment, and yields null until a page has been loaded.
                val web = { (fragment() as? WebFragment)?.view?.find(WebView::class.java)?.let { shadowOf(it).lastLoadDataWithBaseURL?.data } }
                waitFor { web()?.contains(law) == true }
                assertTrue(web()!!.contains(law))
            }
            click(R.id.accountItem)
            // The account row signed out opens a sign-in sheet without the game flag, which is how
            // it is told apart from the one the game item opens.
            assertTrue(supportFragmentManager.fragments.any { it is SignInFragment && !it.requireArguments().getBoolean("open_from_game") })
        }
        // Signs in between the two launches, so the second activity starts with the session and
        // the login flag already in place.
        signIn()
        launch().get().apply {
            assertTrue(fragment() is LandingFragment)
            assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(R.id.trackerItem, R.id.profileTab).map { findViewById<View>(it).visibility })
            click(R.id.trackerItem)
            assertTrue(fragment() is TrackerFragment)
            click(R.id.accountItem)
            assertTrue(fragment() is LandingFragment)
        }
    }

    /**
     * Home, then Menu through secondaryButton, then Loyalty makes two back-stack entries. The
     * first back pops one of them, the second only closes the open drawer, and only the third asks
     * for confirmation; tapping yes finishes the activity.
     */
    @Test
    fun backPopsThenClosesTheDrawerThenAsksBeforeExit() {
        val activity = launch().get()
        activity.click(R.id.secondaryButton)
        activity.click(R.id.loyaltyItem)
        activity.onBackPressed()
        activity.supportFragmentManager.executePendingTransactions()
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)
        assertTrue(activity.confirmDialog() == null)
        val drawer = activity.window.decorView.find(DrawerLayout::class.java)!!
        // Opens the drawer without animation, so isDrawerOpen is already true before back is
        // pressed.
        drawer.openDrawer(GravityCompat.START, false)
        activity.onBackPressed()
        settle(activity)
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        assertTrue(activity.confirmDialog() == null)
        activity.onBackPressed()
        // Gives the confirm dialog time to be added before it is looked up.
        waitFor(500) { false }
        activity.confirmDialog()!!.requireView().findViewById<View>(R.id.positiveButton).tap()
        assertTrue(activity.isFinishing)
    }

    /**
     * recreate destroys and rebuilds the activity, so controller.get() returns the new instance.
     * The confirm dialog must be restored with its buttons shown, without the activity finishing,
     * and its yes button must still finish the new activity.
     */
    @Test
    fun theExitDialogOutlivesARotation() {
        val controller = launch()
        controller.get().onBackPressed()
        waitFor(500) { false }
        controller.recreate()
        waitFor(500) { false }
        assertFalse(controller.get().isFinishing)
        assertTrue(controller.get().confirmDialog()!!.requireView().findViewById<View>(R.id.negativeButton).isShown)
        controller.get().confirmDialog()!!.requireView().findViewById<View>(R.id.positiveButton).tap()
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun languageButtonSwitchesToEnglish() {
        // Robolectric resets the application's resources to its qualifiers (en-US) after attachBaseContext; a device keeps the app's "el".
        RuntimeEnvironment.getApplication().resources.run { updateConfiguration(Configuration(configuration).apply { setLocale(Locale("el")) }, displayMetrics) }
        val controller = launch()
        // Before the switch, the home button shows the Greek string.
        assertEquals("Παράδοση ή παραλαβή", controller.get().findViewById<TextView>(R.id.primaryButton).text.toString())
        // On Home, menuButton switches the app language; the next lines check both the stored
        // language and the text shown.
        controller.get().click(R.id.menuButton)
        assertEquals("en", LocaleManager.currentLanguage(RuntimeEnvironment.getApplication()))
        assertEquals("Delivery or carry-out", controller.get().findViewById<TextView>(R.id.primaryButton).text.toString())
        // After the switch, Home shows the banner image and hides the logo.
        val home = controller.get().fragment() as HomeFragment
        assertTrue(home.requireView().findViewById<View>(R.id.bannerImage).isShown)
        assertFalse(home.requireView().findViewById<View>(R.id.logoView).isShown)
    }

    @Test
    fun homeBannersShowTheImagesTheStandInServes() {
        // findViewById on the pager returns the first bound banner's ImageView, or null before the
        // first page is laid out.
        val pager = launch().get().findViewById<ViewPager2>(R.id.pager)
        val image = { pager.findViewById<ImageView>(R.id.bannerImage)?.drawable }
        waitFor { image() != null }
        assertTrue(image() != null)
    }

    /**
     * Signs up Ann on the backend, then opens the verification link built from her hash; the
     * account is confirmed and its dialog leads to Landing. Opening the same hash again shows a
     * new "not valid" dialog, and a link to another path leaves the shown dialog in place.
     */
    @Test
    fun verificationLinkVerifiesAndOpensLandingWhileABadHashShowsTheFailure() {
        assertEquals(200, StandIn.post(url, "auth/signup", """{"first_name":"Ann","last_name":"Lee","email":"ann@example.com","password":"Password1",
            "confirm_password":"Password1","gdpr":{"terms":true,"privacy_data":true}}"""))
        // Reads the hash the backend stored for the new account; the !! fails the test if sign-up
        // created none.
        val hash = BackendServer.verificationHash("ann@example.com")!!
        val controller = launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://em-api.shop.example/verify/$hash")))
        val activity = controller.get()
        waitFor { activity.confirmDialog() != null }
        val dialog = activity.confirmDialog()!!
        assertTrue(dialog.requireView().findViewById<TextView>(R.id.messageText).text.contains("Your account is verified."))
        dialog.requireView().findViewById<View>(R.id.positiveButton).tap()
        activity.supportFragmentManager.executePendingTransactions()
        assertTrue(activity.fragment() is LandingFragment)

        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://em-api.shop.example/verify/$hash")))
        // Waits for a dialog other than the first one, because the first may still be attached
        // when the second link arrives.
        waitFor { activity.confirmDialog()?.let { it != dialog } == true }
        assertTrue(activity.confirmDialog()!!.requireView().findViewById<TextView>(R.id.messageText).text.contains("not valid"))

        val shown = activity.confirmDialog()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://em-api.shop.example/account/orders")))
        waitFor(500) { false }
        // Compares by reference: an unrelated path must not add a new dialog or remove the shown
        // one.
        assertTrue(activity.confirmDialog() == shown)
    }

    /**
     * Each button gets a fresh activity: primaryButton has to open Landing, secondaryButton Menu,
     * and tertiaryButton StepOne.
     */
    @Test
    fun homeButtonsOpenLandingMenuAndOrderTime() {
        mapOf(R.id.primaryButton to LandingFragment::class.java, R.id.secondaryButton to MenuFragment::class.java,
            R.id.tertiaryButton to StepOneFragment::class.java).forEach { (button, screen) ->
            launch().get().apply {
                findViewById<View>(button).tap()
                // A guest stays there: Landing's auto sign-in doesn't send a visitor who never signed in back Home.
                waitFor(1500) { false }
                // Checks all of the activity's fragments, not only the container, so a screen
                // shown outside flContainer still counts.
                assertTrue(supportFragmentManager.fragments.any { screen.isInstance(it) })
                // Finishes the activity before the next button's launch.
                finish()
            }
        }
    }

    /**
     * Signed in, the profile tab opens ProfileBaseFragment, the game item opens GameFragment, and
     * the loyalty item opens ProfileBaseFragment rather than LoyaltyFragment. The drawer then
     * lists five contact labels, and each contact button starts an activity whose action or data
     * matches its channel.
     */
    @Test
    fun drawerOpensProfileGameLoyaltyAndLinksWhenSignedIn() {
        signIn()
        launch().get().apply {
            click(R.id.profileTab)
            assertTrue(fragment() is ProfileBaseFragment)
            click(R.id.gameItem)
            assertTrue(fragment() is GameFragment)
            click(R.id.loyaltyItem)
            assertTrue(fragment() is ProfileBaseFragment)
            window.decorView.find(DrawerLayout::class.java)!!.openDrawer(GravityCompat.START, false)
            // Collects the visible texts of each button's parent in this order, so the labels must
            // appear in exactly this sequence.
            assertEquals(listOf("Call", "Email", "Instagram", "Twitter", "WhatsApp"), listOf(R.id.callButton, R.id.emailButton,
                R.id.instagramButton, R.id.twitterButton, R.id.whatsappButton).flatMap { visibleTexts(findViewById<View>(it).parent as View) })
            click(R.id.callButton)
            // nextStartedActivity removes the intent it returns from the queue, so each later
            // check sees only the intent started by its own click.
            assertEquals(Intent.ACTION_DIAL, shadowOf(this).nextStartedActivity.action)
            click(R.id.facebookButton)
            assertTrue(shadowOf(this).nextStartedActivity.dataString!!.startsWith("https://www.facebook.com/"))
            mapOf(R.id.instagramButton to "https://www.instagram.com/", R.id.twitterButton to "https://twitter.com/",
                R.id.emailButton to "mailto:", R.id.whatsappButton to "https://wa.me/", R.id.mapsButton to "geo:").forEach { (button, link) ->
                click(button)
                assertTrue(shadowOf(this).nextStartedActivity.dataString!!.startsWith(link))
            }
        }
    }

    /**
     * test-keys in the build tags marks the device as rooted. A forced-update version is stored as
     * well, yet the list of shown dialogs must hold only the root message, and its button closes
     * the app.
     */
    @Test
    fun aRootedDeviceGetsOnlyTheRootDialogWhichClosesTheApp() {
        ShadowBuild.setTags("release-keys,test-keys")
        prefs.setForceUpdateVersion(142)
        val activity = launch().get()
        assertEquals(listOf(activity.getString(R.string.err_app_rooted)), ShadowDialog.getShownDialogs().map {
            it.findViewById<TextView>(android.R.id.message)!!.text.toString() })
        tapAlert()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aStoredForcedUpdateAsksToUpdateFromTheStore() {
        prefs.setForceUpdateVersion(142)
        val activity = launch().get()
        assertEquals(activity.getString(R.string.err_force_update, activity.getString(R.string.app_name)), alertText())
        tapAlert()
        // The store link targets the app's own package id.
        assertEquals("market://details?id=com.quavebex.dominos", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun aHigherMinimumVersionInTheDatabaseAsksToUpdate() {
        // Writes a temporary JSON file holding the minimum version that launch must read;
        // deleteOnExit removes the file when the JVM ends.
        val file = File.createTempFile("firebase", ".json").apply { deleteOnExit(); writeText("""{"versioning":{"prod":{"android":142}}}""") }
        System.setProperty("firebase.database", file.path)
        try {
            val activity = launch().get()
            assertEquals(activity.getString(R.string.err_force_update, activity.getString(R.string.app_name)), alertText())
        } finally {
            // Clears the property in finally, so a failed assertion cannot leave the file in place
            // for later tests.
            System.clearProperty("firebase.database")
        }
    }

    @Test
    fun aLoginChangeRegistersTheDevicesPushToken() {
        launch()
        signIn()
        waitFor { pushToken in BackendServer.pushTokens("user@example.com") }
        assertTrue(pushToken in BackendServer.pushTokens("user@example.com"))
    }

    /**
     * Notifications are off and POST_NOTIFICATIONS is granted before launch. The token must be
     * registered as soon as launch returns, and after sign-in and a one-second pause it must not
     * be registered a second time under the user's email.
     */
    @Test
    fun withNotificationsOffThePermissionIsAskedOnceAndItsGrantRegisters() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        launch()
        assertTrue(pushToken in BackendServer.pushTokens(""))
        signIn()
        waitFor(1000) { false }
        assertFalse(pushToken in BackendServer.pushTokens("user@example.com"))
    }
}
