/*
 * Opens each screen of the app by building its fragment, putting its inputs in place and handing
 * it to a FragmentTransactor, which runs the actual fragment transaction. Calls that take no
 * FragmentManager use the manager given to the constructor: full screens replace whatever sits in
 * R.id.flContainer, some after popping the whole back stack, and sheets are shown as dialogs
 * through that manager. Calls that take a FragmentManager and container id place content inside
 * another screen's container instead. A screen that must report back gets the caller as its target
 * fragment with a request code, and inputs travel as bundle arguments, constructor values or
 * companion setters depending on the screen.
 */
package app.navigation

import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.auth.SignUpRequest
import com.quavebex.dominos.io.models.basket.Invoice
import com.quavebex.dominos.io.models.menu.Combo
import com.quavebex.dominos.io.models.menu.ComboGroup
import com.quavebex.dominos.io.models.menu.Pan
import com.quavebex.dominos.io.models.menu.Product
import com.quavebex.dominos.io.models.menu.ProductGroup
import com.quavebex.dominos.io.models.profile.Links
import com.quavebex.dominos.io.models.profile.Page
import com.quavebex.dominos.ui.main.auth.forgotPassword.ForgotPasswordFragment
import com.quavebex.dominos.ui.main.auth.forgotPassword.openEmail.OpenEmailFragment
import com.quavebex.dominos.ui.main.auth.signIn.SignInFragment
import com.quavebex.dominos.ui.main.auth.signUp.SignUpFragment
import com.quavebex.dominos.ui.main.auth.signUp.consent.SignUpConsentFragment
import com.quavebex.dominos.ui.main.auth.signUp.verification.VerificationFragment
import com.quavebex.dominos.ui.main.checkout.CheckoutFragment
import com.quavebex.dominos.ui.main.checkoutUserInfo.CheckoutUserInfoFragment
import com.quavebex.dominos.ui.main.deals.ComboDealsFragment
import com.quavebex.dominos.ui.main.deals.group.GroupDealsFragment
import com.quavebex.dominos.ui.main.game.GameFragment
import com.quavebex.dominos.ui.main.game.rules.RulesFragment
import com.quavebex.dominos.ui.main.halfandhalf.HalfAndHalfFragment
import com.quavebex.dominos.ui.main.home.HomeFragment
import com.quavebex.dominos.ui.main.invoice.InvoiceFragment
import com.quavebex.dominos.ui.main.landing.LandingFragment
import com.quavebex.dominos.ui.main.landing.addresses.AddressesFragment
import com.quavebex.dominos.ui.main.landing.addresses.stores.StoresFragment as AddressStoresFragment
import com.quavebex.dominos.ui.main.loyalty.LoyaltyFragment
import com.quavebex.dominos.ui.main.menu.MenuFragment
import com.quavebex.dominos.ui.main.menu.SearchFragment
import com.quavebex.dominos.ui.main.menu.products.ProductPickerFragment
import com.quavebex.dominos.ui.main.product.ProductFragment
import com.quavebex.dominos.ui.main.productGroup.ProductGroupFragment
import com.quavebex.dominos.ui.main.profile.base.ProfileBaseFragment
import com.quavebex.dominos.ui.main.profile.details.countryCode.CountryCodeFragment
import com.quavebex.dominos.ui.main.profile.information.stores.StoresFragment
import com.quavebex.dominos.ui.main.profile.loyalty.history.LoyaltyHistoryFragment
import com.quavebex.dominos.ui.main.profile.loyalty.meter.LoyaltyMeterFragment
import com.quavebex.dominos.ui.main.profile.loyalty.referring.ReferralFragment
import com.quavebex.dominos.ui.main.profile.maps.StoreMapFragment
import com.quavebex.dominos.ui.main.timepicker.stepOne.StepOneFragment
import com.quavebex.dominos.ui.main.timepicker.stepTwo.StepTwoFragment
import com.quavebex.dominos.ui.main.tracker.TrackerFragment
import com.quavebex.dominos.ui.main.web.bottomSheet.WebBottomSheetFragment
import com.quavebex.dominos.ui.main.web.dialog.WebDialogFragment
import com.quavebex.dominos.ui.main.web.fragment.WebFragment

/**
 * Holds no state beyond its transactor. A null manager makes every opener that relies on it do
 * nothing, because the transactor skips any transaction whose manager is null.
 */
class AppNavigator(manager: FragmentManager?) {

    private val transactor = FragmentTransactor(manager)

