/*
 * Robolectric tests of the sign-in, forgotten-password, sign-up and social sign-in sheets opened
 * from MainActivity's drawer. Before each test a fresh BackendServer is started and its URL set as
 * app.api.url and app.google.url before the activity is built. The backend answers off the main
 * thread, so the tests poll by advancing the paused main looper with idle and sleeping real time,
 * and read the screen through fragments, which walks nested fragment managers, and texts, which
 * walks visible views. sheet finds exactly one fragment of a type, and type and click fill and tap
 * views inside it.
 */
package com.quavebex.dominos.ui.main.auth

import android.content.Intent
import android.os.Looper
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppPreferences
import backend.BackendServer
import com.google.android.material.textfield.TextInputLayout
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.auth.SignInRequest
import com.quavebex.dominos.ui.main.activity.MainActivity
import com.quavebex.dominos.ui.main.auth.forgotPassword.ForgotPasswordFragment
import com.quavebex.dominos.ui.main.auth.forgotPassword.openEmail.OpenEmailFragment
import com.quavebex.dominos.ui.main.auth.signIn.SignInFragment
import com.quavebex.dominos.ui.main.auth.signUp.SignUpFragment
import com.quavebex.dominos.ui.main.auth.signUp.consent.SignUpConsentFragment
import com.quavebex.dominos.ui.main.auth.signUp.verification.VerificationFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import start.StandIn
import start.StartApp.Companion.tap
import start.StartApp.Companion.tapDrawerItem
import start.StartApp.Companion.visibleTexts

