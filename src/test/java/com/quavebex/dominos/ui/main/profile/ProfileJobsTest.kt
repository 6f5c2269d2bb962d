/*
 * Drives MainActivity under Robolectric through the drawer's profile screens while signed in: the
 * details form, the saved-cards tab, coupons and loyalty. The backend from startBackend is started
 * and the account signed in through the API before every test, and stopped after it. Helpers find
 * fragments and dialogs by type, type into inputs and tap, with waits that let queued main-looper
 * work run. Each test checks both what the screen shows and what the backend's account record now
 * holds.
 */
package com.quavebex.dominos.ui.main.profile

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import androidx.viewpager2.widget.ViewPager2
import app.prefs.AppPreferences
import backend.Accounts
import backend.BackendServer
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.auth.SignInRequest
import com.quavebex.dominos.io.models.profile.AddEveryPayCardRequest
import com.quavebex.dominos.io.network.ApiInterface
import com.quavebex.dominos.ui.main.activity.MainActivity
import com.quavebex.dominos.ui.main.dialog.ConfirmDialog
import com.quavebex.dominos.ui.main.dialog.ConfirmationDialog
import com.quavebex.dominos.ui.main.home.HomeFragment
import com.quavebex.dominos.ui.main.payment.EveryPay3dsWebViewActivity
import com.quavebex.dominos.ui.main.payment.EveryPayForm
import com.quavebex.dominos.ui.main.profile.base.ProfileBaseFragment
import com.quavebex.dominos.ui.main.profile.cards.EveryPayCardsFragment
import com.quavebex.dominos.ui.main.profile.coupons.CouponsFragment
import com.quavebex.dominos.ui.main.profile.details.ProfileDetailsFragment
import com.quavebex.dominos.ui.main.profile.details.countryCode.CountryCodeFragment
import com.quavebex.dominos.ui.main.profile.loyalty.LoyaltyFragment
import locale.LocaleManager
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import start.StartApp.Companion.startBackend
import start.StartApp.Companion.stopApp
import start.StartApp.Companion.tap
import start.StartApp.Companion.tapDrawerItem
import start.StartApp.Companion.visibleTexts
import start.StartApp.Companion.waitFor

