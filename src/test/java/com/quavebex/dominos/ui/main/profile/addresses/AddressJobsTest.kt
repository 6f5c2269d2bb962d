/*
 * Exercises the profile's addresses tab of MainActivity under Robolectric, signed in and with
 * location permissions granted. It covers adding an address by search or by a long press on the
 * map, the store check that refuses an address, editing a row, and deleting one after
 * confirmation. Setup opens the drawer's profile item, taps the fourth tab and waits until the
 * single stored address is listed, so every test starts from that one row. Pickers, forms and
 * dialogs are found through every nested child fragment manager, and results are checked against
 * the backend's address list as "name: store" strings.
 */
package com.quavebex.dominos.ui.main.profile.addresses

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppPreferences
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.auth.SignInRequest
import com.quavebex.dominos.io.network.ApiInterface
import com.quavebex.dominos.ui.main.activity.MainActivity
import com.quavebex.dominos.ui.main.dialog.ConfirmDialog
import com.quavebex.dominos.ui.main.dialog.ConfirmationDialog
import com.quavebex.dominos.ui.main.profile.addresses.add.AddAddressFragment
import com.quavebex.dominos.ui.main.profile.addresses.detail.AddressDetailFragment
import com.quavebex.dominos.ui.main.profile.base.ProfileBaseFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.StartApp.Companion.find
import start.StartApp.Companion.startBackend
import start.StartApp.Companion.stopApp
import start.StartApp.Companion.tap
import start.StartApp.Companion.tapDrawerItem
import start.StartApp.Companion.waitFor
import tabs.ProfileTab

/** From the start, signed in: drawer profile → addresses tab; add by search and by map press, edit, delete, a refused address. */
@RunWith(RobolectricTestRunner::class)
class AddressJobsTest {
    private lateinit var activity: MainActivity
    private val api get() = GlobalContext.get().get<ApiInterface>()

    @Before
    fun start() {
        startBackend()
        // Location permissions are granted up front so the map and address pickers do not stop for
        // a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Unlike the profile tests, the session exists before the activity is built here.
        api.signIn(SignInRequest("user@example.com", "Password1")).blockingGet()
        AppPreferences(RuntimeEnvironment.getApplication()).setLogin("1")
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor(500) { false }
        activity.tapDrawerItem(R.id.profileTab)
        click(sheet<ProfileBaseFragment>().requireView().find(TabLayout::class.java)!!.getTabAt(ProfileTab.FOURTH.position)!!.view)
        // The account starts with one stored address, so setup waits until exactly that row is
        // listed.
        waitFor { rows() == 1 }
    }

    @After
    fun stop() = stopApp()

    /**
     * Each stored address becomes "friendly name: store name", for example "Home: Syntagma". The
     * non-null assertions fail the test if the list or an entry is missing.
     */
    private fun stored() = api.myAddresses().blockingGet().addresses!!.map { "${it!!.friendlyName}: ${it.storeName}" }

    /**
     * Depth first: each fragment is followed by all of its descendants, so a dialog or map
     * attached to a child manager is included.
     */
    private fun all(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }

    /**
     * Waits for a resumed fragment of type T and returns the last resumed one in that order. If
     * none appears, last throws.
     */
    private inline fun <reified T : Fragment> sheet(): T = waitFor { all(activity.supportFragmentManager.fragments).any { it is T && it.isResumed } }
        .let { all(activity.supportFragmentManager.fragments).filterIsInstance<T>().last { it.isResumed } }

    private fun tab() = sheet<ProfileAddressesFragment>()

    private fun list() = tab().requireView().findViewById<RecyclerView>(R.id.addressesList)

    private fun rows() = list().adapter?.itemCount ?: 0

    /** Scrolls [view] into sight as a user would, then presses it. */
    private fun click(view: View) {
        view.tap()
        // The 700 ms pause lets the press's navigation or request finish before the next step.
        waitFor(700) { false }
    }