/** The sign-in sheets from the program's start, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class AuthScreensTest {
    /**
     * Built fresh in start for each test, after the backend properties are set.
     */
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        // Sets both URL properties before buildActivity, so they are already in place when the
        // activity is created.
        val url = BackendServer.start()
        System.setProperty("app.api.url", url)
        System.setProperty("app.google.url", url)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @After
    fun stop() = BackendServer.stop()

    private fun idle(ms: Long = 0) {
        // idleFor moves the paused looper clock forward by ms and runs the tasks that fall due;
        // idle then drains what is left, so idle() with 0 only drains.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Depth-first: each fragment comes before its own child fragments, so nested sheets are
     * included too.
     */
    private fun fragments(m: FragmentManager): List<Fragment> = m.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * A view that is not VISIBLE hides its whole subtree, and only TextViews, which include
     * buttons, give text.
     */
    private fun texts(): List<String> = fragments(activity.supportFragmentManager).flatMap { f ->
        fun walk(v: View?): List<String> = when (v) {
            !is View -> emptyList()
            else -> if (v.visibility != View.VISIBLE) emptyList() else when (v) {
            is TextView -> listOf(v.text.toString())
            is ViewGroup -> (0 until v.childCount).flatMap { walk(v.getChildAt(it)) }
            else -> emptyList()
            }
        }
        walk(f.view)
    }

    /** Waits for the stand-in's answer to show [text]. */
    private fun await(text: String) {
        // Up to 200 rounds of 50 ms looper time plus a 25 ms sleep, which is at most 10 s of
        // looper time and 5 s of real sleep; it returns as soon as any visible text contains the
        // wanted string.
        repeat(200) {
            idle(50)
            if (texts().any { it.contains(text) }) return
            Thread.sleep(25)
        }
        throw AssertionError("no \"$text\" in ${texts()}")
    }

    /**
     * singleOrNull fails both when there is no fragment of type F and when there are several, and
     * the error lists every fragment and the visible texts.
     */
    private inline fun <reified F : Fragment> sheet(): F = fragments(activity.supportFragmentManager).let { all -> all.filterIsInstance<F>().singleOrNull() ?: throw AssertionError("no ${F::class.simpleName} in $all ${texts()}") }

    /**
     * Sets text on the layout's EditText; the !! fails if the layout has none.
     */
    private fun View.type(id: Int, text: String) = findViewById<TextInputLayout>(id).editText!!.setText(text)

    /** Scrolls the sheet to the view, as a finger would, then taps it. */
    private fun View.click(id: Int) = findViewById<View>(id).tap().also { idle(400) }

    /**
     * An incomplete email with a wrong password keeps submit disabled and the password masked. A
     * padded valid address enables submit, and the wrong password shows the server's error. The
     * right password then signs in and the sheet closes.
     */
    @Test
    fun signInFromTheDrawer() {
        val view = openSignIn()
        view.type(R.id.detailFormEmailLayout, "user@example")
        view.type(R.id.codeLayout, "wrong")
        idle(300)
        assertTrue(view.findViewById<TextInputLayout>(R.id.codeLayout).editText!!.transformationMethod is PasswordTransformationMethod)
        assertFalse(view.findViewById<View>(R.id.submitButton).isEnabled)
        // The padded address still enables submit, so the form accepts spaces around the email.
        view.type(R.id.detailFormEmailLayout, " user@example.com ")
        idle(300)
        assertTrue(view.findViewById<View>(R.id.submitButton).isEnabled)
        view.click(R.id.submitButton)
        await("Wrong e-mail or password")
        view.type(R.id.codeLayout, "Password1")
        idle(300)
        view.click(R.id.submitButton)
        // Idles and sleeps only while not yet logged in, at most 100 rounds; the next line's
        // assertion reports a timeout.
        repeat(100) { if (!AppPreferences(activity).isLoggedIn()) { idle(50); Thread.sleep(25) } }
        assertTrue(AppPreferences(activity).isLoggedIn())
        idle(400)
        assertFalse(fragments(activity.supportFragmentManager).any { it is SignInFragment })
    }

    /** Swipes the drawer open and taps its account row. */
    private fun openSignIn(): View {
        activity.tapDrawerItem(R.id.accountItem)
        idle(400)
        // sheet fails unless exactly one SignInFragment is open after the drawer tap.
        return sheet<SignInFragment>().requireView()
    }

    @Test
    fun signInSheetShowsItsWords() {
        val view = openSignIn()
        val words = listOf("Sign in", "Forgot your password?", "Create account", "Continue with Facebook", "Continue with Google", "Continue with Windows")
        assertTrue(visibleTexts(view).toString(), visibleTexts(view).containsAll(words))
        // The hints are read from the TextInputLayouts, not from their EditTexts.
        assertEquals(listOf("Email", "Password"), listOf(R.id.detailFormEmailLayout, R.id.codeLayout).map { view.findViewById<TextInputLayout>(it).hint.toString() })
    }

    /** Ticks the consent rows at [rows] of the consent sheet. */
    private fun tick(vararg rows: Int) {
        // scrollToPosition and the short idle make the RecyclerView bind the row, since
        // findViewHolderForAdapterPosition returns null for a row that is not laid out.
        val list = sheet<SignUpConsentFragment>().requireView().findViewById<RecyclerView>(R.id.optionsRecyclerView)
        rows.forEach {
            list.scrollToPosition(it)
            idle(50)
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.consentSwitch).tap()
            idle(50)
        }
    }

    /**
     * An unknown email shows an error and leaves submit enabled. A padded known email opens the
     * sheet that starts the mail app, which leads back to sign-in. Signing in with the temporary
     * password the backend issued opens the renew dialog, and saving a new password signs the user
     * in, after which only the new password works.
     */
    @Test
    fun forgotPasswordOpensTheMailAppThenRenewsThePassword() {
        openSignIn().click(R.id.detailFormSubtitleText)
        val form = sheet<ForgotPasswordFragment>().requireView()
        form.type(R.id.emailInputLayout, "nobody@example.com")
        form.click(R.id.submitButton)
        await("No account with this e-mail")
        assertTrue(form.findViewById<View>(R.id.submitButton).isEnabled)
        form.type(R.id.emailInputLayout, " user@example.com ")
        form.click(R.id.submitButton)
        repeat(100) { if (fragments(activity.supportFragmentManager).none { it is OpenEmailFragment }) { idle(50); Thread.sleep(25) } }
        val sent = sheet<OpenEmailFragment>().requireView()
        // The sheet shows the trimmed address, not the padded one that was typed.
        assertEquals("user@example.com", sent.findViewById<TextView>(R.id.emailText).text.toString())
        sent.click(R.id.openEmailButton)
        assertEquals(Intent.ACTION_MAIN, shadowOf(activity).nextStartedActivity.action)
        val signIn = sheet<SignInFragment>().requireView()
        signIn.click(R.id.editFormSubmitButton)
        signIn.type(R.id.detailFormEmailLayout, "user@example.com")
        // Reads the temporary password the backend issued for this account; the !! fails if none
        // was issued.
        val temporary = BackendServer.temporaryPassword("user@example.com")!!
        signIn.type(R.id.codeLayout, temporary)
        idle(300)
        signIn.click(R.id.submitButton)
        // Polls until the latest dialog contains the new-password field, that is, until the renew
        // dialog is up.
        repeat(100) { if (ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.newPasswordInput) == null) { idle(50); Thread.sleep(25) } }
        val renew = ShadowDialog.getLatestDialog().window!!.decorView
        assertEquals("Please choose a new password", renew.findViewById<TextView>(R.id.alertTitle).text.toString())
        val invalid = activity.getString(R.string.validation_password_invalid)
        renew.type(R.id.newPasswordInput, "Pass1")
        idle(300)
        assertEquals(invalid, renew.findViewById<TextInputLayout>(R.id.newPasswordInput).error)
        renew.type(R.id.newPasswordInput, "Password2")
        // A confirmation that does not match shows the same invalid-password error as a bad
        // password, and keeps save disabled.
        renew.type(R.id.newPasswordVerificationInput, "Password3")
        idle(300)
        assertEquals(invalid, renew.findViewById<TextInputLayout>(R.id.newPasswordVerificationInput).error)
        assertFalse(renew.findViewById<View>(R.id.saveButton).isEnabled)
        renew.type(R.id.newPasswordVerificationInput, "Password2")
        idle(300)
        renew.click(R.id.saveButton)
        awaitLogin()
        assertTrue(AppPreferences(activity).isLoggedIn())
        // Builds a client for the same API URL through StandIn.api, to check the stored passwords
        // directly.
        val api = StandIn.api(System.getProperty("app.api.url"))
        assertEquals("Wrong e-mail or password", api.signIn(SignInRequest("user@example.com", temporary)).blockingGet().error?.visible)
        assertEquals("Welcome back", api.signIn(SignInRequest("user@example.com", "Password2")).blockingGet().message)
    }

    /**
     * Fills the sign-up form by field id and shows the email error for "nikos@", then fills it
     * validly. The consent sheet refuses to sign up until the first two rows are ticked. The
     * verification sheet shows the email, and "send again" makes the backend store a different
     * hash.
     */
    @Test
    fun signUpWithConsentThenVerification() {
        openSignIn().click(R.id.editFormTitleText)
        val form = sheet<SignUpFragment>().requireView()
        form.type(R.id.editFormPhoneLayout, "Ann")
        form.type(R.id.noteLayout, "Lee")
        form.type(R.id.editFormEmailLayout, "nikos@")
        val email = form.findViewById<TextInputLayout>(R.id.editFormEmailLayout)
        // Polls up to 40 rounds for the email error, which appears after a delay rather than at
        // once.
        repeat(40) { if (email.error == null) { idle(50); Thread.sleep(25) } }
        assertEquals(activity.getString(R.string.validation_email_invalid), email.error)
        form.type(R.id.editFormEmailLayout, "ann@example.com")
        form.type(R.id.codeLayout, "Password1")
        form.type(R.id.zipLayout, "Password1")
        idle(300)
        // Taps editFormCancelButton again each round until the consent sheet appears, at most 40
        // times, and stops tapping once it is there.
        repeat(40) { if (fragments(activity.supportFragmentManager).none { it is SignUpConsentFragment }) { form.click(R.id.editFormCancelButton); Thread.sleep(25) } }
        val consent = sheet<SignUpConsentFragment>().requireView()
        consent.click(R.id.signUpButton)
        assertTrue(texts().toString(), texts().contains("Please accept the terms to go on"))
        // Ticks rows 0 and 1; without them, the message checked above stops sign-up.
        tick(0, 1)
        consent.click(R.id.signUpButton)
        repeat(100) { if (fragments(activity.supportFragmentManager).none { it is VerificationFragment }) { idle(50); Thread.sleep(25) } }
        val verification = sheet<VerificationFragment>().requireView()
        assertEquals("ann@example.com", verification.findViewById<TextView>(R.id.emailText).text.toString())
        val hash = BackendServer.verificationHash("ann@example.com")!!
        verification.click(R.id.sendAgainText)
        // Waits for the stored hash to change from the one read before the tap.
        repeat(100) { if (BackendServer.verificationHash("ann@example.com") == hash) { idle(50); Thread.sleep(25) } }
        assertTrue(BackendServer.verificationHash("ann@example.com") != hash)
    }

    /** Taps a social button on the sign-in sheet and answers the Google screen, if one was started. */
    private fun social(button: Int) {
        openSignIn().click(button)
        // When the button started an activity for a result, that result comes back as RESULT_OK
        // with an empty Intent; buttons that start none give null and skip this.
        shadowOf(activity).nextStartedActivityForResult?.let { shadowOf(activity).receiveResult(it.intent, android.app.Activity.RESULT_OK, Intent()) }
        idle(400)
    }

    private fun signOut() {
        // Clears the activity's tracking data and then its session, so the next social tap starts
        // signed out.
        activity.trackingManager.clear()
        activity.sessionManager.clearSession()
        idle(400)
    }

    /**
     * Never fails on its own; each caller asserts on the login state afterwards.
     */
    private fun awaitLogin() = repeat(100) { if (!AppPreferences(activity).isLoggedIn()) { idle(50); Thread.sleep(25) } }

    /**
     * For each social button, the first tap signs up through the consent sheet, and a second tap
     * after sign-out signs in without it. Both times the stored social login type must be the one
     * paired with the button.
     */
    @Test
    fun eachSocialButtonSignsUpThroughConsentThenSignsIn() {
        mapOf(R.id.helpButton to "facebook", R.id.doneButton to "googleplus", R.id.skipButton to "windowslive").forEach { (button, type) ->
            social(button)
            repeat(100) { if (fragments(activity.supportFragmentManager).none { it is SignUpConsentFragment }) { idle(50); Thread.sleep(25) } }
            tick(0, 1)
            sheet<SignUpConsentFragment>().requireView().click(R.id.signUpButton)
            awaitLogin()
            assertEquals(type, AppPreferences(activity).getSocialLoginType())
            signOut()
            social(button)
            awaitLogin()
            // The type string is the failure message, so a failure names the provider.
            assertTrue(type, AppPreferences(activity).isLoggedIn())
            assertEquals(type, AppPreferences(activity).getSocialLoginType())
            signOut()
        }
    }
}
