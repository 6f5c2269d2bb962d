/*
 * A ViewModel-based presenter that holds a nullable view reference tied to a Lifecycle. attachView
 * stores the view and registers the presenter as a lifecycle observer. Either ON_DESTROY or an
 * explicit detachView then runs detachActivityView, which clears the view, disposes the shared
 * DisposableBag and unregisters the presenter. mvpView and ifViewAttached give null-checked
 * access, so results that arrive after detaching are dropped. The permission helpers run Dexter
 * checks and report the outcome through the view's permission callbacks.
 */
package com.quavebex.dominos.ui.base

import android.Manifest
import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.karumi.dexter.listener.single.PermissionListener
import disposables.DisposableBag
import logging.ErrorReporter

/**
 * This class handles the base presenter implementation
 * Implementation functionality for any view
 *
 */
abstract class BasePresenter2<V : MvpView> : ViewModel(), BasePresenter, LifecycleObserver {

    /**
     * Only the presenter can set this. It is non-null only between attachView and detach.
     */
    protected var view: V? = null
        private set
    private var lifecycle: Lifecycle? = null
    private val isViewAttached: Boolean
        get() = view != null

    /**
     * The view is stored before the observer is added, so callbacks dispatched during addObserver
     * already see an attached view.
     */
    override fun attachView(view: MvpView, lifecycle: Lifecycle) {
        setView(view)
        lifecycle.addObserver(this)
        this.lifecycle = lifecycle
    }

    /**
     * Generics are erased, so this cast never fails here. A view of the wrong type throws
     * ClassCastException later, where it is used as V.
     */
    @Suppress("UNCHECKED_CAST")
    open fun setView(view: MvpView) {
        this.view = view as V
    }

    override fun detachView() {
        detachActivityView()
    }

    /**
     * A single bag serves the presenter's whole life. Once disposed on detach, it is not replaced.
     */
    val disposables = DisposableBag()

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun detachActivityView() {
        view = null
        // The guard stops the bag from being disposed twice when both detachView and ON_DESTROY
        // run.
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
        // Removing the observer ends the ON_DESTROY callbacks for this lifecycle. The reference
        // itself is kept.
        lifecycle?.removeObserver(this)
    }

    val mvpView: V?
        get() {
            if (isViewAttached) return view
            // The exception is built only for its message and is never thrown, so callers receive
            // null instead of a crash.
            ErrorReporter.logger.log("MVPVIEW: ${PresenterNotAttachedException().message}")
            return null
        }

    /**
     * The action runs only when the view is attached, and detached calls are skipped without
     * logging.
     */
    fun ifViewAttached(action: V.() -> Unit) {
        view?.action()
    }

    private class PresenterNotAttachedException :
        RuntimeException("Please call Presenter.attachView(MvpView) before requesting data to the Presenter")

    /**
     * Permissions
     */

    open fun requestStoragePermissions(context: Activity) {
        Dexter.withContext(context)
            .withPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    // Both reads of mvpView log when the view is detached. A null report counts as
                    // not granted, so if only one of the two storage permissions is granted, the
                    // view receives false.
                    if (mvpView != null) {
                        mvpView!!.onStoragePermissionResult(
                            report != null && report.areAllPermissionsGranted()
                        )
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?,
                ) {
                    // This continues straight to the system prompt without showing a rationale
                    // first.
                    token?.continuePermissionRequest()
                }
            }).check()
    }

    open fun requestLocationPermissions(context: Activity) {
        Dexter.withContext(context)
            .withPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    if (mvpView != null) {
                        mvpView!!.onLocationPermissionResult(
                            report != null && report.areAllPermissionsGranted()
                        )
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?,
                ) {
                    token?.continuePermissionRequest()
                }
            }).check()
    }

    open fun requestNotificationPermission(context: Activity) {
        // Unlike the multi-permission helpers, this one maps Dexter's separate granted and denied
        // callbacks to true and false.
        Dexter.withContext(context).withPermission(
            Manifest.permission.POST_NOTIFICATIONS
        ).withListener(object : PermissionListener {
            override fun onPermissionGranted(response: PermissionGrantedResponse) {
                if (mvpView != null) {
                    mvpView!!.onNotificationPermissionResult(true)
                }
            }

            override fun onPermissionDenied(response: PermissionDeniedResponse) {
                if (mvpView != null) {
                    mvpView!!.onNotificationPermissionResult(false)
                }
            }

            override fun onPermissionRationaleShouldBeShown(
                permission: PermissionRequest?,
                token: PermissionToken?,
            ) {
                token?.continuePermissionRequest()
            }

        }).check()
    }

}
