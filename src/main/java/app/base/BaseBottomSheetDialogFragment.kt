/*
 * A base for Material bottom-sheet dialog fragments that inflates a data-binding layout, attaches
 * an MVP presenter and borrows helpers from the hosting BaseActivity. onCreate pulls the helpers
 * from the activity, onCreateDialog applies the theme and sizes and expands the sheet once it is
 * shown, onCreateView builds the binding and attaches the presenter, and onViewCreated hands off
 * to onViewReady. A shared sheet callback keeps non-collapsible sheets expanded and releases
 * resources when the sheet is hidden. releaseResources, which detaches the presenter and hides the
 * keyboard, is reached from dismiss, the hidden state, onDestroyView, onDestroy and onDetach, so
 * it can run several times for one sheet.
 */
package app.base

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quavebex.dominos.ui.base.BaseActivity
import com.quavebex.dominos.ui.base.BasePresenter
import com.quavebex.dominos.ui.base.MvpView
import cookies.CookieJarStore
import keyboard.KeyboardUtils
import logging.ErrorReporter
import ui.messages.SnackbarHelper
import app.navigation.AppNavigator
import app.prefs.AppPreferences
import disposables.DisposableBag
import navigation.Navigator
import analytics.Analytics

/**
 * Subclasses supply the presenter and createBinding; most helpers cast the host activity to
 * BaseActivity without a check, so the sheet must be shown from a BaseActivity.
 */
