package com.quavebex.dominos.ui.main.auth

import android.os.Looper
import androidx.lifecycle.Observer
import app.prefs.AppPreferences
import backend.BackendServer
import com.quavebex.dominos.io.models._base.BaseResponse
import com.quavebex.dominos.io.models.auth.ConsentResponse
import com.quavebex.dominos.io.models.auth.ForgotPasswordRequest
import com.quavebex.dominos.io.models.auth.SignInRequest
import com.quavebex.dominos.io.models.auth.SignInResponse
import com.quavebex.dominos.io.models.auth.SignUpRequest
import com.quavebex.dominos.io.models.auth.SocialSignInRequest
import com.quavebex.dominos.io.models.auth.SocialSignResponse
import com.quavebex.dominos.io.models.auth.SocialSignUpRequest
import com.quavebex.dominos.io.models.auth.AutoSignInResponse
import com.quavebex.dominos.io.models.profile.ProfileDetailResponse
import com.quavebex.dominos.io.network.ApiInterface
import com.quavebex.dominos.io.network.CallAdapterFactories
import com.quavebex.dominos.io.repositories.main.AuthRepository
import com.quavebex.dominos.io.repositories.main.AutoSignInRequest
import com.quavebex.dominos.io.repositories.main.SignInAction
import com.quavebex.dominos.io.repositories.profile.detail.ProfileDetailRepository
import com.quavebex.dominos.io.repositories.profile.detail.ProfileDetailRequest
import com.google.gson.GsonBuilder
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import com.quavebex.dominos.ui.main.auth.forgotPassword.ForgotPasswordView
import com.quavebex.dominos.ui.main.auth.forgotPassword.ForgotPasswordViewModel
import com.quavebex.dominos.ui.main.auth.signIn.SignInView
import com.quavebex.dominos.ui.main.auth.signIn.SignInViewModel
import com.quavebex.dominos.ui.main.auth.signUp.SignUpView
import com.quavebex.dominos.ui.main.auth.signUp.SignUpViewModel
import com.quavebex.dominos.ui.main.auth.signUp.consent.ConsentView
import com.quavebex.dominos.ui.main.auth.signUp.consent.ConsentViewModel
import com.quavebex.dominos.ui.main.auth.signUp.verification.VerificationView
import com.quavebex.dominos.ui.main.auth.signUp.verification.VerificationViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.StandIn

