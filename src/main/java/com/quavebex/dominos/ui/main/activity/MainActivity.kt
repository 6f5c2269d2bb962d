/*
 * Hosts the main screen: it binds the layout, sets up the toolbar and drawer, opens a first
 * destination chosen from session state, and then handles any verify link in the launching intent.
 * A verify link's token goes to presenter.validateAuth with autoSignIn as its callback, and
 * autoSignIn reads the stored validation message and flag through sessionManager to show the
 * result. Push registration is driven by onLoginStateChanged and onNotificationPermissionResult,
 * which both end in registerDevice once notifications are allowed or granted. The auth observers
 * are attached in initViews.
 */
package com.quavebex.dominos.ui.main.activity

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.auth.ValidateAuthRequest
import com.quavebex.dominos.io.models.basket.CreatedOrder
import com.quavebex.dominos.io.models.notification.DeviceRequest
import com.quavebex.dominos.ui.base.BaseActivity
import com.quavebex.dominos.ui.base.BasePresenter
import com.quavebex.dominos.ui.main.dialog.ConfirmDialog
import app.databinding.BaseActivityBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : BaseActivity(), MainView {

    /**
     * The instance is resolved lazily through Koin and is the one createPresenter hands to the
     * base class.
     */
    val presenter: MainViewModel by viewModel()

    override fun createPresenter(): BasePresenter = presenter

    override val layoutResId: Int get() = R.layout.activity_main

    override fun setupViews() {
        super.setupViews()

        setActionBarSubtitle("")
        invalidateOptionsMenu()
    }

    /**
     * A denial does nothing, and because onLoginStateChanged stores the permission flag before
     * asking, the request is not repeated.
     */
    override fun onNotificationPermissionResult(granted: Boolean) {
        if (granted) {
            registerDevice()
        }
    }

    override fun initViews() {
        super.initViews()
        observeViewModel()
        setBackPressEnabled(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding is stored before the action bar is set; if toolbarBinding is null, no
        // support action bar is installed.
        val binding = DataBindingUtil.setContentView<BaseActivityBinding>(this, R.layout.activity_main)
        this.binding = binding
        setSupportActionBar(binding.toolbarBinding?.toolbar)
        setupDrawerAndToolbar()

        // The flag is compared with true because it may be null, and it is cleared before
        // navigating, so the profile tab opens only once per request.
        if (sessionManager.getOpenProfile() == true) {
            sessionManager.setOpenProfile(false)
            navigator.openProfileTab()
        } else if (sessionManager.isLoggedIn()) {
            sessionManager.enableInAppMessages()
            navigator.openLanding(true)
        } else {
            // Only the guest branch calls onLoginStateChanged here, so guests also get the
            // notification check on start.
            navigator.openHome()
            onLoginStateChanged()
        }

        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent?) {
        val appLinkAction = intent?.action
        val appLinkData = intent?.data

        // For example, a path "/a/verify/abc" splits into ["/a", "abc"] and sends token "abc". A
        // path without "/verify/" gives a single part, so no request is made, but the validate
        // flag is still reset and the intent is still cleared.
        if (Intent.ACTION_VIEW == appLinkAction && (appLinkData?.encodedPath?.length ?: 0) > 0) {
            sessionManager.setAccountValidate(false)
            val parts = appLinkData?.encodedPath?.split("/verify/")
            parts?.getOrNull(1)?.let { presenter.validateAuth(ValidateAuthRequest(it)) { autoSignIn() } }
            // With the action blanked and the data removed, handling the same intent again fails
            // the ACTION_VIEW check and does nothing.
            intent?.apply {
                action = ""
                data = null
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    private fun observeViewModel() {
        presenter.apply {
            authLiveData.run {
                data.observe(this@MainActivity, authObserver)
                error.observe(this@MainActivity, statusObserver)
            }
        }
    }

    override fun onOrderCreated(order: CreatedOrder) {

    }

    override fun showErrorMessage(error: String) {
        dialogManager.showMessage(error)
    }

    override fun showError(message: String) {
        dialogManager.showMessageWithCallback(message)
    }

    override fun onLoginStateChanged() {
        // When notifications are allowed, registration runs on every call. Otherwise, the
        // permission is asked for only if the stored flag is false, and the flag is set first.
        if (notificationsAllowed()) {
            registerDevice()
        } else {
            if (!sessionManager.hasNotificationPermission()) {
                sessionManager.setNotificationPermission(true)
                presenter.requestNotificationPermission(this)
            }
        }
    }

    override fun showProgress() {
        setRefreshing(true)
    }

    override fun hideProgress() {
        setRefreshing(false)
    }

    /**
     * Returns false if the service is missing, app notifications are off, or any channel has
     * importance NONE; an app with no channels returns true.
     */
    private fun notificationsAllowed(): Boolean {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        return if (notificationManager?.areNotificationsEnabled() == true) {
            val channels = notificationManager.notificationChannels

            channels.forEach {
                if (it.importance == NotificationManager.IMPORTANCE_NONE) return false
            }

            true
        } else {
            false
        }
    }

    private fun registerDevice() {
        deviceController.fetchPushToken(this) {
            val registerRequest = DeviceRequest().getDeviceRequest(it)
            presenter.registerDevice(registerRequest)
        }
    }

    private fun autoSignIn() {
        // Both values are read when the dialog is built; only a positive click after a successful
        // validation opens the landing screen.
        val message = sessionManager.getAccountValidationMessage()
        val verifySuccessful = sessionManager.hasAccountValidate()

        dialogManager.showMessageWithCallback(message, object : ConfirmDialog.ConfirmDialogListener {
            override fun onPositiveClick() {
                if (verifySuccessful) {
                    navigator.openLanding(true)
                }
            }

            override fun onNegativeClick() {

            }
        })
    }
}