abstract class BaseBottomSheetDialogFragment<K : ViewDataBinding, V : MvpView, T : BasePresenter> :
    BottomSheetDialogFragment(), MvpView {

    /**
     * These helper fields stay null until onCreate copies them from the host activity; the private
     * setters stop subclasses from replacing them.
     */
    var snackbarHelper: SnackbarHelper? = null
        private set
    var progressHelper: AppPreferences? = null
        private set
    var navigator: Navigator? = null
        private set
    private var dispatcher: CookieJarStore? = null
    var appNavigator: AppNavigator? = null
        private set
    var analytics: Analytics? = null
        private set
    protected var dialogContainer: ActivityResultLauncher<Intent>? = null
    /**
     * Disposed once, in onDestroyView, after the view is torn down.
     */
    val disposables = DisposableBag()

    /**
     * Null until onCreateView stores the result of createBinding.
     */
    protected var binding: K? = null
        private set

    /**
     * Starts as true; setCollapsible changes it, and isCollapsible reads it unless a subclass
     * overrides that method.
     */
    private var collapsible: Boolean = true

    private var firstLoad: Boolean = true

    /**
     * Set when the dialog is shown; stays null if the dialog has no design_bottom_sheet view.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * Registered in configureBottomSheet; it logs every state change and also steers the sheet in
     * some states.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, @BottomSheetBehavior.State newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_EXPANDED -> ErrorReporter.logger.log("STATE_EXPANDED")
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    // A sheet that may not collapse is pushed back to expanded
                    if (!isCollapsible()) {
                        BottomSheetBehavior.from(bottomSheet).apply { state = BottomSheetBehavior.STATE_EXPANDED }
                    }
                    ErrorReporter.logger.log("STATE_COLLAPSED")
                }
                BottomSheetBehavior.STATE_DRAGGING -> {
                    // When a subclass returns true, any drag snaps the sheet straight back to
                    // expanded.
                    if (shouldExpandOnDrag()) {
                        BottomSheetBehavior.from(bottomSheet).apply { state = BottomSheetBehavior.STATE_EXPANDED }
                    }
                    ErrorReporter.logger.log("STATE_DRAGGING")
                }
                BottomSheetBehavior.STATE_SETTLING -> ErrorReporter.logger.log("STATE_SETTLING")
                BottomSheetBehavior.STATE_HIDDEN -> {
                    ErrorReporter.logger.log("STATE_HIDDEN")
                    // Hiding the sheet detaches the presenter right away, without waiting for the
                    // fragment lifecycle.
                    releaseResources()
                }
                else -> ErrorReporter.logger.log("STATE_UNKNOWN")
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            ErrorReporter.logger.log(slideOffset.toString())
        }
    }

    protected abstract val presenter: T

    /**
     * Uses the runtime class, so each subclass reports its own simple name to analytics in
     * onResume.
     */
    val screenName: String
        get() = this.javaClass.simpleName

    protected abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): K

    open fun onViewReady() {}

    /**
     * When true, the sheet height comes from calculateSheetHeight and the sheet opens expanded;
     * when false, the default height and state are kept.
     */
    open fun shouldUseFullHeight(): Boolean {
        return true
    }

    open fun shouldExpandOnDrag(): Boolean {
        return false
    }

    open fun isCollapsible(): Boolean = collapsible

    /**
     * Clears stored cookies and the session before dismissing and before opening home, so the home screen
     * starts without the old session.
     */
    override fun onLoginRequired() {
        super.onLoginRequired()
        dispatcher?.clear()
        progressHelper?.clearSession()
        dismiss()
        appNavigator?.openHome()
    }

    override fun showError(error: String) {
        snackbarHelper?.showMessageWithCallback(error)
    }

    // Screen height minus a fixed dimension resource
    private fun calculateSheetHeight(): Int {
        val displayMetrics = DisplayMetrics()
        // With no attached context the height is 0, and configureBottomSheet then sets the sheet
        // height to 0.
        if(context == null) return 0
        (context as AppCompatActivity?)?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val itemHeight = resources.getDimension(com.quavebex.dominos.R.dimen.bottom_sheet_top_offset).toInt()
        return displayMetrics.heightPixels - itemHeight
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Helpers are fetched here so they already exist when the dialog and the view are created.
        initHelpers()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style must be set before super.onCreateDialog builds the dialog, or the theme is not
        // applied.
        setStyle(STYLE_NORMAL, com.quavebex.dominos.R.style.AppBottomSheetDialogTheme)
        return super.onCreateDialog(savedInstanceState).also {
            // The sheet view and its behavior exist only once the dialog is shown, so setup waits
            // for the show event.
            it.setOnShowListener { dialogInterface -> configureBottomSheet(dialogInterface as BottomSheetDialog) }
        }
    }

    private fun configureBottomSheet(dialog: BottomSheetDialog) {
        val bottomSheet = dialog.findViewById<FrameLayout?>(R.id.design_bottom_sheet)
        bottomSheetBehavior = if (bottomSheet != null) BottomSheetBehavior.from(bottomSheet) else null
        if (bottomSheet != null) {
            val layoutParams = bottomSheet.layoutParams as ViewGroup.LayoutParams
            if (shouldUseFullHeight()) {
                layoutParams.height = calculateSheetHeight()
            }
            bottomSheet.layoutParams = layoutParams
        }
        bottomSheetBehavior?.apply {
            // With skipCollapsed set, hiding from expanded goes straight to hidden without
            // stopping at collapsed.
            skipCollapsed = true
            addBottomSheetCallback(bottomSheetCallback)
            if (shouldUseFullHeight()) {
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The activity setup and keyboard hiding run first, and the binding exists before the
        // presenter is attached, so the presenter can use the view at once.
        initActivityState()
        hideKeyboard()
        binding = createBinding(inflater, container)
        // The fragment lifecycle is passed here, not the view lifecycle.
        presenter.attachView(this as V, lifecycle)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseResources()
    }

    override fun onDestroyView() {
        // Removes every child from the parent of the root view before the base class tears the
        // view down.
        if (view != null) {
            val parent = view?.parent as? ViewGroup
            parent?.removeAllViews()
        }
        super.onDestroyView()
        // Disposes the bag once. releaseResources may also run from onDestroy, onDetach and the
        // hidden state, so presenter.detachView must tolerate repeat calls.
        if (!disposables.isDisposed) disposables.dispose()
        releaseResources()
    }

    override fun onDetach() {
        super.onDetach()
        releaseResources()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a sheet that is reopened is tracked again.
        analytics?.trackScreen(screenName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subclass setup in onViewReady runs only after the binding root has been attached as the
        // view.
        onViewReady()
    }

    private fun releaseResources() {
        presenter.detachView()
        hideKeyboard()
    }

    private fun initHelpers() {
        initSnackbarHelper()
        initProgressHelper()
        initNavigator()
        initResourceManager()
        initDispatcher()
        initAnalytics()
    }

    fun hideActivityDialog() {
        (activity as BaseActivity).hideRefreshIndicator()
    }

    private fun initSnackbarHelper() {
        snackbarHelper = (activity as BaseActivity).dialogManager
    }

    private fun initProgressHelper() {
        progressHelper = (activity as BaseActivity).sessionManager
    }

    private fun initNavigator() {
        navigator = (activity as BaseActivity).dataStore
    }

    private fun initResourceManager() {
        appNavigator = (activity as BaseActivity).navigator
    }

    private fun initAnalytics() {
        analytics = (activity as BaseActivity).consentManager
    }

    private fun initDispatcher() {
        dispatcher = (activity as BaseActivity).trackingManager
    }

    fun initActivityState() {
        (activity as BaseActivity).disableSwipeRefresh()
    }

    fun hideKeyboard() {
        if (context != null) {
            // The keyboard is hidden only while the fragment has a context, because the activity
            // cast needs an attached host.
            KeyboardUtils.hideKeyboard(activity as BaseActivity)
        }
    }

    open fun setCollapsible(collapsible: Boolean) {
        this.collapsible = collapsible
    }

    override fun dismiss() {
        super.dismiss()
        // The dialog is dismissed first, and then the presenter is detached and the keyboard
        // hidden.
        releaseResources()
    }

    fun hideKeyboardFrom(view: View) {
        if (context != null) {
            KeyboardUtils.hideKeyboard(activity as BaseActivity, view)
        }
    }

    override fun hideLoading() {
        // requireActivity throws when the fragment is detached; a host that is not a BaseActivity
        // is skipped here instead of cast.
        val activity: Activity = requireActivity()
        if (activity is BaseActivity) {
            activity.hideLoading()
        }
    }

    override fun setRefreshing(mRefreshing: Boolean) {
        // No operation
    }

    override fun hideProgress() {
        (activity as BaseActivity).hideProgress()
    }

    override fun showProgress() {
        (activity as BaseActivity).showProgress()
    }
}