/** Sign in, social sign in and up, sign up with consent and verification, forgot password: view models against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class AuthViewModelsTest {
    private val context get() = RuntimeEnvironment.getApplication()
    private val prefs by lazy { AppPreferences(context) }
    private lateinit var url: String
    /** What the view models told their views, in order. */
    private val calls = mutableListOf<String>()

    @Before
    fun start() {
        url = BackendServer.start()
    }

    @After
    fun stop() = BackendServer.stop()

    private fun repo() = AuthRepository(StandIn.api(url))

    private fun await(what: String) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (calls.any { it.startsWith(what) }) return
            Thread.sleep(25)
        }
        throw AssertionError("no $what in $calls")
    }

    private fun signIn(): SignInViewModel {
        val repo = repo()
        return SignInViewModel(context, repo, prefs).apply {
            setView(object : SignInView {
                override fun showEmptyConsent(error: String?) { calls += "emptyConsent" }
                override fun showError3(errorMessage: String) { calls += "error $errorMessage" }
                override fun showSignInSuccess(response: SignInResponse) { calls += "signedIn" }
                override fun showVerification() { calls += "verification" }
                override fun showConsent(response: ConsentResponse?) { calls += "consent ${response?.options?.size}" }
                override fun showSocialError(error: String?) { calls += "socialError $error" }
                override fun showSocialRegister(socialType: String, token: String) { calls += "register $socialType $token" }
                override fun showSocialSuccess(type: String) { calls += "socialSignedIn $type" }
            })
            repo.state.data.observeForever(getAuthResponseLiveData())
            repo.state.error.observeForever(getResultLiveData())
        }
    }

    private fun consent(): ConsentViewModel {
        val repo = repo()
        return ConsentViewModel(context, repo, prefs).apply {
            setView(object : ConsentView {
                override fun showVerification() { calls += "verification" }
                override fun showSocialSignIn(response: SocialSignResponse) { calls += "socialSignedUp ${response.type}" }
                override fun showSignUpError(errorMessage: String) { calls += "error $errorMessage" }
            })
            repo.state.data.observeForever(authResponses)
            repo.state.error.observeForever(requestStates)
        }
    }

    @Test
    fun signInWithPassword() {
        val model = signIn()
        model.signIn(SignInRequest("user@example.com", "wrong"))
        await("error")
        assertEquals("error Wrong e-mail or password", calls.last())
        assertFalse(prefs.isLoggedIn())
        model.signIn(SignInRequest("user@example.com", "Password1"))
        await("signedIn")
        assertTrue(prefs.isLoggedIn())
    }

    @Test
    fun socialSignInOfAnUnknownAccountSignsUpThroughConsent() {
        val token = "google-token:new@example.com"
        signIn().socialSignIn("googleplus", SocialSignInRequest(token))
        await("register")
        assertEquals("register googleplus $token", calls.last())
        consent().requestSocialSignUp("googleplus", SocialSignUpRequest(token, mapOf("terms" to true, "privacy_data" to true)))
        await("socialSignedUp")
        assertTrue(prefs.isLoggedIn())
        calls.clear()
        signIn().socialSignIn("googleplus", SocialSignInRequest(token))
        await("socialSignedIn googleplus")
    }

    @Test
    fun signUpNeedsRequiredConsentsThenVerifies() {
        val repo = repo()
        SignUpViewModel(context, repo, prefs).apply {
            setView(object : SignUpView {
                override fun showConsent(response: ConsentResponse?) { calls += "consent ${response?.options?.count { it?.required == true }}" }
                override fun showSocialError(errorMessage: String) {}
                override fun showSocialLogin(type: String) {}
            })
            repo.state.data.observeForever(authResponses)
            repo.state.error.observeForever(requestStates)
            requestConsent("")
        }
        await("consent")
        assertEquals("consent 2", calls.last())
        val request = SignUpRequest("Ann", "Lee", "ann@example.com", password = "Password1", confirmPassword = "Password1",
            gdpr = mutableMapOf("terms" to true))
        val model = consent()
        model.requestSignUp(request)
        await("error")
        assertEquals("error Please read the data privacy notice to go on", calls.last())
        request.gdpr!!["privacy_data"] = true
        model.requestSignUp(request)
        await("verification")
        val hash = BackendServer.verificationHash("ann@example.com")
        assertNotNull(hash)
        val verification = VerificationViewModel(context, repo()).apply {
            setView(object : VerificationView {
                override fun onVerificationSent() { calls += "sent" }
                override fun showError6(errorMessage: String) { calls += "error $errorMessage" }
            })
            repoLiveData.data.observeForever(authObserver)
            sendVerification("ann@example.com")
        }
        await("sent")
        verification.sendVerification("user@example.com")
        await("error This account is already verified")
        assertTrue(hash != BackendServer.verificationHash("ann@example.com"))
        calls.clear()
        signIn().signIn(SignInRequest("ann@example.com", "Password1"))
        await("verification")
        assertFalse(prefs.isLoggedIn())
    }

    @Test
    fun forgotPassword() {
        val repo = repo()
        val model = ForgotPasswordViewModel(context, repo).apply {
            setView(object : ForgotPasswordView {
                override fun onSuccess(baseResponse: BaseResponse) { calls += "success" }
                override fun showError(errorMessage: String) { calls += "error $errorMessage" }
            })
            repo.state.data.observeForever(responseObserver)
            repo.state.error.observeForever(resourceObserver)
        }
        model.requestReset(ForgotPasswordRequest("nobody@example.com"))
        await("error")
        assertEquals("error No account with this e-mail", calls.last())
        model.requestReset(ForgotPasswordRequest("user@example.com"))
        await("success")
        assertNotNull(BackendServer.temporaryPassword("user@example.com"))
    }

    /** The API with a cookie jar, as the app keeps its session. */
    private fun sessionApi(): ApiInterface {
        val cookies = mutableMapOf<String, Cookie>()
        val jar = object : CookieJar {
            override fun saveFromResponse(url: HttpUrl, list: List<Cookie>) = list.forEach { cookies[it.name()] = it }
            override fun loadForRequest(url: HttpUrl) = cookies.values.toList()
        }
        return Retrofit.Builder().baseUrl(url).client(OkHttpClient.Builder().cookieJar(jar).build())
            .addCallAdapterFactory(CallAdapterFactories.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()))
            .build().create(ApiInterface::class.java)
    }

    @Test
    fun anExpiredSessionSignsInAgainAndRepeatsTheCall() {
        val api = sessionApi()
        val auth = AuthRepository(api)
        val profile = ProfileDetailRepository(api, prefs)
        auth.state.data.observeForever(Observer<Any> { if (it is AutoSignInResponse) calls += "auto ${it.needsManualLogin}".also { _ -> it.function() } else calls += "signedIn" })
        profile.state.data.observeForever(Observer<Any> { calls += "profile ${(it as ProfileDetailResponse).action ?: it.email}" })
        auth.execute(context, SignInAction(SignInRequest("user@example.com", "Password1")))
        await("signedIn")
        BackendServer.expireSessions()
        profile.execute(context, ProfileDetailRequest())
        await("profile AUTO_LOGIN")
        auth.execute(context, AutoSignInRequest { profile.execute(context, ProfileDetailRequest()) })
        await("profile user@example.com")
        assertEquals("auto false", calls[calls.size - 2])
        AuthRepository(StandIn.api(url)).apply { state.data.observeForever(Observer<Any> { calls += "without session ${(it as AutoSignInResponse).needsManualLogin}" }) }
            .execute(context, AutoSignInRequest {})
        await("without session false")
        // A remembered sign-in that is gone (here with its account) asks for a new one.
        api.deleteProfile().blockingGet()
        auth.execute(context, AutoSignInRequest {})
        await("auto true")
    }
}