    /**
     * Clears the back stack, then puts the profile into the main container as the single
     * back-stack entry. tab is stored unchanged under "navigate_tab", so the default reaches the
     * screen as -1.
     */
    fun openProfileTab(tab: Int = -1) {
        ProfileBaseFragment().run {
            transactor.replaceFragmentAfterPop(
                this,
                bundleOf("navigate_tab" to tab),
                R.id.flContainer,
                screenName,
                true)
        }
    }

    /**
     * Adds the sheet as an ordinary fragment into containerId of the given manager, with slide
     * animations and a back-stack entry named tag, so back removes it again.
     */
    fun showBottomSheet(manager: FragmentManager, fragment: BottomSheetDialogFragment, tag: String, @IdRes containerId: Int) {
        transactor.addBottomSheet(m = manager, bottomSheet = fragment, bundle = null, containerId = containerId, tag = tag, addToBackStack = true, animate = true)
    }

    /**
     * Shown as a dialog through the constructor's manager with no back-stack entry. Nothing
     * appears if a fragment tagged tag is already added.
     */
    fun showBottomSheetFragment(fragment: BottomSheetDialogFragment, tag: String) {
        transactor.showBottomSheet(bottomSheet = fragment, bundle = null, tag = tag, addToBackStack = false)
    }

    /**
     * Replaces what is in containerId of the passed manager, with no animation and no back-stack
     * entry; the constructor's manager is not involved.
     */
    fun openProfile(m: FragmentManager?, @IdRes containerId: Int) {
        ProfileBaseFragment().run {
            transactor.addFragment(m, this, bundle = null, containerId = containerId, tag = screenName, addToBackStack = false, animate = false)
        }
    }

    /**
     * Shown as a sheet through the constructor's manager; a second call does nothing while a
     * fragment with the same screenName tag is still added.
     */
    fun openStores() {
        StoresFragment().run {
            transactor.showBottomSheet(
                this,
                bundle = null,
                tag = screenName,
                addToBackStack = false
            )
        }
    }


    /**
     * Replaces the content of containerId in the constructor's manager without clearing the back
     * stack. Because tag is null, the fragment cannot be found by tag and its back-stack entry has
     * no name, though back still restores the previous content.
     */
    fun openLoyaltyEnrol(containerId: Int, enrolTA: Boolean) {
        LoyaltyFragment().run {
            transactor.replaceFragment(
                this,
                bundleOf("enrol_tab" to enrolTA),
                containerId,
                tag = null,
                addToBackStack = true
            )
        }
    }

    /**
     * With the defaults m is null, so addFragment skips the transaction and nothing opens; callers
     * must pass their manager and container. bundleOf accepts the list only if its runtime type is
     * one a Bundle can hold.
     */
    fun openLoyaltyHistory(m: FragmentManager? = null, containerId: Int = 0, list: List<*>? = null) {
        LoyaltyHistoryFragment().run {
            transactor.addFragment(
                m,
                this,
                bundleOf("loyalty_history" to list),
                containerId,
                screenName,
                addToBackStack = false,
                animate = false
            )
        }
    }

    /**
     * Differs from openLoyaltyHistory only in the fragment and the slide animation. None of these
     * three openers adds a back-stack entry, so each one replaces the previous one in containerId.
     */
    fun openLoyaltyMeter(m: FragmentManager?, containerId: Int) {
        LoyaltyMeterFragment().run {
            transactor.addFragment(
                m,
                this,
                bundle = null,
                containerId = containerId,
                tag = screenName,
                addToBackStack = false,
                animate = true
            )
        }
    }

    fun openLoyaltyReferring(m: FragmentManager?, containerId: Int) {
        ReferralFragment().run {
            transactor.addFragment(
                m,
                this,
                bundle = null,
                containerId = containerId,
                tag = screenName,
                addToBackStack = false,
                animate = true
            )
        }
    }

    /**
     * Both flags go into the arguments so the sheet can tell where it was opened from; with the
     * defaults both are false.
     */
    fun openSignIn(openFromGame: Boolean = false, openFromLoyalty: Boolean = false) {
        SignInFragment().run {
            transactor.showBottomSheet(
                this,
                bundleOf("open_from_game" to openFromGame, "open_from_loyalty" to openFromLoyalty),
                tag = screenName,
                addToBackStack = false
            )
        }
    }