/** Profile tabs and details, saved cards, coupons from MainActivity's drawer, signed in. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    /**
     * These are getters, so each access reads the current application, a new preferences wrapper
     * and the ApiInterface from the current Koin container.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    private val prefs get() = AppPreferences(context)
    private val api get() = GlobalContext.get().get<ApiInterface>()
    /**
     * Set in start(); every helper below reads views and fragments from this instance.
     */
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        // The backend must be up before the activity is built. Signing in through the API and
        // setting the login preference gives the screens a live session without going through the
        // sign-in UI.
        startBackend()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        api.signIn(SignInRequest("user@example.com", "Password1")).blockingGet()
        prefs.setLogin("1")
    }

    @After
    fun stop() = stopApp()

    /**
     * Looked up on every access, so assertions read the backend's current record; it is null once
     * the account is deleted.
     */
    private val user get() = Accounts.find("user@example.com")

    /**
     * Only the activity's top-level fragments are searched, not child managers; the last match
     * wins, and the result is null if none is attached.
     */
    private inline fun <reified T : Fragment> page(): T? = activity.supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull()

    /**
     * Looked up fresh on each call, so it follows the activity's current layout.
     */
    private fun tabs(): TabLayout = activity.findViewById(R.id.v)

    /** The drawer's [item], then the profile tab [tab] chosen as a user taps it. */
    private fun openProfile(tab: Int? = null, item: Int = R.id.profileTab) {
        // The pager only gets its adapter once the profile screen is attached, so the tab is
        // tapped after that wait. The final wait never succeeds and simply lets 500 ms of page
        // switching settle.
        activity.tapDrawerItem(item)
        waitFor { activity.findViewById<ViewPager2>(R.id.w)?.adapter != null }
        tab?.let { tabs().getTabAt(it)!!.view.tap() }
        waitFor(500) { false }
    }

    /**
     * Null when no ConfirmDialog is attached or its view or text is missing, which lets tests
     * assert that no message appeared.
     */
    private fun message(): String? = activity.supportFragmentManager.fragments.filterIsInstance<ConfirmDialog>().lastOrNull()
        ?.view?.findViewById<TextView>(R.id.messageText)?.text?.toString()

    /**
     * The assertion after the wait reports the actual text if the wait ran out. Dismissing every
     * ConfirmDialog afterwards stops a later awaitMessage from matching stale text and keeps the
     * dialog from covering later taps.
     */
    private fun awaitMessage(text: String) {
        waitFor { message() == text }
        assertEquals(text, message())
        activity.supportFragmentManager.fragments.filterIsInstance<ConfirmDialog>().forEach { it.dismissNow() }
    }

    /**
     * A non-empty email field is taken as the sign that the profile has loaded, so callers never
     * see a half-filled form.
     */
    private fun details(): ProfileDetailsFragment {
        waitFor { page<ProfileDetailsFragment>()?.view?.findViewById<TextView>(R.id.emailView)?.text?.isNotEmpty() == true }
        return page()!!
    }

    /**
     * The 300 ms pause lets the fragment react to the new text before the caller asserts on field
     * errors.
     */
    private fun ProfileDetailsFragment.type(id: Int, text: String) {
        requireView().findViewById<TextInputLayout>(id).editText!!.setText(text)
        waitFor(300) { false }
    }

    /**
     * Null when the field shows no error, which is how the tests check that an input is accepted.
     */
    private fun ProfileDetailsFragment.error(id: Int) = requireView().findViewById<TextInputLayout>(id).error?.toString()

    /** Scrolls to [id] and taps it once the buttons' 300 ms tap guard has passed. */
    private fun ProfileDetailsFragment.click(id: Int) {
        // Advancing the main looper's clock first means a tap soon after an earlier one is not
        // swallowed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        requireView().findViewById<View>(id).tap()
        waitFor(300) { false }
    }

    /**
     * Only the latest dialog counts, and only while it is showing, so a dismissed alert reads as
     * null.
     */
    private fun alert(): AlertDialog? = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }

    private fun RecyclerView.row(position: Int): View {
        // A RecyclerView binds a holder only for a row it has laid out, so the row is scrolled
        // into place and the test waits for its holder.
        scrollToPosition(position)
        waitFor { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun detailsTabShowsTheProfileRefusesAWrongPasswordAndSavesAPasswordChange() {
        // Tab index 1 is the details page, as the pager assertion confirms.
        openProfile(1)
        assertEquals(1, activity.findViewById<ViewPager2>(R.id.w).currentItem)
        val details = details()
        assertEquals("user@example.com", details.requireView().findViewById<TextView>(R.id.emailView).text.toString())
        assertEquals("Maria", details.requireView().findViewById<TextView>(R.id.firstNameEdit).text.toString())
        details.type(R.id.lastNameInput, "Nikolaou")
        // A wrong current password makes the save fail with the backend's message, and the stored
        // password stays unchanged.
        details.type(R.id.oldPasswordInput, "Wrong1234")
        details.type(R.id.newPasswordInput, "Password2")
        details.type(R.id.newPasswordVerificationInput, "Password2")
        details.click(R.id.saveButton)
        awaitMessage("The current password is wrong")
        assertEquals("Password1", user!!.password)
        // Only the old password is corrected. The other typed values stay in the form, so the
        // second save stores the new password and last name together.
        details.type(R.id.oldPasswordInput, "Password1")
        details.click(R.id.saveButton)
        awaitMessage(activity.getString(R.string.profile_request_done))
        assertEquals("Password2", user!!.password)
        assertEquals("Nikolaou", user!!.lastName)
        // Once the saved profile and choices reload, a further save (the newsletter switch on) is stored too.
        waitFor(1000) { false }
        // Row 0's switch is the newsletter choice, as the gdpr assertion below shows.
        details.requireView().findViewById<RecyclerView>(R.id.consentList).row(0).findViewById<View>(R.id.consentSwitch).tap()
        details.click(R.id.saveButton)
        awaitMessage(activity.getString(R.string.profile_request_done))
        assertEquals(true, user!!.gdpr["newsletter"])
    }

    @Test
    @Config(qualifiers = "w720dp-h360dp-land-xhdpi")
    fun heldSidewaysTheDetailsScrollToSaveAndSave() {
        openProfile(1)
        val details = details()
        // A refused Save shows the first name's error within the screen.
        details.type(R.id.firstNameInput, "")
        details.click(R.id.saveButton)
        // Material's shared error-view id; findViewById returns the first match in the tree.
        val error = details.requireView().findViewById<TextView>(R.id.textinput_error)
        val part = Rect()
        // A true visible rect whose height equals the view's full height means the error is
        // entirely on screen, not clipped.
        assertTrue(error.text == activity.getString(R.string.validation_field_required) && error.getGlobalVisibleRect(part) && part.height() == error.height)
        details.type(R.id.firstNameInput, "Maria")
        details.type(R.id.lastNameInput, "Nikolaou")
        details.click(R.id.saveButton)
        awaitMessage(activity.getString(R.string.profile_request_done))
        assertEquals("Nikolaou", user!!.lastName)
    }

    @Test
    fun anExpiredSessionSignsInAgainAndTheDetailsLoad() {
        // Sessions are expired before the profile opens, so the details only load if the app signs
        // in again on its own.
        BackendServer.expireSessions()
        openProfile(1)
        assertEquals("user@example.com", details().requireView().findViewById<TextView>(R.id.emailView).text.toString())
    }

    @Test
    fun detailsValidateTheFormPickACountryCodeAndSaveOnlyWhenValid() {
        openProfile(1)
        val details = details()
        // Whitespace alone counts as an empty required field.
        details.type(R.id.firstNameInput, " ")
        assertEquals(activity.getString(R.string.validation_field_required), details.error(R.id.firstNameInput))
        details.type(R.id.mobileInput, "12")
        assertEquals(activity.getString(R.string.validation_phone_invalid), details.error(R.id.mobileInput))
        // With invalid fields the save sends nothing: after a full second no message is shown and
        // the stored first name is unchanged.
        details.click(R.id.saveButton)
        waitFor(1000) { false }
        assertNull(message())
        assertEquals("Maria", user!!.firstName)
        details.type(R.id.firstNameInput, "Eleni")
        details.type(R.id.mobileInput, "6911111111")
        assertNull(details.error(R.id.mobileInput))
        val invalid = activity.getString(R.string.validation_password_invalid)
        // The test cases are a seven-character value and a letters-only value, both refused with
        // the same message, and a mixed nine-character value, which is accepted. A mismatched
        // verification also shows that message.
        details.type(R.id.newPasswordInput, "Pass123")
        assertEquals(invalid, details.error(R.id.newPasswordInput))
        details.type(R.id.newPasswordInput, "Passwords")
        assertEquals(invalid, details.error(R.id.newPasswordInput))
        details.type(R.id.newPasswordInput, "Password3")
        assertNull(details.error(R.id.newPasswordInput))
        details.type(R.id.newPasswordVerificationInput, "Password4")
        assertEquals(invalid, details.error(R.id.newPasswordVerificationInput))
        details.type(R.id.newPasswordVerificationInput, "Password3")
        assertNull(details.error(R.id.newPasswordVerificationInput))
        details.type(R.id.oldPasswordInput, "Password1")
        details.click(R.id.countryCodeButton)
        waitFor { page<CountryCodeFragment>()?.view != null }
        val picker = page<CountryCodeFragment>()!!.requireView()
        // Searching narrows the picker to exactly one country, which is then tapped.
        picker.findViewById<TextView>(R.id.countrySearchBar).text = "CY"
        val countries = picker.findViewById<RecyclerView>(R.id.countryCodesRecyclerView)
        waitFor { countries.adapter?.itemCount == 1 }
        countries.row(0).tap()
        waitFor(300) { false }
        // The chosen code appears in the country-code button's text and is saved with the other
        // fields.
        assertTrue(details.requireView().findViewById<TextView>(R.id.countryCodeView).text.endsWith(" 357 ▼"))
        details.click(R.id.saveButton)
        // The password change is the signal that the save reached the backend; the other fields
        // are then checked together.
        waitFor { user!!.password == "Password3" }
        assertEquals(listOf("Eleni", "6911111111", "357"), listOf(user!!.firstName, user!!.phone, user!!.countryCode))
    }

    @Test
    fun untickingTheRequiredPrivacyOptionAsksBeforeSavingAndDeletingTheAccountAsks() {
        openProfile(1)
        val details = details()
        val consents = details.requireView().findViewById<RecyclerView>(R.id.consentList)
        waitFor { (consents.adapter?.itemCount ?: 0) > 0 }
        // The last consent row is the required privacy option.
        consents.row(consents.adapter!!.itemCount - 1).findViewById<View>(R.id.consentSwitch).tap()
        details.click(R.id.saveButton)
        // An alert asks first. Until OK is tapped, the stored privacy choice is still true.
        waitFor { alert() != null }
        assertEquals(true, user!!.gdpr["privacy_data"])
        alert()!!.getButton(DialogInterface.BUTTON_POSITIVE).tap()
        awaitMessage("Your choices are saved")
        assertEquals(false, user!!.gdpr["privacy_data"])

        // This button also asks through an alert, and the account exists until the alert is
        // confirmed.
        details.click(R.id.consentButton)
        waitFor { alert() != null }
        assertTrue(Accounts.find("user@example.com") != null)
        alert()!!.getButton(DialogInterface.BUTTON_POSITIVE).tap()
        awaitMessage("Your account is deleted")
        assertNull(Accounts.find("user@example.com"))
    }

    @Test
    fun signOutReturnsHomeSignedOut() {
        openProfile(1)
        details().click(R.id.signOutButton)
        // Signing out replaces the container's content with HomeFragment.
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.flContainer) is HomeFragment }
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.flContainer) is HomeFragment)
        assertFalse(prefs.isLoggedIn())
        // The profile call answers with the LOGIN action, so the session has also ended on the
        // backend.
        assertEquals("LOGIN", api.profile().blockingGet().action)
    }

    @Test
    fun languageButtonSwitchesToEnglishAndTheProfileOpensAgain() {
        openProfile(1)
        // Switching language recreates the activity. The test waits for a different resumed
        // MainActivity and checks that it shows the profile again; single fails if more than one
        // new instance is resumed.
        details().click(R.id.languageEnButton)
        assertEquals("en", LocaleManager.currentLanguage(context))
        val resumed = { ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<MainActivity>() }
        waitFor { resumed().any { it !== activity } }
        val screen = resumed().single { it !== activity }.supportFragmentManager.findFragmentById(R.id.flContainer)
        assertTrue(screen is ProfileBaseFragment)
    }

    @Test
    fun profileItemOpensCouponsWithTheirCountAndLoyaltyItemItsTab() {
        // With no tab given, the profile opens on page 0, the coupons list.
        openProfile()
        assertEquals(0, activity.findViewById<ViewPager2>(R.id.w).currentItem)
        val list = page<CouponsFragment>()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.adapter?.itemCount == 4 }
        assertEquals(4, list.adapter!!.itemCount)
        assertEquals("20% off your first order", list.row(0).findViewById<TextView>(R.id.subtitleView).text.toString())
        // The first tab's badge shows the same coupon count as the list.
        assertEquals(4, tabs().getTabAt(0)!!.badge!!.number)
        // The loyalty drawer item opens the same pager straight on page 4.
        openProfile(item = R.id.loyaltyItem)
        assertEquals(4, activity.findViewById<ViewPager2>(R.id.w).currentItem)
        assertTrue(page<LoyaltyFragment>()!!.isResumed)
    }

    @Test
    fun cardsTabSaysThereAreNoCardsThenShowsTheSavedCardsDeletesOneAfterAskingAndAddsOneFromTheFormOnce() {
        // Tab 2 is the cards page. Cards added through the API appear only after the page is
        // opened again and reloads.
        openProfile(2)
        val texts = { visibleTexts(page<EveryPayCardsFragment>()!!.requireView()) }
        waitFor { texts().contains("You have no saved cards") }
        assertTrue(texts().contains("You have no saved cards"))
        api.addCard(AddEveryPayCardRequest("4111111111111111")).blockingGet()
        api.addCard(AddEveryPayCardRequest("5555555555554444")).blockingGet()
        openProfile(2)
        val list = page<EveryPayCardsFragment>()!!.requireView().findViewById<RecyclerView>(R.id.cardList)
        waitFor { list.adapter?.itemCount == 2 }
        assertEquals(2, list.adapter!!.itemCount)
        list.row(1).findViewById<View>(R.id.basketItemCloseButton).tap()
        // The confirmation dialog belongs to the cards fragment's child manager, so page() could
        // not find it.
        val cards = page<EveryPayCardsFragment>()!!.childFragmentManager
        waitFor { cards.fragments.filterIsInstance<ConfirmationDialog>().firstOrNull()?.view != null }
        // Nothing is deleted until the dialog's right button is tapped.
        assertEquals(2, user!!.cards.size)
        cards.fragments.filterIsInstance<ConfirmationDialog>().first().requireView().findViewById<View>(R.id.rightButton).tap()
        waitFor { list.adapter?.itemCount == 1 }
        assertEquals(listOf("4111111111111111"), user!!.cards.map { it.get("token").asString })
        assertEquals(1, list.adapter!!.itemCount)
        page<EveryPayCardsFragment>()!!.requireView().findViewById<View>(R.id.btnAddCard).tap()
        // The add button starts the card form for a result, and the intent carries the form data
        // returned by the API's cards call.
        val form = shadowOf(activity).nextStartedActivityForResult
        assertEquals(EveryPay3dsWebViewActivity::class.java.name, form.intent.component!!.className)
        assertEquals(api.cards().blockingGet().everyPayData, form.intent.getStringExtra("everypay_data"))
        // Feeding a successful form result back adds that token, so the list grows to two rows in
        // order.
        shadowOf(activity).receiveResult(form.intent, Activity.RESULT_OK,
            Intent().putExtra("everypay_response", EveryPayForm("success", "4000000000000002", null, null)))
        waitFor { list.adapter?.itemCount == 2 }
        assertEquals(listOf("4111111111111111", "4000000000000002"), user!!.cards.map { it.get("token").asString })
        // The tap guard must pass before the add button responds to a second tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        page<EveryPayCardsFragment>()!!.requireView().findViewById<View>(R.id.btnAddCard).tap()
        // The same token is sent again, so the backend refuses it with a message and the card
        // count stays at two.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra("everypay_response", EveryPayForm("success", "4000000000000002", null, null)))
        awaitMessage("This card is already saved")
        assertEquals(2, user!!.cards.size)
    }
}
