/*
 * Robolectric tests of checkout and the order tracker, opened through activity.navigator against a
 * backend started before each test, with OrderState's store set to id "1". The basket lives in
 * Koin's BasketController, and each test adds products by spec id, opens checkout and waits until
 * the server's calculated response has priced them. Assertions read totals from calculatedResponse
 * and the screen from the checkout binding and list adapters, and placeOrder counts an order as
 * accepted when the checkout fragment goes away.
 */
package com.quavebex.dominos.ui.main.checkout

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CheckoutFragmentBinding
import app.domain.BasketController
import app.domain.OrderState
import app.prefs.AppPreferences
import backend.Accounts
import backend.BackendServer
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.address.MyAddress
import com.quavebex.dominos.io.models.address.stores.Store
import com.quavebex.dominos.io.models.auth.SignInRequest
import com.quavebex.dominos.io.network.ApiInterface
import com.quavebex.dominos.io.models.basket.addProduct
import com.quavebex.dominos.io.models.basket.addCombo
import com.quavebex.dominos.io.models.basket.ComboObject
import com.quavebex.dominos.io.models.menu.Combo
import com.quavebex.dominos.io.models.menu.BasketProduct
import com.quavebex.dominos.io.models.profile.ProfileDetail
import com.quavebex.dominos.io.models.profile.Coupon
import com.quavebex.dominos.io.models.menu.TipsOption
import com.quavebex.dominos.io.models.menu.DonationOption
import com.quavebex.dominos.ui.main.dialog.ConfirmationDialog
import com.quavebex.dominos.ui.main.activity.MainActivity
import com.quavebex.dominos.ui.main.dialog.UpdateProfilePhoneDialog
import com.quavebex.dominos.ui.main.home.HomeFragment
import com.quavebex.dominos.ui.main.menu.MenuFragment
import com.google.android.material.textfield.TextInputLayout
import com.quavebex.dominos.ui.main.dialog.UpSellDialogFragment
import com.quavebex.dominos.io.models.basket.SelectedUpSellProduct
import com.quavebex.dominos.io.models.basket.UpSellCheckOutProduct
import com.quavebex.dominos.ui.main.tracker.TrackerFragment
import connectivity.ConnectivityStore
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
import start.StartApp.Companion.startBackend
import start.StartApp.Companion.stopApp
import start.StartApp.Companion.tap
import start.StartApp.Companion.waitFor