    private fun RecyclerView.row(i: Int): View {
        // Unlike a plain scroll, this first waits until the adapter has row i, since lists fill in
        // after a request.
        waitFor { (adapter?.itemCount ?: 0) > i }
        scrollToPosition(i)
        waitFor { findViewHolderForAdapterPosition(i) != null }
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun Fragment.find(id: Int): View = requireView().findViewById(id)

    private fun Fragment.type(id: Int, text: String) = (find(id) as TextInputLayout).editText!!.setText(text)

    /** The picked address goes on to the store check and the detail form, saved once a name and phone are given. */
    private fun saveFromPicker(picker: AddAddressFragment, name: String) {
        // The save is only pressed once the picked address has filled the input.
        waitFor { (picker.find(R.id.addressInput) as EditText).text.isNotEmpty() }
        click(picker.find(R.id.saveButton))
        // A store serves the address, so the detail form opens; name and phone are filled before
        // saving.
        val form = sheet<AddressDetailFragment>()
        form.type(R.id.nameInput, name)
        form.type(R.id.phoneInput, "6900000001")
        waitFor(700) { false }
        click(form.find(R.id.saveButton))
    }

    private fun search(text: String): AddAddressFragment {
        click(tab().find(R.id.addButton))
        val picker = sheet<AddAddressFragment>()
        (picker.find(R.id.addressInput) as EditText).setText(text)
        click((picker.find(R.id.addressesRecycler) as RecyclerView).row(0))
        return picker
    }

    @Test
    fun addsAnAddressBySearchAndOneByMapPressEachWithItsStore() {
        // A searched address is saved as the second stored entry, with its store.
        saveFromPicker(search("Panepistimiou"), "Work")
        waitFor { stored().size == 2 }
        assertEquals(listOf("Home: Syntagma", "Work: Syntagma"), stored())
        click(tab().find(R.id.addButton))
        val picker = sheet<AddAddressFragment>()
        // Exactly one map fragment sits inside the picker's children. The long press there picks a
        // point, and its store is asserted below.
        all(picker.childFragmentManager.fragments).filterIsInstance<SupportMapFragment>().single()
            .getMapAsync { it.longClick(LatLng(37.9431, 23.6481)) }
        saveFromPicker(picker, "Port")
        waitFor { stored().size == 3 }
        assertEquals(listOf("Home: Syntagma", "Work: Syntagma", "Port: Piraeus"), stored())
        assertEquals("Port", list().row(2).findViewById<TextView>(R.id.friendlyNameText).text.toString())
    }

    @Test
    fun anAddressNoStoreDeliversToIsRefused() {
        val picker = search("Egnatia")
        waitFor { (picker.find(R.id.addressInput) as EditText).text.isNotEmpty() }
        click(picker.find(R.id.saveButton))
        // With no store for the address, the picker stays open, a message is shown and no detail
        // form opens, so nothing is stored.
        waitFor(1500) { false }
        assertTrue(picker.isResumed)
        assertEquals("No store delivers to this address", (sheet<ConfirmDialog>().find(R.id.messageText) as TextView).text.toString())
        assertTrue(all(activity.supportFragmentManager.fragments).none { it is AddressDetailFragment })
        assertEquals(listOf("Home: Syntagma"), stored())
        // Typed by hand in the same sheet: a refused address, then one a store serves is saved and listed.
        click(sheet<ConfirmDialog>().find(R.id.positiveButton))
        // The manual path opens the detail form directly and shows the store check's result only
        // when saving.
        click(picker.find(R.id.manualAddressButton))
        val form = sheet<AddressDetailFragment>()
        form.type(R.id.nameInput, "Work")
        form.type(R.id.phoneInput, "6900000001")
        fun save(vararg address: String) {
            // zip pairs the street, number, postcode and area inputs with the given strings in
            // that order.
            listOf(R.id.streetInput, R.id.numberInput, R.id.poCodeInput, R.id.areaInput).zip(address).forEach { form.type(it.first, it.second) }
            waitFor(700) { false }
            click(form.find(R.id.saveButton))
        }
        // The first address is refused; its dialog is dismissed, and the same form then saves a
        // served address.
        save("Egnatia", "100", "546 30", "Kentro")
        click(sheet<ConfirmDialog>().find(R.id.positiveButton))
        save("Panepistimiou", "20", "106 72", "Kolonaki")
        waitFor { rows() == 2 }
        assertEquals(listOf("Home: Syntagma", "Work: Syntagma"), stored())
        assertEquals("Work", list().row(1).findViewById<TextView>(R.id.friendlyNameText).text.toString())
    }

    @Test
    fun aRowIsEditedAndTheTrashDeletesAfterOk() {
        // Tapping a row opens it in the detail form, and saving replaces the name while keeping
        // the store.
        click(list().row(0))
        val form = sheet<AddressDetailFragment>()
        form.type(R.id.nameInput, "Flat")
        waitFor(700) { false }
        click(form.find(R.id.saveButton))
        waitFor { stored() == listOf("Flat: Syntagma") }
        assertEquals(listOf("Flat: Syntagma"), stored())
        assertEquals("Flat", list().row(0).findViewById<TextView>(R.id.friendlyNameText).text.toString())
        click(list().row(0).findViewById(R.id.trashButton))
        // The address stays stored until the dialog's right button is tapped; the empty state then
        // shows.
        val dialog = sheet<ConfirmationDialog>()
        assertEquals(listOf("Flat: Syntagma"), stored())
        click(dialog.find(R.id.rightButton))
        waitFor { stored().isEmpty() }
        assertEquals(emptyList<String>(), stored())
        assertTrue(tab().find(R.id.emptyState).isShown)
    }
}