    fun openSignUp(openFromLoyalty: Boolean = false) {
        SignUpFragment().run {
            transactor.showBottomSheet(
                this,
                bundleOf("open_from_loyalty" to openFromLoyalty),
                tag = screenName,
                addToBackStack = false)
        }
    }

    /**
     * Swaps the caller-built consent sheet into containerId of the given manager without a
     * back-stack entry, so back does not return to the step it replaced. Any arguments the caller
     * set are overwritten by the loyalty flag bundle.
     */
    fun openSignUpConsent(m: FragmentManager?, signUpConsentFragment: SignUpConsentFragment, containerId: Int, openFromLoyalty: Boolean) {
        transactor.replaceBottomSheet(
            m = m,
            bottomSheet = signUpConsentFragment,
            containerId = containerId,
            tag = signUpConsentFragment.screenName,
            addToBackStack = false,
            animate = true,
            bundle = bundleOf("open_from_loyalty" to openFromLoyalty)
        )
    }

    /**
     * This is the landing StoresFragment, imported under another name to keep it apart from the
     * profile StoresFragment used in openStores; addressMode goes through its constructor, not the
     * bundle.
     */
    fun openAddressStores(addressMode: Boolean = false) {
        AddressStoresFragment(addressMode).run {
            transactor.showBottomSheet(this, bundle = null, tag = screenName, addToBackStack = false)
        }
    }

    /**
     * The outer run only evaluates to the new fragment, which the second run then receives as
     * this, so the effect equals calling run directly on StepOneFragment().
     */
    fun openTimePickerStepOne() {
        run {
            StepOneFragment()
        }.run {
            transactor.showBottomSheet(this, bundle = null, tag = screenName, addToBackStack = false)
        }
    }

    fun openTimePickerStepTwo() {
        StepTwoFragment().run {
            transactor.showBottomSheet(this, bundle = null, tag = screenName, addToBackStack = false)
        }
    }

    /**
     * Pops the whole back stack before replacing the main container, so the tracker ends up as the
     * only back-stack entry.
     */
    fun openTracker() {
        TrackerFragment().run {
            transactor.replaceFragmentAfterPop(
                this,
                bundle = null,
                containerId = R.id.flContainer,
                tag = screenName,
                addToBackStack = true
            )
        }
    }

    /**
     * Unlike most sheets this one records a back-stack entry named after screenName. bundleOf
     * stores request only if it is null or of a type a Bundle can hold, such as Parcelable or
     * Serializable, and throws otherwise.
     */
    fun openVerification(request: SignUpRequest?, sendAgain: Boolean = true) {
        VerificationFragment().run {
            transactor.showBottomSheet(
                this,
                addToBackStack = true,
                bundle = bundleOf(
                    "extra_verification_request" to request,
                    "extra_verification_send_again" to sendAgain
                ),
                tag = screenName
            )
        }
    }

    /**
     * All three values go into the sheet's arguments; a null law is stored as null.
     */
    fun openLawWeb(law: String?, url: String, openUrl: Boolean) {
        WebBottomSheetFragment().run {
            transactor.showBottomSheet(
                bottomSheet = this,
                bundle = bundleOf(
                    "web_law" to law,
                    "web_url" to url,
                    "web_open_url" to openUrl
                ),
                tag = screenName,
                addToBackStack = false
            )
        }
    }

    fun openWebDialog(page: Page?, links: Links?, openUrl: Boolean) {
        WebDialogFragment().run {
            // Inside this run the bare name WebDialogFragment refers to its companion object, so
            // putPage, putLinks and putShowAllergens are called on the companion rather than on
            // the new instance, and the sheet's own arguments are set to null. openUrl is the
            // value handed to putShowAllergens.
            run {
                WebDialogFragment
            }.run {
                putPage(page)
                putLinks(links)
                putShowAllergens(openUrl)
            }

            transactor.showBottomSheet(this, bundle = null, tag = screenName, addToBackStack = false)
        }
    }

    fun clearChildFragments(m: FragmentManager?) {
        transactor.clearChildFragments(m)
    }

    /**
     * As in openWebDialog, the put calls reach the WebFragment companion, not this instance. The
     * screen then replaces the main container after the back stack is popped, becoming its single
     * entry.
     */
    fun openWebFragment(law: String?, url: String? = null, openPage: Boolean = false) {
        WebFragment().run {
            run {
                WebFragment
            }.run {
                putLaw(law)
                putUrl(url)
                putPage(openPage)
            }
            transactor.replaceFragmentAfterPop(
                this,
                bundle = null,
                containerId = R.id.flContainer,
                tag = screenName,
                addToBackStack = true
            )
        }
    }

