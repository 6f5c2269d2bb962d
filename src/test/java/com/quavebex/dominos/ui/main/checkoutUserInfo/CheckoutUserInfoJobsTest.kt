package com.quavebex.dominos.ui.main.checkoutUserInfo

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.CheckoutUserInfoBinding
import app.domain.OrderState
import com.quavebex.dominos.io.models.address.stores.Store
import com.quavebex.dominos.io.models.profile.ProfileDetail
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
import start.StartApp.Companion.startBackend
import start.StartApp.Companion.stopApp
import start.StartApp.Companion.waitFor

/** J18 user info at checkout, opened from the checkout sheet for a carry-out order. */
@RunWith(RobolectricTestRunner::class)
class CheckoutUserInfoJobsTest {
    private lateinit var activity: MainActivity
    private val profile = ProfileDetail(firstName = "Maria", lastName = "Papadopoulou", contactPhone = "6912345678")
    private val checkout get() = activity.supportFragmentManager.fragments.filterIsInstance<CheckoutFragment>().firstOrNull()
    private val sheet get() = activity.supportFragmentManager.fragments.filterIsInstance<CheckoutUserInfoFragment>().firstOrNull()

    @Before
    fun start() {
        startBackend()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor(1000) { false }
        GlobalContext.get().get<OrderState>().setStore(Store(id = "1", fullAddress = "Ermou 2"))
        GlobalContext.get().get<ConnectivityStore>().profileDetail = profile
        activity.navigator.openCheckout(null)
        waitFor { checkout?.view != null }
        checkout!!.requireView().findViewById<View>(R.id.userInfoButton).performClick()
        waitFor { sheet?.view != null }
    }

    @After
    fun stop() = stopApp()

    private fun submitWithPhone(phone: String) {
        val b = DataBindingUtil.getBinding<CheckoutUserInfoBinding>(sheet!!.requireView())!!
        assertEquals("Ermou 2", b.addressValue.text.toString())
        b.editUserInfoForm.phoneInput.editText!!.setText(phone)
        waitFor(500) { false }
        b.submitButton.performClick()
        waitFor(500) { false }
    }

    @Test
    fun validFormIsTakenAndCloses() {
        submitWithPhone("6900000001")
        assertNull(sheet)
        assertNotNull(checkout)
        assertEquals("6900000001", profile.contactPhone)
    }

    @Test
    fun invalidPhoneBlocksSubmit() {
        submitWithPhone("12")
        assertNotNull(sheet)
    }
}