/** Checkout and tracker, from MainActivity through AppNavigator against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CheckoutJobsTest {
    private lateinit var activity: MainActivity
    /**
     * Looks up the controller through Koin on every access, so tests and the app share one basket.
     */
    private val basket get() = GlobalContext.get().get<BasketController>()
    /**
     * Null when no CheckoutFragment is attached; placeOrder and the rejection test depend on that.
     */
    private val checkout get() = activity.supportFragmentManager.fragments.filterIsInstance<CheckoutFragment>().firstOrNull()

    @Before
    fun start() {
        startBackend()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The condition never holds, so this is a fixed one-second pause for startup before the
        // store is set.
        waitFor(1000) { false }
        GlobalContext.get().get<OrderState>().setStore(Store(id = "1"))
    }

    @After
    fun stop() = stopApp()

    private fun signIn() {
        GlobalContext.get().get<ApiInterface>().signIn(SignInRequest("user@example.com", "Password1")).blockingGet()
        AppPreferences(RuntimeEnvironment.getApplication()).setLogin("1")
    }

    /**
     * Sets the profile, whose phone may be null, before checkout opens; adds each spec as its own
     * product with id "1"; then waits until the server has priced the first product. With no specs
     * there is no first product, so the wait runs to its timeout.
     */
    private fun openCheckout(phone: String?, vararg specs: String) {
        GlobalContext.get().get<ConnectivityStore>().profileDetail = ProfileDetail(firstName = "Guest", contactPhone = phone)
        specs.forEach { basket.basket.addProduct(BasketProduct("1", arrayListOf(it))) }
        activity.navigator.openCheckout(null)
        waitFor { basket.calculatedResponse != null && basket.basket.basketProducts?.firstOrNull()?.newPrice != null }
    }

    private fun openCheckoutFromMenu(vararg specs: String) {
        GlobalContext.get().get<ConnectivityStore>().profileDetail = ProfileDetail(firstName = "Guest", contactPhone = "6900000000")
        activity.navigator.openMenu()
        waitFor { fragment<MenuFragment>()?.view != null }
        specs.forEach { basket.basket.addProduct(BasketProduct("1", arrayListOf(it))) }
        // what the product sheet reports once it has added to the basket
        fragment<MenuFragment>()!!.onActivityResult(18, Activity.RESULT_OK, Intent())
        waitFor { activity.findViewById<View>(R.id.basketButton)?.isShown == true }
        activity.findViewById<View>(R.id.basketButton).tap()
        // Waits for the checkout view, a priced first product, and one list row per spec added.
        waitFor { checkout?.view != null && basket.basket.basketProducts?.firstOrNull()?.newPrice != null && sheet.productList.recyclerView.adapter?.itemCount == specs.size }
    }

    /**
     * Looks only at the activity's top-level fragments, not at child fragments such as checkout's
     * dialogs.
     */
    private inline fun <reified T> fragment(): T? = activity.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    /**
     * The !! calls fail when checkout is not open or its view has no binding.
     */
    private val sheet get() = DataBindingUtil.getBinding<CheckoutFragmentBinding>(checkout!!.requireView())!!

    private val total get() = basket.calculatedResponse?.basketTotal

    /**
     * A position of -1 from a failed indexOfFirst never gets a holder, so the wait runs out and
     * the !! throws.
     */
    private fun clickRow(list: RecyclerView, position: Int, id: Int) {
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id).tap()
    }

    private fun <T : View> trackerView(id: Int): T? =
        activity.supportFragmentManager.fragments.filterIsInstance<TrackerFragment>().firstOrNull()?.view?.findViewById(id)

    /**
     * Waits until the checkout fragment is gone; on a rejected order it remains, and the caller
     * checks that after the timeout.
     */
    private fun placeOrder(timeoutMs: Long = 10_000) {
        checkout!!.requireView().findViewById<View>(R.id.completeButton).tap()
        waitFor(timeoutMs) { checkout == null }
    }

    /**
     * A signed-in cash order of two products shows the server total as money, then returns Home
     * with the basket emptied and an active order stored; the tracker then shows the order rather
     * than standing by.
     */
    @Test
    fun placesCashOrderFromTheMenuAndGoesHome() {
        signIn()
        openCheckoutFromMenu("s81", "s91")
        assertEquals(2, sheet.productList.recyclerView.adapter!!.itemCount)
        assertEquals(activity.getString(R.string.money, total), sheet.totalText.text.toString())
        placeOrder()
        waitFor { fragment<HomeFragment>() != null }
        assertNull(checkout)
        assertTrue(fragment<HomeFragment>() != null)
        assertTrue(basket.basket.basketProducts.isNullOrEmpty())
        assertTrue(AppPreferences(RuntimeEnvironment.getApplication()).hasActiveOrder())

        activity.navigator.openTracker()
        waitFor { trackerView<View>(R.id.fgtOrderBottom)?.visibility == View.VISIBLE }
        assertFalse(trackerView<TextView>(R.id.fgtOrderStatus)!!.text.toString() == activity.getString(R.string.tracker_standing_by))
    }

    /**
     * Delivery from store 1: s13 and s81 total 13.8; the DRINK1 coupon brings it to 13.0 (a 0.8
     * discount); a 1.00 tip raises it to 14.0, which the total text then shows.
     */
    @Test
    fun couponAndTipChangeTheTotalAsTheServerComputes() {
        GlobalContext.get().get<OrderState>().apply { setOrderType("delivery"); setAddress(MyAddress(storeId = "1")) }
        openCheckout("6900000000", "s13", "s81")
        assertEquals(13.8, total!!, 0.001)
        sheet.couponSection.couponsSwitch.isChecked = true
        waitFor { sheet.couponSection.couponList.adapter!!.itemCount > 0 }
        val coupons = (sheet.couponSection.couponList.adapter as com.quavebex.dominos.ui.main.adapters.checkout.CouponAdapter).items
        clickRow(sheet.couponSection.couponList, coupons.indexOfFirst { (it as Coupon).code == "DRINK1" }, R.id.checkboxImage)
        // Waits only for the total to change; the next line checks that it is 13.0.
        waitFor { total != 13.8 }
        assertEquals(13.0, total!!, 0.001)
        val tips = sheet.tipSection.tipList
        clickRow(tips, (tips.adapter as com.quavebex.dominos.ui.main.adapters.checkout.TipsAdapter).items.indexOfFirst { (it as TipsOption).value == "1.00" }, R.id.textView)
        // the total reaches the controller on the network thread, the sheet's text after it on the main thread
        waitFor { total != 13.0 && sheet.totalText.text.toString() != activity.getString(R.string.money, 13.0) }
        assertEquals(14.0, total!!, 0.001)
        assertEquals(activity.getString(R.string.money, 14.0), sheet.totalText.text.toString())
    }

    /**
     * s81 alone for delivery shows a below-minimum ConfirmationDialog. A 0.50 donation raises 1.8
     * to 2.3, and tapping the same donation again brings it back to 1.8, with the warning still
     * shown only once.
     */
    @Test
    fun deliveryBelowTheMinimumWarnsAndADonationIsAddedOnce() {
        GlobalContext.get().get<OrderState>().apply { setOrderType("delivery"); setAddress(MyAddress(storeId = "1")) }
        openCheckout("6900000000", "s81")
        waitFor { checkout!!.childFragmentManager.fragments.any { it is ConfirmationDialog } }
        assertTrue(checkout!!.childFragmentManager.fragments.any { it is ConfirmationDialog })
        val donations = sheet.donationSection.donationList
        val half = (donations.adapter as com.quavebex.dominos.ui.main.adapters.checkout.DonationAdapter).items.indexOfFirst { (it as DonationOption).value == "0.50" }
        clickRow(donations, half, R.id.donationBtn)
        waitFor { total != 1.8 }
        assertEquals(2.3, total!!, 0.001)
        waitFor(600) { false }
        clickRow(donations, half, R.id.donationBtn)
        waitFor { total != 2.3 }
        assertEquals(1.8, total!!, 0.001)
        assertEquals(1, checkout!!.childFragmentManager.fragments.count { it is ConfirmationDialog })
    }

    @Test
    fun missingContactPhoneIsAskedOnceAndSavedToTheProfile() {
        signIn()
        // Clears the account's phone on the backend and keeps the account to check the saved phone
        // later.
        val user = Accounts.find("user@example.com")!!.apply { phone = null }
        basket.basket.addProduct(BasketProduct("1", arrayListOf("s81")))
        activity.navigator.openCheckout(null)
        // Waits until the profile from the backend has replaced the local one, so checkout sees
        // the missing phone.
        waitFor { GlobalContext.get().get<ConnectivityStore>().profileDetail?.firstName == "Maria" }
        checkout!!.requireView().findViewById<View>(R.id.completeButton).tap()
        waitFor { fragment<UpdateProfilePhoneDialog>()?.view != null }
        fragment<UpdateProfilePhoneDialog>()!!.requireView().findViewById<TextInputLayout>(R.id.phoneInput).editText!!.setText("6900000002")
        waitFor(500) { false }
        fragment<UpdateProfilePhoneDialog>()!!.requireView().findViewById<View>(R.id.acceptButton).tap()
        waitFor { checkout == null }
        // The accepted phone is saved to the backend account and sent with the order's user_info.
        assertEquals("6900000002", user.phone)
        assertEquals("6900000002", BackendServer.lastOrder()!!.getAsJsonObject("user_info").get("contact_phone").asString)
        // A second checkout with the phone now saved must place the order without asking again.
        activity.navigator.openCheckout(null)
        waitFor { checkout?.view != null }
        placeOrder()
        assertNull(fragment<UpdateProfilePhoneDialog>())
        assertEquals("100002", basket.getOrderId())
    }

    /**
     * Completing a menu order of s13 shows an upsell offer. Sending a selection on
     * productSelectedSubject, as the dialog does on a choice, adds one product whose row shows its
     * title, and no order is placed.
     */
    @Test
    fun upsellOfferAddsTheChosenProduct() {
        openCheckoutFromMenu("s13")
        checkout!!.requireView().findViewById<View>(R.id.completeButton).tap()
        waitFor { checkout!!.childFragmentManager.fragments.any { it is UpSellDialogFragment } }
        val offer = checkout!!.childFragmentManager.fragments.filterIsInstance<UpSellDialogFragment>().single()
        val product = basket.basket.basketProducts!!.size
        offer.productSelectedSubject.onNext(SelectedUpSellProduct("1", "DRINK1", UpSellCheckOutProduct(spedId = "s81")))
        waitFor(1000) { false }
        assertEquals(product + 1, basket.basket.basketProducts!!.size)
        val list = sheet.productList.recyclerView
        // The new row sits at the old basket size, which is the index right after the existing
        // products.
        waitFor { list.findViewHolderForAdapterPosition(product)?.itemView?.findViewById<TextView>(R.id.title)?.text?.toString() == "Cola 500ml" }
        assertEquals("Cola 500ml", list.findViewHolderForAdapterPosition(product)!!.itemView.findViewById<TextView>(R.id.title).text.toString())
        assertNull(basket.getOrderId())
    }

    @Test
    fun minusOnTheLastOfAPizzaBelowADealRemovesThatPizzaAndKeepsTheDeal() {
        // The deal is added directly to the basket before checkout opens, so it is priced together
        // with s13.
        addCombo(basket.basket, ComboObject(Combo(id = "d1")))
        openCheckout("6900000000", "s13")
        val list = sheet.productList.recyclerView
        waitFor { list.adapter?.itemCount == 2 }
        // Taps minus on row 1 of the two rows and confirms with rightButton; the pizza has to go
        // while the deal d1 stays.
        clickRow(list, 1, R.id.minusButton)
        waitFor { checkout!!.childFragmentManager.fragments.any { it is ConfirmationDialog } }
        checkout!!.childFragmentManager.fragments.filterIsInstance<ConfirmationDialog>().single().requireView().findViewById<View>(R.id.rightButton).tap()
        waitFor(1000) { false }
        assertEquals(0, basket.basket.basketProducts!!.size)
        assertEquals("d1", basket.basket.comboObjects!!.single()!!.comboId)
    }

    /**
     * An empty basket is rejected by the server: after a 3 s wait checkout is still open and no
     * order id is stored.
     */
    @Test
    fun orderRejectedByServerKeepsCheckoutOpen() {
        openCheckout("6900000000")
        placeOrder(3000)
        assertTrue(checkout != null)
        assertNull(basket.getOrderId())
    }

    /**
     * With no order placed, the tracker shows the standing-by status and hides its bottom panel.
     */
    @Test
    fun trackerWithoutOrderStandsBy() {
        signIn()
        activity.navigator.openTracker()
        waitFor(3000) { false }
        assertEquals(activity.getString(R.string.tracker_standing_by), trackerView<TextView>(R.id.fgtOrderStatus)!!.text.toString())
        assertEquals(View.GONE, trackerView<View>(R.id.fgtOrderBottom)!!.visibility)
    }
}
