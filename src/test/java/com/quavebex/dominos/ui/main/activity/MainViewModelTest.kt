package com.quavebex.dominos.ui.main.activity

import android.os.Looper
import app.domain.BasketController
import app.domain.OrderState
import app.prefs.AppPreferences
import backend.BackendServer
import com.quavebex.dominos.io.models.auth.ValidateAuthRequest
import com.quavebex.dominos.io.repositories.basket.BasketRepository
import com.quavebex.dominos.io.repositories.main.AuthRepository
import com.quavebex.dominos.io.repositories.push.PushRepository
import connectivity.ConnectivityStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.StandIn

/** The verification link's call: the stand-in's answer is stored before the activity's callback runs. */
@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {
    private val context get() = RuntimeEnvironment.getApplication()
    private val prefs by lazy { AppPreferences(context) }
    private lateinit var url: String

    @Before
    fun start() {
        url = BackendServer.start()
    }

    @After
    fun stop() = BackendServer.stop()

    /** Sends [hash] as the link would and waits for the callback. */
    private fun validate(hash: String) {
        val api = StandIn.api(url)
        val orderState = OrderState()
        val model = MainViewModel(context, BasketRepository(api, BasketController(orderState, ConnectivityStore()), orderState),
            AuthRepository(api), PushRepository(api), prefs)
        model.authLiveData.data.observeForever(model.authObserver)
        var called = false
        model.validateAuth(ValidateAuthRequest(hash)) { called = true }
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (called) return
            Thread.sleep(25)
        }
        throw AssertionError("no answer")
    }

    @Test
    fun aHashFromSignUpVerifiesOnceThenFails() {
        assertEquals(200, StandIn.post(url, "auth/signup", """{"first_name":"Ann","last_name":"Lee","email":"ann@example.com",
            "password":"Password1","confirm_password":"Password1","gdpr":{"terms":true,"privacy_data":true}}"""))
        val hash = BackendServer.verificationHash("ann@example.com")!!
        validate(hash)
        assertTrue(prefs.hasAccountValidate())
        assertEquals("Your account is verified.\nYou can now sign in.", prefs.getAccountValidationMessage())
        validate(hash)
        assertFalse(prefs.hasAccountValidate())
        assertEquals("This link is not valid or was already used.", prefs.getAccountValidationMessage())
    }
}
