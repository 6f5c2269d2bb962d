/*
 * Defines the callbacks a presenter can invoke on its view, each with an empty default body, so an
 * implementer overrides only the ones it needs. BasePresenter2 calls the three permission
 * callbacks. The nested MvpViewDefaults exposes static no-op helpers that take the view as an
 * explicit argument.
 */
package com.quavebex.dominos.ui.base

interface MvpView {
    fun onDataLoaded() {}
    fun showLoading() {}
    fun hideLoading() {}
    fun setRefreshing(refresh: Boolean) {}
    fun hideProgress() {}
    /**
     * The location, storage and notification results come from BasePresenter2's Dexter listeners.
     * They are invoked only while a view is attached.
     */
    fun onLocationPermissionResult(granted: Boolean) {}
    fun onStoragePermissionResult(granted: Boolean) {}
    fun onNotificationPermissionResult(granted: Boolean) {}
    fun showError(message: String) {}
    fun onLoginRequired() {}
    fun showProgress() {}
    fun onNetworkLost() {}
    fun onNetworkConnected() {}

    /**
     * Being abstract, this class is never instantiated. Its members are reached through the
     * companion.
     */
    abstract class MvpViewDefaults {

        companion object {
            @JvmStatic
            fun showMessage(mvpView: MvpView, message: String?) {}
            @JvmStatic
            fun setEnabledState(mvpView: MvpView, enabled: Boolean) {}
            @JvmStatic
            fun setSwipeEnabled(mvpView: MvpView, enable: Boolean) {}
            @JvmStatic
            fun showErrorMessage(mvpView: MvpView, message: String) {}
            @JvmStatic
            fun setLoadingState(mvpView: MvpView, loading: Boolean) {}
            @JvmStatic
            fun setVisibilityState(mvpView: MvpView, visible: Boolean) {}

            @JvmStatic
            fun onInitialized(mvpView: MvpView) {}
            @JvmStatic
            fun onDestroyed(mvpView: MvpView) {}
            @JvmStatic
            fun onResumed(mvpView: MvpView) {}
            @JvmStatic
            fun onStarted(mvpView: MvpView) {}
            @JvmStatic
            fun onStopped(mvpView: MvpView) {}
        }
    }
}
