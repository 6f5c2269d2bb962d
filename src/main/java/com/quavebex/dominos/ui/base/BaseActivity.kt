/*
 * Provides the shared base for drawer-and-toolbar screens. onCreate starts dependency injection,
 * attaches the subclass's presenter, sets the layout and runs a minimum-version check. onStart and
 * onResume refresh login-dependent drawer items and show the rooted-device or forced-update
 * dialog. Drawer wiring and the preference listener only start when a subclass calls
 * setupDrawerAndToolbar. After that, a change to the "login" preference re-evaluates drawer
 * visibility and calls onLoginStateChanged. Most view helpers reach views through a safe cast of
 * binding to BaseActivityBinding, so they do nothing when binding is null or of another type.
 */
package com.quavebex.dominos.ui.base

import analytics.Analytics
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.OnLifecycleEvent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.quavebex.dominos.R
import com.quavebex.dominos.controllers.device.AppUpdateController
import com.quavebex.dominos.di.AppModule
import com.quavebex.dominos.ui.main.dialog.ConfirmDialog
import app.databinding.BaseActivityBinding
import di.KoinStarter
import disposables.DisposableBag
import logging.ErrorReporter
import keyboard.KeyboardUtils
import locale.LocaleManager
import ui.messages.SnackbarHelper
import app.navigation.AppNavigator
import cookies.CookieJarStore
import org.koin.android.ext.android.inject
import app.prefs.AppPreferences
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import navigation.Navigator
import utils.CallLauncher
import utils.FeatureFlags
import utils.IntentLauncher
import utils.RootDetector
import utils.setDebouncedOnClickListener

/**
 * The activity registers itself as its own lifecycle observer, so initViews runs on ON_CREATE and
 * removeObservers on ON_DESTROY; subclasses supply the presenter and layout.
 */