    /**
     * Replaces containerId in the given manager with the caller-built map sheet, animated and
     * without a back-stack entry.
     */
    fun openCarryOutMap(m: FragmentManager?, carryOutMapFragment: StoreMapFragment, containerId: Int) {
        transactor.replaceBottomSheet(
            bottomSheet = carryOutMapFragment,
            bundle = null,
            containerId = containerId,
            tag = carryOutMapFragment.screenName,
            addToBackStack = false,
            animate = true,
            m = m)
    }

    /**
     * The first run creates the fragment and the second sets fragment as its target with request
     * code 19 before the sheet is shown; a null fragment leaves it without a target.
     */
    fun openCheckout(fragment: Fragment?) {
        run {
            CheckoutFragment()
        }.run {
            setTargetFragment(fragment, 19)
            transactor.showBottomSheet(
                this,
                bundle = null,
                tag = screenName,
                addToBackStack = false
            )
        }
    }

    /**
     * Same pattern as openCheckout, with request code 35.
     */
    fun openCheckoutUserInfo(fragment: Fragment?) {
        run {
            CheckoutUserInfoFragment()
        }.run {
            setTargetFragment(fragment, 35)
            transactor.showBottomSheet(
                bottomSheet = this,
                bundle = null,
                tag = screenName,
                addToBackStack = false
            )
        }
    }

    /**
     * setCountryCodeListener is only called for a non-null listener.
     */
    fun openCountryCodePicker(listener: CountryCodeFragment.CountryCodeListener?) {
        CountryCodeFragment().run {
            listener?.let { setCountryCodeListener(listener) }
            transactor.showBottomSheet(
                bottomSheet = this,
                bundle = null,
                tag = screenName,
                addToBackStack = false
            )
        }
    }

    /**
     * The group goes through the constructor rather than the bundle, and a null group is passed on
     * as is.
     */
    fun openDealsGroup(group: ComboGroup?) {
        GroupDealsFragment(group).run {
            transactor.showBottomSheet(
                bottomSheet = this,
                bundle = null,
                tag = screenName,
                addToBackStack = false
            )
        }
    }

    /**
     * Adds the caller-built sheet above the content already in containerId instead of replacing
     * it, with a back-stack entry named after screenName, so back removes it and shows what lies
     * below. openForgotPasswordEmail works the same way.
     */
    fun openForgotPassword(m: FragmentManager?, forgotPasswordFragment: ForgotPasswordFragment, containerId: Int) {
        transactor.addBottomSheet(m, forgotPasswordFragment, bundle = null, containerId = containerId, tag = forgotPasswordFragment.screenName, addToBackStack = true, animate = true)
    }

    fun openForgotPasswordEmail(m: FragmentManager?, forgotPasswordEmailFragment: OpenEmailFragment, containerId: Int) {
        transactor.addBottomSheet(m, forgotPasswordEmailFragment, bundle = null, containerId = containerId, tag = forgotPasswordEmailFragment.screenName, addToBackStack = true, animate = true)
    }

    /**
     * Handled like openTracker: the back stack is cleared, then this screen becomes its one entry.
     */
    fun openGame() {
        GameFragment().run {
            transactor.replaceFragmentAfterPop(
                this,
                bundle = null,
                containerId = R.id.flContainer,
                tag = screenName,
                addToBackStack = true
            )
        }
    }

    fun openGameRules() {
        RulesFragment().run {
            transactor.showBottomSheet(
                this,
                bundle = null,
                tag = screenName,
                addToBackStack = false
            )
        }
    }

    /**
     * toMutableList copies products into a new list, so changes the screen makes to that list do
     * not reach the caller's list. The request code depends on half: true gives 22 and false gives
     * 18, the same code openDeal uses, so a target opening both cannot tell their results apart by
     * code alone.
     */
    fun openHalfAndHalf(fragment: Fragment?, products: List<Product>, half: Boolean = false, position: Int = 0) {
        run {
            HalfAndHalfFragment(products.toMutableList<Product?>(), half, position)
        }.run {
            setTargetFragment(fragment, if (half) 22 else 18)
            transactor.showBottomSheet(
                this,
                bundle = null,
                tag = screenName,
                addToBackStack = false
            )
        }
    }

