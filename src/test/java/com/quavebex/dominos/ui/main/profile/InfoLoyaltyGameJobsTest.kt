/*
 * Drives MainActivity's drawer pages while signed in. It covers the information pages with their
 * web content and allergens download, the stores map, terms, loyalty enrolment with points,
 * history and referrals, and the game code form. Setup starts the backend, grants location
 * permissions, signs in and only then builds the activity. Pages are found with shown<T>(), which
 * searches the whole fragment tree for a resumed fragment of that type. Server messages are read
 * from the latest ConfirmDialog. Some steps post to the backend directly, to create accounts or
 * expire sessions the app then has to handle.
 */
package com.quavebex.dominos.ui.main.profile

import android.Manifest
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppPreferences
import backend.BackendServer
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.auth.SignInRequest
import com.quavebex.dominos.io.network.ApiInterface
import com.quavebex.dominos.ui.main.activity.MainActivity
import com.quavebex.dominos.ui.main.dialog.ConfirmDialog
import com.quavebex.dominos.ui.main.game.GameFragment
import com.quavebex.dominos.ui.main.game.rules.RulesFragment
import com.quavebex.dominos.ui.main.loyalty.LoyaltyFragment as EnrolFragment
import com.quavebex.dominos.ui.main.profile.information.ProfileInformationFragment
import com.quavebex.dominos.ui.main.profile.information.stores.StoresFragment
import com.quavebex.dominos.ui.main.profile.loyalty.LoyaltyFragment
import com.quavebex.dominos.ui.main.profile.loyalty.history.LoyaltyHistoryFragment
import com.quavebex.dominos.ui.main.profile.loyalty.meter.LoyaltyMeterFragment
import com.quavebex.dominos.ui.main.profile.loyalty.referring.ReferralFragment
import com.quavebex.dominos.ui.main.web.dialog.WebDialogFragment
import com.quavebex.dominos.ui.main.web.fragment.WebFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.StandIn
import tabs.ProfileTab
import java.io.File
import start.StartApp.Companion.find
import start.StartApp.Companion.startBackend
import start.StartApp.Companion.stopApp
import start.StartApp.Companion.tap
import start.StartApp.Companion.tapDrawerItem
import start.StartApp.Companion.visibleTexts
import start.StartApp.Companion.waitFor

/** Information pages, stores, laws, loyalty enrolment and the game, from MainActivity's drawer, signed in. */
@RunWith(RobolectricTestRunner::class)
class InfoLoyaltyGameJobsTest {
    private lateinit var url: String
    private lateinit var activity: MainActivity

    @Before
    fun signedIn() {
        url = startBackend()
        // Granted before MainActivity is built, so it starts with both location permissions held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        getKoin().get<ApiInterface>().signIn(SignInRequest("user@example.com", "Password1")).blockingGet()
        AppPreferences(RuntimeEnvironment.getApplication()).setLogin("1")
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor(500) { false }
    }

    @After
    fun stop() = stopApp()

    /**
     * Flattens the fragment tree at every depth, each parent before its children.
     */
    private fun all(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }

    private inline fun <reified T : Fragment> shown(): T {
        // Waits until a resumed fragment of type T with a view exists anywhere in the tree.
        waitFor { all(activity.supportFragmentManager.fragments).any { it is T && it.isResumed && it.view != null } }
        // Returns the last resumed match in depth-first order.
        return all(activity.supportFragmentManager.fragments).filterIsInstance<T>().last { it.isResumed }
    }

    /** Scrolls [view] into sight and taps it. */
    private fun click(view: View) {
        view.tap()
        // Pauses 500 ms after each tap so the result can appear.
        waitFor(500) { false }
    }

    private fun drawerItem(id: Int) {
        activity.tapDrawerItem(id)
        waitFor(500) { false }
    }

    private fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    /**
     * Data passed in the last loadDataWithBaseURL call on the fragment's first WebView, or null
     * before any such call.
     */
    private fun html(fragment: Fragment) = shadowOf(fragment.requireView().find(WebView::class.java)).lastLoadDataWithBaseURL?.data

