package com.quavebex.dominos.ui.main.profile

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import app.prefs.AppPreferences
import com.google.android.material.textfield.TextInputLayout
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.auth.SignInRequest
import com.quavebex.dominos.io.repositories.main.AuthRepository
import com.quavebex.dominos.io.repositories.main.SignInAction
import com.quavebex.dominos.ui.main.activity.MainActivity
import com.quavebex.dominos.ui.main.dialog.ConfirmDialog
import com.quavebex.dominos.ui.main.game.GameFragment
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.StartApp.Companion.startBackend
import start.StartApp.Companion.stopApp
import start.StartApp.Companion.waitFor

/** The game and the profile details, opened from MainActivity through AppNavigator while signed in. */
@RunWith(RobolectricTestRunner::class)
class ProfileStartPathTest {
    private lateinit var activity: MainActivity

    @Before
    fun signedIn() {
        startBackend()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var signedIn = false
        GlobalContext.get().get<AuthRepository>().apply { state.data.observeForever(Observer<Any> { signedIn = true }) }
            .execute(activity, SignInAction(SignInRequest("user@example.com", "Password1")))
        waitFor { signedIn }
        AppPreferences(RuntimeEnvironment.getApplication()).setLogin("1")
    }

    @After
    fun stop() = stopApp()

    private fun message(): String? = activity.supportFragmentManager.fragments.filterIsInstance<ConfirmDialog>().lastOrNull()
        ?.view?.findViewById<TextView>(R.id.messageText)?.text?.toString()

    private fun submit(game: GameFragment, code: String) {
        game.requireView().findViewById<TextInputLayout>(R.id.codeInputLayout).editText!!.setText(code)
        game.requireView().findViewById<View>(R.id.submitButton).performClick()
    }

    @Test
    fun aWinningCodeSpinsWithTheControlsOffAndShowsTheServerMessage() {
        activity.navigator.openGame()
        waitFor { activity.supportFragmentManager.fragments.any { it is GameFragment } }
        val game = activity.supportFragmentManager.fragments.filterIsInstance<GameFragment>().first()
        submit(game, "111111")
        assertFalse(game.requireView().findViewById<View>(R.id.submitButton).isEnabled)
        waitFor(30_000) { message()?.startsWith("You won") == true }
        assertTrue(game.requireView().findViewById<View>(R.id.submitButton).isEnabled)
    }
}