abstract class BaseActivity : AppCompatActivity(),
    MvpView,
    LifecycleOwner,
    LifecycleObserver,
    DrawerLayout.DrawerListener {

    /**
     * Advanced by hand through CREATED, STARTED, RESUMED and DESTROYED in the matching callbacks;
     * addObserver and attachView receive the activity's own lifecycle, not this registry.
     */
    private var lifecycleRegistry: LifecycleRegistry? = null

    protected abstract fun createPresenter(): BasePresenter

    /**
     * Zero makes onCreate skip setContentView.
     */
    abstract val layoutResId: Int

    /**
     * Assigned by subclasses; only a BaseActivityBinding gives the drawer, toolbar, progress and
     * swipe-refresh helpers below something to act on.
     */
    protected var binding: ViewDataBinding? = null

    private var navigationIcon: Drawable? = null

    private val disposables = DisposableBag()

    /**
     * Holds the current network subscription so hideLoading can dispose it before subscribing
     * again and onDestroy can end it.
     */
    private var networkDisposable: Disposable? = null

    /**
     * These are resolved on first access, so none of them may be read before KoinStarter.start has
     * run at the top of onCreate.
     */
    private val networkState: Observable<Boolean> by inject()
    val sessionManager: AppPreferences by inject()
    val dataStore: Navigator by inject()
    val trackingManager: CookieJarStore by inject()
    val dialogManager: SnackbarHelper by inject()
    val navigator: AppNavigator by inject()
    val deviceController: AppUpdateController by inject()
    val consentManager: Analytics by inject()

    /**
     * When false, showConfirmMessage ignores the back press, though onBackPressed still closes an
     * open drawer first.
     */
    private var backPressEnabled = true

    /**
     * Kept as one field so the same instance can be handed to a dialog the system recreated, see
     * onCreate.
     */
    private val exitListener = object : ConfirmDialog.ConfirmDialogListener {

        override fun onPositiveClick() {
            finish()
        }

        override fun onNegativeClick() {}
    }

    /**
     * Built once on first use, taking the drawer layout and toolbar from binding at that moment; a
     * later change of binding is not picked up.
     */
    private val drawerToggle by lazy {
        ActionBarDrawerToggle(
            this,
            (binding as? BaseActivityBinding)?.drawerLayout,
            (binding as? BaseActivityBinding)?.toolbarBinding?.toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_closed
        )
    }

    /**
     * Stored in a field so the exact instance registered in setupDrawerAndToolbar can be
     * unregistered in onDestroy and before recreate.
     */
    private val preferenceListener = SharedPreferences.OnSharedPreferenceChangeListener { sp, key ->
        onPreferenceChanged(sp, key)
    }

    /**
     * Replaces the base context before the activity uses it, which is why changeLanguage has to
     * recreate the activity for a new language to be applied.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleManager.wrapContext(newBase))
    }

    /**
     * Runs only because registerLifecycleObserver adds this activity as an observer; an override
     * of that method that skips super stops setupViews from being called.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    open fun initViews() {
        setupViews()
    }

    open fun setupViews() {
        //Override to initialize views and logic
    }

    /**
     * Pairs with registerLifecycleObserver so the activity does not stay registered on its own
     * lifecycle after ON_DESTROY.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun removeObservers() {
        lifecycle.removeObserver(this@BaseActivity)
    }

    /**
     * Order matters: Koin starts before any injected field is read, and the exit dialog listener
     * is restored only after super.onCreate has rebuilt the fragments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        KoinStarter.start(listOf(AppModule.createAppModule(this)))
        // Reuses an existing registry if one is set; on a fresh instance it is null here and a new
        // one is created.
        lifecycleRegistry = (lifecycleRegistry ?: LifecycleRegistry(this))

        super.onCreate(savedInstanceState)
        // An exit dialog the system rebuilt (rotation, language change) gets its listener back.
        (supportFragmentManager.findFragmentByTag(EXIT_DIALOG_TAG) as? ConfirmDialog)?.initialListener = exitListener
        registerLifecycleObserver()

        val presenter: BasePresenter = createPresenter()

        presenter.attachView(
            this,
            lifecycle
        )
        if (layoutResId != 0) {
            setContentView(layoutResId)
        }

        lifecycleRegistry?.currentState = Lifecycle.State.CREATED

        // The callback shows the force-update dialog whenever checkMinVersion invokes it; onResume
        // separately decides from the stored force-update version.
        deviceController.checkMinVersion(sessionManager) {
            showForceUpdateDialog()
        }
        sessionManager.setAppVersion("5.6.1")
    }

    open fun registerLifecycleObserver() {
        lifecycle.addObserver(this@BaseActivity)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    /**
     * Listener and network subscription are released before teardown; the registry is marked
     * DESTROYED last.
     */
    override fun onDestroy() {
        sessionManager.unregisterPreferenceListener(preferenceListener)
        networkDisposable?.dispose()
        super.onDestroy()
        lifecycleRegistry?.currentState = Lifecycle.State.DESTROYED
    }

    /**
     * The rooted-device dialog takes precedence: the force-update check runs only when the device
     * is not reported as rooted.
     */
    override fun onResume() {
        super.onResume()

        if (!showRootedDeviceDialog()) {
            showForceUpdateDialog()
        }
        lifecycleRegistry?.currentState = Lifecycle.State.RESUMED
    }

    /**
     * Refreshing on every start makes a login done on another screen show in the drawer on return.
     */
    override fun onStart() {
        super.onStart()
        lifecycleRegistry?.currentState = Lifecycle.State.STARTED

        refreshLoginDependentViews()
    }

    override fun onStop() {
        super.onStop()
        createPresenter().detachView()
    }

    /**
     * Disposes any previous subscription and subscribes again, so repeated calls keep one live
     * subscription. With distinctUntilChanged, emissions true, true, false call onNetworkConnected
     * once and onNetworkLost once. Stream errors go to ErrorReporter.
     */
    override fun hideLoading() {
        networkDisposable?.dispose()
        disposables.add(networkState.distinctUntilChanged().subscribe({ hasNetwork ->
            if (hasNetwork) onNetworkConnected()
            else onNetworkLost()
        }, { e -> ErrorReporter.report(e) }).also { networkDisposable = it })
    }

    /**
     * Toggles the separate progress view, not the swipe-refresh spinner.
     */
    override fun setRefreshing(active: Boolean) {
        (binding as? BaseActivityBinding)?.progressBinding?.progressView?.isVisible = active
    }

    open fun onLoginStateChanged() {

    }

    fun setBackPressEnabled(enabled: Boolean) {
        backPressEnabled = enabled
    }

    /**
     * Hides the soft keyboard on every path that calls finish, including the exit dialog's
     * positive button.
     */
    override fun finish() {
        KeyboardUtils.hideKeyboard(this@BaseActivity)
        super.finish()
    }

    /**
     * Runs the MvpView default first, then shows the connection-lost message through the snackbar
     * helper.
     */
    override fun onNetworkLost() {
        super.onNetworkLost()
        dialogManager.showConfirmMessage(resources.getString(R.string.err_internet_connection_lost), false)
    }

    /**
     * Only the "login" key is handled; any other key, or a null key, falls through the when
     * without effect. On that key, in-app messages are enabled, drawer visibility is refreshed,
     * and subclasses are then notified.
     */
    private fun onPreferenceChanged(sharedPrefs: SharedPreferences, key: String?) {
        when (key) {
            "login" -> {
                sessionManager.enableInAppMessages()
                refreshLoginDependentViews()
                onLoginStateChanged()
            }
        }
    }

    fun changeLanguage(lang: String) {
        LocaleManager.setLanguage(this, lang)
        applyLanguageAndRecreate()
    }

    /**
     * Unregistering first stops the outgoing instance from reacting to preference changes; the new
     * instance listens again only once it calls setupDrawerAndToolbar.
     */
    fun applyLanguageAndRecreate() {
        sessionManager.unregisterPreferenceListener(preferenceListener)
        recreate()
    }

    /**
     * Tracker and profile tab depend only on login state; the other entries depend only on
     * FeatureFlags. Example: with only isTrialMode true, the about, privacy and terms items show,
     * while legal notice, the twitter button, the game item and the promo banner are hidden.
     */
    fun refreshLoginDependentViews() {
        val contentBinding = (binding as? BaseActivityBinding)?.contentBinding
        val navigationItems = contentBinding?.navigationMenu
        val appVariant = FeatureFlags
        contentBinding?.trackerItem?.isVisible = sessionManager.isLoggedIn()
        contentBinding?.profileTab?.isVisible = sessionManager.isLoggedIn()

        navigationItems?.aboutItem?.isVisible = appVariant.isGuestMode ||
                appVariant.isTrialMode ||
                appVariant.isOfflineMode
        navigationItems?.legalNoticeItem?.isVisible = appVariant.isGuestMode
        navigationItems?.privacyItem?.isVisible = appVariant.isGuestMode ||
                appVariant.isTrialMode ||
                appVariant.isOfflineMode
        navigationItems?.termsItem?.isVisible = appVariant.isGuestMode ||
                appVariant.isTrialMode
        contentBinding?.twitterButton?.isVisible = appVariant.isOfflineMode ||
                appVariant.isLegacyCheckout ||
                appVariant.isPromoVisible ||
                appVariant.isNewMenu
        contentBinding?.gameItem?.isVisible = appVariant.isLegacyCheckout ||
                appVariant.isLoyaltyEnabled ||
                appVariant.isPromoVisible
        contentBinding?.loyaltyItem?.isVisible = true
        contentBinding?.promoBanner?.isVisible = appVariant.isPromoVisible
    }

    /**
     * Call after binding is a BaseActivityBinding. It turns off the toggle's own drawer indicator
     * and shows the side-menu drawable instead. It then routes toolbar navigation clicks to
     * opening or closing the drawer, starts listening for preference changes and binds every
     * drawer item.
     */
    fun setupDrawerAndToolbar() {
        val baseBinding = binding as? BaseActivityBinding

        baseBinding?.drawerLayout?.addDrawerListener(this@BaseActivity)

        drawerToggle.isDrawerIndicatorEnabled = false
        navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_side_menu)
        drawerToggle.setHomeAsUpIndicator(navigationIcon)
        drawerToggle.syncState()
        bindToolbarNavigation()
        registerPreferenceListener()
        bindNavigationClicks()
    }

    private fun registerPreferenceListener() {
        sessionManager.registerPreferenceListener(preferenceListener)
    }

    /**
     * Public so a subclass can restore drawer toggling after replacing the handler with
     * setNavigationClickListener.
     */
    fun bindToolbarNavigation() {
        drawerToggle.setToolbarNavigationClickListener { view -> onNavigationButtonClick(view) }
    }

    /**
     * Toggles the start drawer; with no drawer layout, isDrawerOpen compares as not true, so
     * openDrawer runs and does nothing.
     */
    private fun onNavigationButtonClick(view: View) {
        val drawerLayout = (binding as? BaseActivityBinding)?.drawerLayout
        if (drawerLayout?.isDrawerOpen(GravityCompat.START) == true) {
            closeDrawer()
        } else {
            openDrawer()
        }
    }

    fun setNavigationClickListener(listener: View.OnClickListener) {
        drawerToggle.setToolbarNavigationClickListener(listener)
    }

    private fun openDrawer() {
        val drawerLayout = (binding as? BaseActivityBinding)?.drawerLayout
        drawerLayout?.openDrawer(GravityCompat.START)
    }

    private fun closeDrawer() {
        val drawerLayout = (binding as? BaseActivityBinding)?.drawerLayout
        drawerLayout?.closeDrawer(GravityCompat.START)
    }

    /**
     * Each item closes the drawer before navigating. Items that depend on a session check
     * isLoggedIn at click time, so a login made after binding is honoured.
     */
    private fun bindNavigationClicks() {
        val contentBinding = (binding as? BaseActivityBinding)?.contentBinding
        val navigationMenu = contentBinding?.navigationMenu

        contentBinding?.accountItem?.setDebouncedOnClickListener {
            closeDrawer()
            if (sessionManager.isLoggedIn())
                navigator.openLanding()
            else
                navigator.openSignIn()
        }

        contentBinding?.trackerItem?.setDebouncedOnClickListener {
            closeDrawer()
            navigator.openTracker()
        }

        contentBinding?.profileTab?.setDebouncedOnClickListener {
            closeDrawer()
            navigator.openProfileTab()
        }

        contentBinding?.gameItem?.setDebouncedOnClickListener {
            closeDrawer()
            // Guests are sent to sign-in with the argument true, unlike the account item, which
            // calls it without an argument.
            if (sessionManager.isLoggedIn())
                navigator.openGame()
            else
                navigator.openSignIn(true)
        }

        // The string passed to openWebFragment selects which page the web fragment opens.
        navigationMenu?.legalNoticeItem?.setDebouncedOnClickListener {
            closeDrawer()
            navigator.openWebFragment("legal_notice")
        }

        navigationMenu?.privacyItem?.setDebouncedOnClickListener {
            closeDrawer()
            navigator.openWebFragment("data_privacy")
        }

        navigationMenu?.termsItem?.setDebouncedOnClickListener {
            closeDrawer()
            navigator.openWebFragment("t_c")
        }

        contentBinding?.loyaltyItem?.setDebouncedOnClickListener {
            closeDrawer()
            if (sessionManager.isLoggedIn())
                // Logged-in users go to the profile tab with the argument 4; guests go to the
                // loyalty screen.
                navigator.openProfileTab(4)
            else
                navigator.openLoyalty()
        }

        // The contact and social buttons pass DEBOUNCE_CLICK_INTERVAL_MS explicitly, while the
        // drawer items above rely on the listener's default interval.
        contentBinding?.callButton?.setDebouncedOnClickListener(
            DEBOUNCE_CLICK_INTERVAL_MS
        ) {
            closeDrawer()
            CallLauncher.call(
                this,
                "10000"
            )
        }

        contentBinding?.facebookButton?.setDebouncedOnClickListener(
            DEBOUNCE_CLICK_INTERVAL_MS
        ) {
            closeDrawer()
            IntentLauncher.openUrl(this, "https://www.facebook.com/ExampleStore")
        }

        contentBinding?.instagramButton?.setDebouncedOnClickListener(
            DEBOUNCE_CLICK_INTERVAL_MS
        ) {
            closeDrawer()
            IntentLauncher.openInstagram(this, "examplestore")
        }

        contentBinding?.twitterButton?.setDebouncedOnClickListener(
            DEBOUNCE_CLICK_INTERVAL_MS
        ) {
            closeDrawer()
            IntentLauncher.openTwitter(this, "ExampleStore")
        }

        contentBinding?.emailButton?.setDebouncedOnClickListener(
            DEBOUNCE_CLICK_INTERVAL_MS
        ) {
            closeDrawer()
            IntentLauncher.openEmail(this, "")
        }

        contentBinding?.whatsappButton?.setDebouncedOnClickListener(
            DEBOUNCE_CLICK_INTERVAL_MS
        ) {
            closeDrawer()
            IntentLauncher.openWhatsApp(this, "")
        }

        contentBinding?.mapsButton?.setDebouncedOnClickListener(
            DEBOUNCE_CLICK_INTERVAL_MS
        ) {
            closeDrawer()
            IntentLauncher.openMaps(this, "")
        }
    }

    /**
     * Shifts the content by the drawer's visible width so the drawer pushes the content aside.
     * Example: a 300 px drawer at slideOffset 0.5 moves the content 150 px. The drawer is brought
     * to front on each slide so it keeps drawing above the moved content.
     */
    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        val translation = slideOffset * drawerView.width
        (binding as? BaseActivityBinding)?.contentView?.translationX = translation
        (binding as? BaseActivityBinding)?.drawerLayout?.apply {
            bringChildToFront(drawerView)
            requestLayout()
        }
    }

    override fun onDrawerOpened(drawerView: View) = Unit

    override fun onDrawerClosed(drawerView: View) = Unit

    override fun onDrawerStateChanged(newState: Int) = Unit

    /**
     * With zero or one back stack entries the exit confirmation is shown; with two or more, the
     * default back handling runs. Nothing happens while backPressEnabled is false.
     */
    private fun showConfirmMessage() {

        if (backPressEnabled) {

            if (supportFragmentManager.backStackEntryCount < 2) {

                // The tag lets onCreate find this dialog after recreation and reattach
                // exitListener.
                dialogManager.showConfirmMessage(
                    resources.getString(R.string.btn_exit_label),
                    true,
                    exitListener,
                    EXIT_DIALOG_TAG
                )
            } else {
                super.onBackPressed()
            }
        }
    }

    /**
     * An open start drawer consumes the press and closes with animation; otherwise the decision
     * passes to showConfirmMessage.
     */
    override fun onBackPressed() {
        // hide the progress indicator
        setRefreshing(false)
        val drawerLayout = (binding as? BaseActivityBinding)?.drawerLayout
        if (drawerLayout?.isDrawerOpen(GravityCompat.START) == true) {
            drawerLayout.closeDrawer(GravityCompat.START, true)
            return
        }
        showConfirmMessage()
    }

    /**
     * Returns the detection result even when the activity is finishing and no dialog is shown. The
     * dialog cannot be cancelled; its only button finishes this activity and those below it with
     * the same affinity.
     */
    private fun showRootedDeviceDialog(): Boolean {
        val rooted = RootDetector.isRooted(this)
        if (rooted && !isFinishing) {
            showConfirmDialog(
                R.string.err_app_rooted,
                R.string.btn_ok,
                DialogInterface.OnClickListener { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    finishAffinity()
                }
            )
        }

        return rooted
    }

    // forces an update when the stored required version is above 141
    open fun showForceUpdateDialog(
        shouldForceUpdate: Boolean = (sessionManager.getForceUpdateVersion() ?: 0L) > 141L
    ) {

        // When no update is required, the value stored under force_update_version is cleared, so a
        // later resume no longer reads it.
        val forceUpdate = shouldForceUpdate

        if (forceUpdate) {
            if (!isFinishing) {
                showConfirmDialog(
                    getString(
                        R.string.err_force_update,
                        getString(R.string.app_name)
                    ),
                    R.string.btn_update,
                    DialogInterface.OnClickListener { dialogInterface, _ ->
                        dialogInterface.dismiss()
                        // Opens the store app when FeatureFlags reports it available, otherwise
                        // the store's web page.
                        if (FeatureFlags.isPlayStoreAvailable) {
                            IntentLauncher.openStoreApp(this)
                        } else {
                            IntentLauncher.openStoreWeb(this)
                        }
                    }
                )
            }
        } else {
            sessionManager.clearByTag("force_update_version")
        }
    }

    /**
     * Builds a non-cancellable dialog titled with the app name. A null positive leaves it without
     * any button, so only code can close it. It is shown only while the activity is not finishing.
     */
    fun showConfirmDialog(
        message: String,
        positive: Int?,
        listener: DialogInterface.OnClickListener
    ) {
        AlertDialog.Builder(this, R.style.BaseAlertDialogTheme).apply {
            setCancelable(false)
            setTitle(R.string.app_name)
            setMessage(message)
            positive?.let { setPositiveButton(positive, listener) }
            if (!isFinishing) this@apply.show()
        }
    }

    /**
     * Same as the String overload, but the message comes from a string resource.
     */
    fun showConfirmDialog(messageRes: Int, positive: Int?, listener: DialogInterface.OnClickListener) {
        AlertDialog.Builder(this, R.style.BaseAlertDialogTheme).apply {
            setCancelable(false)
            setTitle(R.string.app_name)
            setMessage(messageRes)
            positive?.let { setPositiveButton(positive, listener) }
            if (!isFinishing) this@apply.show()
        }
    }

    /**
     * ORs the flag into the current display options so flags set earlier stay on; the subtitle is
     * cleared.
     */
    open fun setActionBarLogo(imageRes: Int) {

        supportActionBar?.apply {
            setDisplayOptions(displayOptions or ActionBar.DISPLAY_USE_LOGO)
            setLogo(imageRes)
            subtitle = null
        }
    }

    open fun setActionBarHomeIcon(iconRes: Int) {

        supportActionBar?.apply {
            setDisplayOptions(displayOptions or ActionBar.DISPLAY_HOME_AS_UP)
            setHomeAsUpIndicator(iconRes)
        }
    }

    /**
     * A null title is shown as an empty string rather than being ignored.
     */
    open fun setActionBarTitle(title: String?) {

        supportActionBar?.apply {
            setDisplayOptions(displayOptions or ActionBar.DISPLAY_SHOW_TITLE)
            setTitle(title.orEmpty())
        }
    }

    /**
     * Also clears any custom view, so the title from the resource is the one displayed.
     */
    open fun setActionBarTitle(titleId: Int) {

        supportActionBar?.apply {
            setDisplayOptions(displayOptions or ActionBar.DISPLAY_SHOW_TITLE)
            setTitle(titleId)
            customView = null
        }
    }

    /**
     * A null subtitle becomes empty; any custom view is cleared as with the resource title.
     */
    open fun setActionBarSubtitle(subtitle: String?) {

        supportActionBar?.apply {
            setDisplayOptions(displayOptions or ActionBar.DISPLAY_SHOW_TITLE)
            this.subtitle = subtitle.orEmpty()
            customView = null
        }
    }

    open fun setActionBarIcon(icon: Drawable?) {

        supportActionBar?.apply {
            setDisplayOptions(displayOptions or ActionBar.DISPLAY_SHOW_HOME)
            setIcon(icon)
        }
    }

    /**
     * A null tint leaves the icon unchanged. API 29 (Q) and later use BlendModeColorFilter, older
     * ones the PorterDuff overload. Both use SRC_ATOP, so the tint colours only the icon's opaque
     * pixels.
     */
    open fun tintNavigationIcon(@ColorInt tint: Int?) {

        if (tint == null) return

        (binding as? BaseActivityBinding)
            ?.toolbarBinding
            ?.toolbar
            ?.navigationIcon
            ?.let { icon ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    icon.colorFilter = BlendModeColorFilter(tint, BlendMode.SRC_ATOP)
                } else {
                    icon.setColorFilter(tint, PorterDuff.Mode.SRC_ATOP)
                }
            }
    }

    // the profile tab always gets the same fixed drawable; the argument is not used
    fun setTitleIcon(@DrawableRes icon: Int) {
        val contentBinding = (binding as? BaseActivityBinding)?.contentBinding

        contentBinding?.profileTab?.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_profile_tab, 0, 0, 0)
    }

    /**
     * Only takes effect when binding is a BaseActivityBinding; disableSwipeRefresh mirrors it.
     */
    fun enableSwipeRefresh() {

        (binding as? BaseActivityBinding)?.swipeRefresh?.isEnabled = true
    }

    fun disableSwipeRefresh() {

        (binding as? BaseActivityBinding)?.swipeRefresh?.isEnabled = false
    }

    /**
     * The listener is set only when binding is a BaseActivityBinding; otherwise the safe call
     * inside apply does nothing.
     */
    fun setOnRefreshListener(listener: SwipeRefreshLayout.OnRefreshListener) {

        (binding as? BaseActivityBinding)
            ?.swipeRefresh
            .apply {
                this?.setOnRefreshListener(listener)
            }
    }

    /**
     * Stops the swipe-refresh spinner, unlike setRefreshing, which toggles the separate progress
     * view.
     */
    fun hideRefreshIndicator() {
        (binding as? BaseActivityBinding)?.swipeRefresh?.isRefreshing = false
    }

    companion object {

        /**
         * Milliseconds passed to the contact and social button listeners.
         */
        private const val DEBOUNCE_CLICK_INTERVAL_MS = 300L
        /**
         * Shared by showConfirmMessage and onCreate; the two uses must match for the exit listener
         * to be restored after recreation.
         */
        private const val EXIT_DIALOG_TAG = "exit"
    }
}
