/*
 * A bottom-sheet dialog base that runs social sign-in through an injected
 * FacebookGoogleWindowsLogin and holds the consent and sign-up state for subclasses. onCreate
 * registers an activity-result launcher in dialogContainer, and every result it gets is forwarded
 * to the login object. Subclasses call subscribeView to receive LoginListener callbacks, then
 * start a provider through attachPresenter (Facebook), requestActivityResult (Google) or
 * detachPresenter (Windows). clearConsent resets the state and signs out.
 */
package com.quavebex.dominos.ui.base

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.ViewDataBinding
import app.base.BaseBottomSheetDialogFragment
import app.login.FacebookGoogleWindowsLogin
import app.login.LoginListener
import com.quavebex.dominos.io.models.auth.ConsentResponse
import com.quavebex.dominos.io.models.auth.SignUpRequest
import com.quavebex.dominos.ui.main.auth.signUp.consent.SignUpConsentFragment
import org.koin.android.ext.android.inject

abstract class BaseMvpActivity<B : ViewDataBinding, V : MvpView, T : BasePresenter> :
    BaseBottomSheetDialogFragment<B, V, T>(), MvpView, LoginListener {
    protected var consentResponse: ConsentResponse? = null
    /**
     * Renaming the property setter on the JVM avoids a clash with setConsentDialog below, which
     * has the same JVM signature.
     */
    @set:JvmName("assignConsentDialog")
    protected var consentDialog: SignUpConsentFragment? = null
    protected val signUpRequest = SignUpRequest()
    private val login: FacebookGoogleWindowsLogin by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering in onCreate meets the rule that launchers are registered before the fragment
        // is started. The Google flow below depends on this launcher.
        dialogContainer =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                login.onActivityResult(it.resultCode, it.data)
            }

    }

    protected fun clearConsent() {
        // Only the reference is dropped here; the fragment itself is not dismissed.
        consentDialog = null;
        login.signOut();
    }

    protected fun setConsentDialog(consentDialog: SignUpConsentFragment?) {
        this.consentDialog = consentDialog
    }

    protected fun subscribeView() {
        login.addListener(this);
    }

    protected fun attachPresenter() {
        login.loginWithFacebook(this)
    }

    protected fun requestActivityResult() {
        // If the launcher is still null, for example before onCreate, the Google sign-in is
        // silently skipped.
        dialogContainer?.let {
            login.loginWithGoogle(this@BaseMvpActivity, it)
        }
    }

    protected fun detachPresenter() {
        login.loginWithWindows(this@BaseMvpActivity);
    }

    /**
     * By default, resetting the submit state dismisses the whole sheet.
     */
    open fun resetSubmitState() = dismiss()
}
