/*
 * Base for MVP fragments that take their helpers and screen chrome from a host BaseActivity. In
 * onCreate it hides progress, resets the host and copies helper objects from the host into its
 * fields. In onCreateView it builds the binding and attaches a presenter to itself. In
 * onViewCreated it runs the subclass hook and registers as the host's refresh listener, and
 * onStart installs a back-press callback. Many members hard-cast activity to BaseActivity, so any
 * other host, or a detached fragment, throws at those calls.
 */
package com.quavebex.dominos.ui.base.fragment

import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import analytics.Analytics
import app.navigation.AppNavigator
import app.prefs.AppPreferences
import network.isNetworkAvailable
import cookies.CookieJarStore
import dependencies.InjectedDependency
import disposables.DisposableBag
import keyboard.KeyboardUtils
import org.koin.android.ext.android.inject
import navigation.Navigator
import ui.messages.SnackbarHelper
import com.quavebex.dominos.ui.base.BaseActivity
import com.quavebex.dominos.ui.base.BasePresenter
import com.quavebex.dominos.ui.base.MvpView
import com.quavebex.dominos.ui.main.menu.MenuFragment

/**
 * K is the binding type and V is the view type the fragment is cast to when the presenter
 * attaches.
 */
open abstract class BaseFragment<K : ViewDataBinding, V : MvpView, T : BasePresenter> :
    Fragment(), MvpView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * The helper fields stay null until initDependencies runs in onCreate, which is why callers
     * use safe calls on them.
     */
    var progressIndicator: AppPreferences? = null
        private set

    var messageDialog: SnackbarHelper? = null
        private set

    var navigator: Navigator? = null
        private set


    var lifecycleHelper: AppNavigator? = null
        private set


    /**
     * Disposables held here are cleared in onDestroyView.
     */
    val subscriptions: DisposableBag = DisposableBag()

    /**
     * Koin resolves this lazily, on first access.
     */
    val injectedDependency: InjectedDependency by inject()

    /**
     * Analytics Tracker
     */
    var tracker: Analytics? = null
        private set

    var loader: CookieJarStore? = null
        private set

    private val mainHandler = Handler(Looper.getMainLooper())

    private var contentView: View? = null

    /**
     * Set in onCreateView from createBinding; null before then.
     */
    protected var binding: K? = null
        private set

    open fun onInitViews() {}

    protected abstract fun createPresenter(): BasePresenter

    protected abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): K

    /**
     * Uses the runtime subclass name, so a MenuFragment instance reports "MenuFragment" to the
     * tracker on each resume.
     */
    val screenName: String
        get() = javaClass.simpleName

    /**
     * From API 33 on, the typed lookup uses the runtime class of clazz, so passing an instance of
     * the expected type yields that type; older versions use the untyped overload.
     */
    protected fun getParcelableArg(bundle: Bundle, bundleKey: String, clazz: Any): Any? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return bundle.getParcelable(bundleKey, clazz::class.java)
        } else {
            return bundle.getParcelable(bundleKey)
        }
    }

    /**
     * Called from onViewCreated; an override that skips super also skips the refresh-listener
     * registration.
     */
    open fun initViews() {
        onInitViews()
        registerWithActivity()
    }


    /**
     * Hard cast: throws if the host is not a BaseActivity.
     */
    private fun registerWithActivity() {
        // Register now so that the activity can call our onRefreshListener methods
        (activity as BaseActivity).setOnRefreshListener(this)
    }

    private fun initTracker() {
        tracker = (activity as BaseActivity).consentManager
    }

    private fun initNavigator() {
        navigator = (activity as BaseActivity).dataStore
    }

    private fun initMessageDialog() {
        messageDialog = (activity as BaseActivity).dialogManager
    }

    private fun initLifecycleHelper() {
        lifecycleHelper = (activity as BaseActivity).navigator
    }

    private fun initLoader() {
        loader = (activity as BaseActivity).trackingManager
    }

    private fun initProgressIndicator() {
        progressIndicator = (activity as BaseActivity).sessionManager
    }


    override fun showProgress() {
        (activity as BaseActivity).showProgress()
    }


    /**
     * The safe cast makes this a no-op for other hosts, but requireActivity still throws when the
     * fragment is detached.
     */
    override fun hideLoading() {
        (requireActivity() as? BaseActivity)?.hideLoading()
    }


    /**
     * Safe calls make each step a no-op if onCreate has not yet filled the fields.
     */
    override fun onLoginRequired() {
        super.onLoginRequired()
        // clear all fetched data
        loader?.clear()
        progressIndicator?.clearSession()
        lifecycleHelper?.openHome()
    }



    /**
     * The active-order flag is reset only while the network is reachable; the message is shown in
     * either case.
     */
    override fun showError(error: String) {
        if (isNetworkAvailable(requireContext())) {
            progressIndicator?.setActiveOrder(false)
        }
        messageDialog?.showMessageWithCallback(error, null)
    }

    fun setSystemBarColor(color: Int) {
        (requireActivity() as? BaseActivity)?.setTitleIcon(color)
    }


    protected fun setLanguage(lang: String) {
        (activity as BaseActivity).changeLanguage(lang)
    }

    protected fun clearActivityData() {
        (activity as BaseActivity).applyLanguageAndRecreate()
    }

    /**
     * Every field is read from the same host activity, so the fragment must already be attached,
     * as it is in onCreate.
     */
    private fun initDependencies() {
        initMessageDialog()

        initProgressIndicator()
        initNavigator()
        initLifecycleHelper()
        initLoader()
        initTracker()
    }


    open fun setToolbarTitle(title: String?) {
        (requireActivity() as? BaseActivity)?.setActionBarTitle(title)

    }

    open fun setToolbarMenu(menu: Int) {
        (requireActivity() as? BaseActivity)?.setActionBarHomeIcon(menu)
    }

    open fun setToolbarColor(color: Int) {
        (requireActivity() as? BaseActivity)?.setActionBarLogo(color)
    }

    open fun setNavIcon(icon: Int?) {
        (requireActivity() as? BaseActivity)?.tintNavigationIcon(icon)
    }


    open fun setToolbarIcon(drawable: Drawable?) {
        (requireActivity() as? BaseActivity)?.setActionBarIcon(drawable)
    }

    // set toolbar title
    open fun setSubtitleRes(title: Int) {
        (requireActivity() as? BaseActivity)?.setActionBarTitle(title)

    }

    open fun setSubtitle(title: String?) {
        (requireActivity() as? BaseActivity)?.setActionBarSubtitle(title)
    }


    /**
     * A null token removes every pending callback and message on the main-looper handler.
     */
    protected fun cancelPendingTasks() {
        mainHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Empty default; subclasses override it to react when the host triggers a refresh.
     */
    override fun onRefresh() {
    }


    fun hideKeyboard(view: View) {
        // The null-context check keeps the BaseActivity cast from running when the fragment is
        // detached.
        if (context != null) {
            KeyboardUtils.hideKeyboard(activity as BaseActivity, view)
        }
    }

    fun hideNavigation() {
        (activity as BaseActivity).hideRefreshIndicator()
    }

    fun hideBottomNav() {
        (requireActivity() as? BaseActivity)?.refreshLoginDependentViews()
    }

    fun resetNavigation() {
        (activity as BaseActivity).enableSwipeRefresh()
    }


    fun resetActivity() {
        (activity as BaseActivity).disableSwipeRefresh()
    }

    protected fun popBackStack() {
        parentFragmentManager.popBackStack()
    }

    open fun onBackStackPopped() {}


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before initDependencies, so the fields read from the host are still null during
        // hideProgress and resetActivity.
        hideProgress()

        resetActivity()

        // The helper fields are filled only from here on.
        initDependencies()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The superclass result is discarded; the binding root is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)

        // Initialize binding
        binding = createBinding(inflater, container)

        // Attach presenter to the view
        val presenter = createPresenter()
        // Because of type erasure this cast to V is unchecked.
        presenter.attachView(this as V, lifecycle)
        return binding?.root
    }

    override fun onDestroyView() {
        // Every child of the root view's parent container is removed before the superclass tears
        // down the view.
        if (view != null) {
            val view: View? = view
            val p = view?.getParent() as ViewGroup?
            if (p != null) {
                p.removeAllViews()
            }
        }
        super.onDestroyView()
        clearContentView()
        // Cleared only when the bag holds something.
        if (subscriptions.size() != 0) {
            subscriptions.clear()
        }

        // Detach presenter from the view
        val presenter = createPresenter()
        presenter.detachView()
    }


    fun clearContentView() {
        contentView = null
    }


    override fun onResume() {
        super.onResume()
        // Reported on each resume, so returning to the screen is counted again.
        tracker?.trackScreen(screenName)
    }


    override fun onStart() {
        super.onStart()
        // While a menu is started, the enabled callback takes every back press, so the default
        // back handling does not run and the back stack is not popped here; other screens leave
        // back to the default handling.
        val callback = object : OnBackPressedCallback(this is MenuFragment) {
            override fun handleOnBackPressed() {
                notifyTopFragment()
            }
        }
        // Registering with this fragment as the owner ties the callback to the fragment's
        // lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }


    /**
     * Finds the fragment tagged with the newest back-stack entry's name; with 3 entries it reads
     * index 2, and only a MenuFragment there gets onBackStackPopped.
     */
    private fun notifyTopFragment() {
        val count = parentFragmentManager.backStackEntryCount
        // An empty back stack has no entry to read.
        if (count == 0) return
        val backEntry = parentFragmentManager.getBackStackEntryAt(count - 1)
        val topFragment = parentFragmentManager.findFragmentByTag(backEntry.name)
        try {
            val tmp = topFragment as? MenuFragment
            tmp?.onBackStackPopped()
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * Called in onCreate, when the activity is already attached, so the hard cast has a host to
     * act on.
     */
    override fun hideProgress() {
        (activity as BaseActivity).hideProgress()
    }
}