    /**
     * Clears the back stack and replaces the main container without adding an entry, so the back
     * stack is left empty.
     */
    fun openHome() {
        HomeFragment().run {
            transactor.replaceFragmentAfterPop(
                this,
                bundle = null,
                containerId = R.id.flContainer,
                tag = screenName,
                addToBackStack = false
            )
        }
    }

    /**
     * The invoice goes through the constructor, null by default, and results reach fragment under
     * request code 21.
     */
    fun openInvoice(fragment: Fragment?, invoice: Invoice? = null) {
        InvoiceFragment(invoice).run {
            setTargetFragment(fragment, 21)
            transactor.showBottomSheet(
                bottomSheet = this,
                bundle = null,
                tag = screenName,
                addToBackStack = false
            )
        }
    }

    /**
     * openTracker is stored as "active_order"; as with openHome, the back stack ends up empty.
     */
    fun openLanding(openTracker: Boolean = false) {
        LandingFragment().run {
            transactor.replaceFragmentAfterPop(
                this,
                bundleOf("active_order" to openTracker),
                R.id.flContainer,
                screenName,
                false
            )
        }
    }

    /**
     * Replaces the main container without popping, adding an entry named after screenName so back
     * returns to the previous screen; openMenu behaves the same.
     */
    fun openLoyalty() {
        LoyaltyFragment().run {
            transactor.replaceFragment(
                this,
                bundle = null,
                containerId = R.id.flContainer,
                tag = screenName,
                addToBackStack = true
            )
        }
    }

    fun openMenu() {
        MenuFragment().run {
            transactor.replaceFragment(
                this,
                bundle = null,
                containerId = R.id.flContainer,
                tag = screenName,
                addToBackStack = true
            )
        }
    }

    /**
     * Placed in the menu's search container without animation or back-stack entry; the menu's
     * navigation icon leaves the search.
     */
    fun openSearch(m: FragmentManager?, @IdRes containerId: Int) {
        SearchFragment().run {
            // The tag is the class's simple name rather than screenName, so any lookup by tag must
            // use that name.
            transactor.addFragment(m, this, bundle = null, containerId = containerId, tag = javaClass.simpleName, addToBackStack = false, animate = false)
        }
    }

    fun openAddressList() {
        AddressesFragment().run {
            transactor.showBottomSheet(
                bottomSheet = this,
                bundle = null,
                tag = screenName,
                addToBackStack = false
            )
        }
    }

    fun openDeal(fragment: Fragment?, combo: Combo) {
        // newInstance receives combo.copy() instead of the caller's object, and results reach
        // fragment under request code 18.
        ComboDealsFragment.newInstance(combo.copy()).run {
            setTargetFragment(fragment, 18)
            // showBottomSheet assigns its bundle as the sheet's arguments, so passing the sheet's
            // own arguments keeps what newInstance put there, where null would discard them.
            transactor.showBottomSheet(
                bottomSheet = this,
                bundle = arguments,
                tag = screenName,
                addToBackStack = false
            )
        }
    }

    fun openProduct(fragment: Fragment?, product: Product, pan: Pan?, position: Int?) {
        // The sheet receives product.copy() instead of the caller's object; pan and position may
        // be null, and results reach fragment under request code 17.
        ProductFragment(
            product = product.copy(),
            pan = pan,
            selectedPosition = position
        ).run {
            setTargetFragment(fragment, 17)
            transactor.showBottomSheet(
                this,
                bundle = null,
                tag = screenName,
                addToBackStack = false
            )
        }
    }

    fun openProductWithoutPan(fragment: Fragment?, product: Product, position: Int? = null) {
        // Delegates to openProduct with pan set to null.
        openProduct(fragment, product, null, position)
    }

    fun openProductGroup(group: ProductGroup?) {
        run {
            ProductGroupFragment(group)
        }.run {
            transactor.showBottomSheet(
                this,
                bundle = null,
                tag = screenName,
                addToBackStack = false
            )
        }
    }

    /**
     * title is handed over as the picker's title. 16 is the request code toward parentFragment, which,
     * unlike the targets in the other openers, cannot be null here.
     */
    fun openMenuProducts(parentFragment: Fragment, products: List<Product>, index: Int, pan: Pan? = null, title: String? = null) {
        run {
            ProductPickerFragment(products.toMutableList<Product?>(), index, pan, title = title)
        }.apply {
            setTargetFragment(parentFragment, 16)
        }.run {
            transactor.showBottomSheet(
                bottomSheet = this,
                bundle = null,
                tag = screenName,
                addToBackStack = false
            )
        }
    }
}
