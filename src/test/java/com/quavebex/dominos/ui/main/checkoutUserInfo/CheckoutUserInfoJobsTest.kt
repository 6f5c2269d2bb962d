/*
 * Drives the checkout user-info sheet of a carry-out order end to end in Robolectric, against the
 * backend started by startBackend. Each test opens checkout through the activity's navigator and
 * taps through to the sheet with openUserInfo. It then types into the form with submit and, once
 * the sheet closes, completes the order with placeOrder. orderedBy reads the user_info block of
 * the last order the backend received. start puts a store into the Koin OrderState and one product
 * into the BasketController before any test runs, so checkout has something to order.
 */
package com.quavebex.dominos.ui.main.checkoutUserInfo

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.CheckoutUserInfoBinding
import app.domain.BasketController
import app.domain.OrderState
import app.prefs.AppPreferences
import backend.Accounts
import backend.BackendServer
import com.quavebex.dominos.io.models.address.stores.Store
import com.quavebex.dominos.io.models.auth.SignInRequest
import com.quavebex.dominos.io.models.basket.addProduct
import com.quavebex.dominos.io.models.menu.BasketProduct
import com.quavebex.dominos.io.network.ApiInterface
import com.quavebex.dominos.R
import com.quavebex.dominos.ui.main.activity.MainActivity
import com.quavebex.dominos.ui.main.checkout.CheckoutFragment
import connectivity.ConnectivityStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.StartApp.Companion.startBackend
import start.StartApp.Companion.stopApp
import start.StartApp.Companion.tap
import start.StartApp.Companion.waitFor

/** User info at checkout, opened from the checkout sheet for a carry-out order. */
@RunWith(RobolectricTestRunner::class)
class CheckoutUserInfoJobsTest {
    private lateinit var activity: MainActivity
    /**
     * Looked up afresh on every read, so it is null once the fragment has been removed; placeOrder
     * relies on that.
     */
    private val checkout get() = activity.supportFragmentManager.fragments.filterIsInstance<CheckoutFragment>().firstOrNull()
    private val sheet get() = activity.supportFragmentManager.fragments.filterIsInstance<CheckoutUserInfoFragment>().firstOrNull()
    private val form get() = DataBindingUtil.getBinding<CheckoutUserInfoBinding>(sheet!!.requireView())!!
    /**
     * Reads first name, last name and phone, in that fixed order, from the last order's user_info.
     * A missing key yields null in its slot, and the !! fails the test if no order was placed.
     */
    private val orderedBy get() = BackendServer.lastOrder()!!.getAsJsonObject("user_info").run {
        listOf("first_name", "last_name", "contact_phone").map { get(it)?.asString }
    }

    @Before
    fun start() {
        startBackend()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The condition never holds, so this call ends only at its limit, giving the new activity
        // time to settle before the test changes Koin state.
        waitFor(1000) { false }
        GlobalContext.get().get<OrderState>().setStore(Store(id = "1", fullAddress = "Ermou 2"))
        GlobalContext.get().get<BasketController>().basket.addProduct(BasketProduct("1", arrayListOf("s81")))
    }

    @After
    fun stop() = stopApp()

    /**
     * profileLoaded lets a caller also wait for data the sheet prefills from. The last assertion
     * checks that the sheet shows the full address of the store set in start.
     */
    private fun openUserInfo(profileLoaded: () -> Boolean = { true }) {
        activity.navigator.openCheckout(null)
        waitFor { checkout?.view != null && profileLoaded() }
        checkout!!.requireView().findViewById<View>(R.id.userInfoButton).tap()
        waitFor { sheet?.view != null }
        assertEquals("Ermou 2", form.addressValue.text.toString())
    }

    /**
     * Names are typed only when given, so null leaves whatever the form already holds, such as a
     * prefilled profile name; the phone is always overwritten. The pauses on both sides of the tap
     * let the typing and then the submission be processed before the caller asserts.
     */
    private fun submit(phone: String, firstName: String? = null, lastName: String? = null) {
        form.editUserInfoForm.apply {
            firstName?.let { firstNameInput.editText!!.setText(it) }
            lastName?.let { lastNameInput.editText!!.setText(it) }
            phoneInput.editText!!.setText(phone)
        }
        waitFor(500) { false }
        form.submitButton.tap()
        waitFor(500) { false }
    }

    private fun placeOrder() {
        checkout!!.requireView().findViewById<View>(R.id.completeButton).tap()
        // Completing the order removes CheckoutFragment, so the test waits for checkout to read
        // null before it reads the last order.
        waitFor { checkout == null }
    }

    @Test
    fun guestsTypedDetailsReachTheOrder() {
        openUserInfo()
        // With only a phone, validation keeps the sheet open and marks the first name with the
        // empty-field message.
        submit("6944556677")
        assertNotNull(sheet)
        assertEquals(activity.getString(R.string.validation_field_empty), form.editUserInfoForm.firstNameInput.error)
        // With both names added the form passes and the sheet closes, and all three typed values
        // then appear in the order.
        submit("6944556677", "Eleni", "Nikolaou")
        assertNull(sheet)
        placeOrder()
        assertEquals(listOf("Eleni", "Nikolaou", "6944556677"), orderedBy)
    }

    @Test
    fun signedInUsersTypedNameAndPhoneReachTheProfileAndTheOrder() {
        // The sign-in through the API and the stored login "1" come before checkout opens, so the
        // app treats the user as signed in. The wait below holds until ConnectivityStore has a
        // profile first name to prefill.
        GlobalContext.get().get<ApiInterface>().signIn(SignInRequest("user@example.com", "Password1")).blockingGet()
        AppPreferences(RuntimeEnvironment.getApplication()).setLogin("1")
        openUserInfo { GlobalContext.get().get<ConnectivityStore>().profileDetail?.firstName != null }
        assertEquals("Maria", form.editUserInfoForm.firstNameInput.editText!!.text.toString())
        // Only the first name is changed, so the order carries the typed first name and phone with
        // the profile's stored last name. The backend account is polled until it shows the new
        // first name.
        submit("6944556677", "Eleni")
        val user = Accounts.find("user@example.com")!!
        waitFor { user.firstName == "Eleni" }
        assertEquals(listOf("Eleni", "6944556677"), listOf(user.firstName, user.phone))
        placeOrder()
        assertEquals(listOf("Eleni", "Papadopoulou", "6944556677"), orderedBy)
    }

    @Test
    fun invalidPhoneBlocksSubmit() {
        openUserInfo()
        // A two-digit phone fails validation, so the sheet stays open even though both names are
        // filled.
        submit("12", "Eleni", "Nikolaou")
        assertNotNull(sheet)
    }
}