    private fun RecyclerView.row(i: Int): View {
        scrollToPosition(i)
        waitFor { findViewHolderForAdapterPosition(i) != null }
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Text of the last ConfirmDialog in the tree, or null when there is none or it has no view
     * yet.
     */
    private fun message() = all(activity.supportFragmentManager.fragments).filterIsInstance<ConfirmDialog>().lastOrNull()
        ?.view?.findViewById<TextView>(R.id.messageText)?.text?.toString()

    @Test
    fun informationPagesStoresMapAndTermsComeFromTheStandIn() {
        drawerItem(R.id.profileTab)
        // ProfileTab.SIXTH supplies the index of the tab that holds the information pages.
        click(activity.window.decorView.find(TabLayout::class.java)!!.getTabAt(ProfileTab.SIXTH.position)!!.view)
        val info = shown<ProfileInformationFragment>()
        val pages = info.requireView().find(RecyclerView::class.java)!!
        // Three information pages are expected.
        waitFor { pages.adapter?.itemCount == 3 }
        // Each row's visible texts are just its title, in this order.
        assertEquals(listOf("About us", "Questions", "Game rules"), (0..2).flatMap { visibleTexts(pages.row(it)) })
        // The row's button opens the page in a WebDialogFragment.
        click(pages.row(0).find(MaterialButton::class.java)!!)
        val page = shown<WebDialogFragment>()
        assertEquals("About us", page.text(R.id.titleView))
        // The dialog loads the page's HTML as data, and the HTML is compared verbatim.
        assertEquals("<p>Fresh pizza, made to order and delivered hot.</p>", html(page))
        click(page.requireView().findViewById(R.id.button))

        // The allergens download (binding field actionButton) is saved and opened.
        click(info.requireView().findViewById(R.id.detailView))
        // The download ends in an ACTION_VIEW intent; peeking leaves it queued until
        // nextStartedActivity takes it.
        waitFor { shadowOf(activity).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals("text/plain", opened.type)
        // The opened content URI must yield the same text as the file under stubs/data/files,
        // which is read relative to the working directory.
        assertEquals(File("stubs/data/files/allergens.txt").readText(), activity.contentResolver.openInputStream(opened.data!!)!!.reader().readText())

        // The stores button (binding field backButton).
        click(info.requireView().findViewById(R.id.backView))
        shown<StoresFragment>()
        var map: GoogleMap? = null
        // The callback keeps the GoogleMap once it is ready; the wait then polls for three
        // markers.
        shown<SupportMapFragment>().getMapAsync { map = it }
        waitFor { map?.markers?.size == 3 }
        // Only the first word of each marker title is compared, in marker order.
        assertEquals(listOf("Syntagma", "Piraeus", "Kifisia"), map!!.markers.map { it.title.substringBefore(' ') })
        // Clicking the first marker's info window opens a ConfirmDialog with that store's hours.
        map!!.infoWindowClick(map!!.markers[0])
        waitFor { message() != null }
        assertTrue(message()!!.contains("Mon-Sun 00:00-24:00"))

        // Terms open as a WebFragment whose HTML arrives later, hence the wait for non-null data.
        drawerItem(R.id.termsItem)
        val terms = shown<WebFragment>()
        waitFor { html(terms) != null }
        assertEquals("<p>The terms that apply to every order.</p>", html(terms))
    }

    @Test
    fun anAccountMadeBySignUpEnrolsThenSeesPointsHistoryAndReferralCode() {
        // Sign-up asks for no phone, so the enrol form sends a blank one.
        assertEquals(200, StandIn.post(url, "auth/signup", """{"first_name":"Ann","last_name":"Lee","email":"ann@example.com",
            "password":"Password1","confirm_password":"Password1","gdpr":{"terms":true,"privacy_data":true}}"""))
        // The new account is validated with the hash BackendServer issued for that email before it
        // signs in.
        StandIn.post(url, "auth/validate", """{"hash":"${BackendServer.verificationHash("ann@example.com")}"}""")
        // Signing in as the new account replaces the session from setup.
        getKoin().get<ApiInterface>().signIn(SignInRequest("ann@example.com", "Password1")).blockingGet()
        drawerItem(R.id.loyaltyItem)
        val enrol = shown<EnrolFragment>()
        waitFor { enrol.requireView().findViewById<View>(R.id.formLayout).isShown }
        // Since the user is signed in, the form shows neither the create-account nor the sign-in
        // prompt.
        assertEquals(emptySet<String>(), visibleTexts(enrol.requireView()).toSet() intersect setOf("Create account", "Sign in"))
        click(enrol.requireView().findViewById(R.id.consentCheckBox))
        click(enrol.requireView().findViewById(R.id.submitButton))
        val loyalty = shown<LoyaltyFragment>()
        waitFor { loyalty.requireView().findViewById<View>(R.id.contentLayout).isShown }
        // The enrol form closes once enrolled.
        assertTrue(all(activity.supportFragmentManager.fragments).none { it is EnrolFragment })
        // Enrolling with consent ticked leaves the profile's "privacy_more" option ticked; single
        // throws unless exactly one option has that checkbox.
        assertEquals(true, getKoin().get<ApiInterface>().consents("profile").blockingGet().options!!.single { it?.checkbox == "privacy_more" }!!.ticked)

        click(loyalty.requireView().findViewById(R.id.referringButton))
        val referral = shown<ReferralFragment>()
        // The code is read only once it is 12 characters long, i.e. once it has loaded.
        waitFor { referral.text(R.id.referralCodeText).length == 12 }
        val code = referral.text(R.id.referralCodeText)
        assertEquals(200, StandIn.post(url, "auth/signup", """{"first_name":"Nikos","last_name":"Georgiou","email":"friend@example.com",
            "password":"Password1","confirm_password":"Password1","referral_code":"$code","gdpr":{"terms":true,"privacy_data":true}}"""))

        // The meter's counter call meets an expired session, signs in again and asks once more.
        BackendServer.expireSessions()
        click(loyalty.requireView().findViewById(R.id.meterButton))
        val meter = shown<LoyaltyMeterFragment>()
        // The meter is polled until it shows 10; the history checked next has a single entry, the
        // friend who joined with the code.
        waitFor { meter.text(R.id.pointsValue) == "10" }
        assertEquals("10", meter.text(R.id.pointsValue))
        click(loyalty.requireView().findViewById(R.id.infoButton))
        val history = shown<LoyaltyHistoryFragment>().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { history.adapter?.itemCount == 1 }
        assertTrue(visibleTexts(history.row(0)).contains("A friend joined with your code"))
        click(loyalty.requireView().findViewById(R.id.referringButton))
        val again = shown<ReferralFragment>()
        // The referral page now counts one friend and still shows the same code.
        waitFor { again.text(R.id.friendsText) == "1" }
        assertEquals(code, again.text(R.id.referralCodeText))
    }

    @Test
    fun gameCodesGiveTheServerMessageOnceAndAnEmptyCodeIsRefused() {
        drawerItem(R.id.gameItem)
        val game = shown<GameFragment>()
        // Puts the code into the input and taps submit.
        fun submit(code: String) {
            game.requireView().findViewById<TextInputLayout>(R.id.codeInputLayout).editText!!.setText(code)
            click(game.requireView().findViewById(R.id.submitButton))
        }
        submit("")
        waitFor { message() != null }
        // An empty code gets the app's own empty_code string.
        assertEquals(activity.getString(R.string.empty_code), message())
        submit("222222")
        // The answer may take long, hence the 30 s limit; the first use of the code brings the "No
        // luck" message.
        waitFor(30_000) { message()?.startsWith("No luck") == true }
        assertEquals("No luck this time. Try again with your next order.", message())
        submit("222222")
        // Submitting the same code again brings the already-used message.
        waitFor(30_000) { message() == "This code was already used" }
        assertEquals("This code was already used", message())

        click(game.requireView().findViewById(R.id.rulesButton))
        val rules = shown<RulesFragment>().requireView().findViewById<RecyclerView>(R.id.rulesRecyclerView)
        assertTrue(rules.isShown)
        // The rules list has two entries.
        assertEquals(2, rules.adapter?.itemCount)
    }
}
