package com.quavebex.dominos.ui.main.profile

import android.os.Looper
import androidx.lifecycle.Observer
import app.prefs.AppPreferences
import backend.BackendServer
import com.google.gson.GsonBuilder
import com.quavebex.dominos.io.models.game.GameCodeRequest
import com.quavebex.dominos.io.models.game.GameResponse
import com.quavebex.dominos.io.models.auth.SignInRequest
import com.quavebex.dominos.io.models.loyalty.LoyaltyCounterResponse
import com.quavebex.dominos.io.models.profile.ProfileCouponResponse
import com.quavebex.dominos.io.models.profile.ProfileDetail
import com.quavebex.dominos.io.models.profile.ProfileDetailUpdateRequest
import com.quavebex.dominos.io.network.ApiInterface
import com.quavebex.dominos.io.network.CallAdapterFactories
import com.quavebex.dominos.io.repositories.game.GameRepository
import com.quavebex.dominos.io.repositories.loyalty.LoyaltyRepository
import com.quavebex.dominos.io.repositories.main.AuthRepository
import com.quavebex.dominos.io.repositories.main.SignInAction
import com.quavebex.dominos.io.repositories.profile.consent.ConsentRepository
import com.quavebex.dominos.io.repositories.profile.coupon.CouponRepository
import com.quavebex.dominos.io.repositories.profile.detail.ProfileDetailRepository
import com.quavebex.dominos.io.repositories.profile.info.ProfileInfoRepository
import com.quavebex.dominos.ui.main.game.GameView
import com.quavebex.dominos.ui.main.game.GameViewModel
import com.quavebex.dominos.ui.main.profile.coupons.CouponsView
import com.quavebex.dominos.ui.main.profile.coupons.ProfileCouponsViewModel
import com.quavebex.dominos.ui.main.profile.details.ProfileDetailView
import com.quavebex.dominos.ui.main.profile.details.ProfileDetailViewModel
import com.quavebex.dominos.ui.main.profile.loyalty.meter.LoyaltyMeterView
import com.quavebex.dominos.ui.main.profile.loyalty.meter.LoyaltyMeterViewModel
import com.quavebex.dominos.io.models.profile.ProfileAddressesListResponse
import com.quavebex.dominos.io.models.web.WebLawsResponse
import com.quavebex.dominos.io.repositories.profile.address.ProfileAddressRepository
import com.quavebex.dominos.io.repositories.web.WebRepository
import com.quavebex.dominos.ui.main.profile.addresses.ProfileAddressesView
import com.quavebex.dominos.ui.main.profile.addresses.ProfileAddressesViewModel
import com.quavebex.dominos.ui.main.web.WebLawsViewModel
import com.quavebex.dominos.ui.main.web.WebView2
import com.quavebex.dominos.io.models.profile.AddEveryPayCardRequest
import com.quavebex.dominos.io.models.profile.DeleteEveryPayCardRequest
import com.quavebex.dominos.io.models.profile.EveryPayPaymentMethodsResponse
import com.quavebex.dominos.io.repositories.adyen.cards.AdyenCardsRepository
import com.quavebex.dominos.io.repositories.mypos.MyPosRepository
import com.quavebex.dominos.io.repositories.profile.card.CardRepository
import com.quavebex.dominos.io.repositories.sbis.SbisRepository
import com.quavebex.dominos.ui.main.profile.cards.EveryPayCardsView
import com.quavebex.dominos.ui.main.profile.cards.ProfileCardsViewModel
import connectivity.ConnectivityStore
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** Profile details, coupons, loyalty meter and game: view models against the stand-in, signed in. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    private val context get() = RuntimeEnvironment.getApplication()
    private val prefs by lazy { AppPreferences(context) }
    private lateinit var api: ApiInterface
    private lateinit var auth: AuthRepository
    private val calls = mutableListOf<String>()

    @Before
    fun start() {
        val url = BackendServer.start()
        val cookies = mutableMapOf<String, Cookie>()
        val jar = object : CookieJar {
            override fun saveFromResponse(url: HttpUrl, list: List<Cookie>) = list.forEach { cookies[it.name()] = it }
            override fun loadForRequest(url: HttpUrl) = cookies.values.toList()
        }
        api = Retrofit.Builder().baseUrl(url).client(OkHttpClient.Builder().cookieJar(jar).build())
            .addCallAdapterFactory(CallAdapterFactories.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()))
            .build().create(ApiInterface::class.java)
        auth = AuthRepository(api)
        auth.state.data.observeForever(Observer<Any> { calls += "signedIn" })
        auth.execute(context, SignInAction(SignInRequest("user@example.com", "Password1")))
        await("signedIn")
    }

    @After
    fun stop() = BackendServer.stop()

    private fun await(what: String) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (calls.any { it.startsWith(what) }) return
            Thread.sleep(25)
        }
        throw AssertionError("no $what in $calls")
    }

    @Test
    fun profileDetailsLoadAndAWrongCurrentPasswordIsShown() {
        val repo = ProfileDetailRepository(api, prefs)
        val model = ProfileDetailViewModel(context, repo, ConsentRepository(api), auth, prefs).apply {
            setView(object : ProfileDetailView {
                override fun onProfileLoaded(profileDetail: ProfileDetail) { calls += "profile ${profileDetail.email}" }
                override fun onUpdateWarning(warning: String?) { calls += "updated" }
                override fun showError10(error: String) { calls += "error $error" }
            })
            repo.state.data.observeForever(profileObserver)
        }
        model.fetchProfileDetail()
        await("profile")
        assertEquals("profile user@example.com", calls.last())
        model.updateProfileDetail(ProfileDetailUpdateRequest().apply {
            firstName = "Maria"; lastName = "Papadopoulou"; contactPhone = "6900000000"
            currentPassword = "nope"; password = "Password2"; confirmPassword = "Password2"
        })
        await("error")
        assertEquals("error The current password is wrong", calls.last())
    }

    @Test
    fun couponsAndLoyaltyCounterLoad() {
        val coupons = CouponRepository(api, ConnectivityStore())
        ProfileCouponsViewModel(context, coupons, auth, prefs).apply {
            setView(object : CouponsView {
                override fun showCoupons(profileCouponResponse: ProfileCouponResponse) { calls += "coupons ${profileCouponResponse.coupons?.size}" }
            })
            coupons.state.data.observeForever(profileObserver)
        }.fetchCoupons()
        await("coupons")
        val loyalty = LoyaltyRepository(api)
        LoyaltyMeterViewModel(context, loyalty, auth).apply {
            setView(object : LoyaltyMeterView {
                override fun onLoyaltyCounterError(error: String) { calls += "counterError $error" }
                override fun onLoyaltyCounterSuccess(loyaltyCounterResponse: LoyaltyCounterResponse) { calls += "points ${loyaltyCounterResponse.activePoints}" }
            })
            loyalty.state.data.observeForever(loyaltyObserver)
        }.fetchLoyalty()
        await("points")
    }

    @Test
    fun gameCodesWinLoseAndInvalid() {
        val repo = GameRepository(api)
        val model = GameViewModel(context, repo, ProfileInfoRepository(api), auth).apply {
            setView(object : GameView {
                override fun onGameResponse(gameResponse: GameResponse) { calls += "game ${gameResponse.data?.isWin}" }
                override fun onGameError(error: String) { calls += "gameError $error" }
            })
            repo.state.data.observeForever(gameLiveData)
        }
        model.submitGameCode(GameCodeRequest("111111"))
        await("game")
        assertEquals("game true", calls.last())
        model.submitGameCode(GameCodeRequest("111111"))
        await("gameError")
        assertEquals("gameError This code was already used", calls.last())
        model.submitGameCode(GameCodeRequest("999999"))
        await("gameError This code is not")
    }

    @Test
    fun addressesLoadAndDeleteAndALawPageLoads() {
        val repo = ProfileAddressRepository(api, prefs)
        val model = ProfileAddressesViewModel(context, repo, auth, prefs).apply {
            setView(object : ProfileAddressesView {
                override fun onAddressesLoaded(profileAddresses: ProfileAddressesListResponse) {
                    calls += "addresses ${profileAddresses.addresses?.map { it.friendlyName }}"
                }
                override fun onDeleteSuccess() { calls += "deleted" }
            })
            repo.state.data.observeForever(responses)
        }
        model.loadAddresses()
        await("addresses")
        assertEquals("addresses [Home]", calls.last())
        model.deleteAddress(repoAddresses(repo))
        await("deleted")
        val web = WebRepository(api)
        WebLawsViewModel(context, web).apply {
            setView(object : WebView2 {
                override fun showLaws(response: WebLawsResponse?) { calls += "law ${response?.content.isNullOrEmpty()}" }
            })
            web.state.data.observeForever(lawResponse)
        }.fetchLaw("t_c")
        await("law")
        assertEquals("law false", calls.last())
    }

    @Test
    fun savedCardsAddListRefuseADuplicateAndDelete() {
        val repo = CardRepository(api)
        val model = ProfileCardsViewModel(context, ProfileDetailRepository(api, prefs), repo, AdyenCardsRepository(api),
            SbisRepository(api), auth, MyPosRepository(api)).apply {
            setView(object : EveryPayCardsView {
                override fun onLoadStarted() { calls += "reload" }
                override fun onCardsReload() { calls += "added" }
                override fun showCardsError(error: String) { calls += "cardError $error" }
                override fun showPaymentMethods(everyPayPaymentMethodsResponse: EveryPayPaymentMethodsResponse) {
                    calls += "cards ${everyPayPaymentMethodsResponse.cards?.size}"
                }
            })
            repo.state.data.observeForever(profileLiveData)
        }
        model.addEveryPayCard(AddEveryPayCardRequest("4111111111111111"))
        await("added")
        model.fetchEveryPayCards()
        await("cards")
        assertEquals("cards 1", calls.last())
        model.addEveryPayCard(AddEveryPayCardRequest("4111111111111111"))
        await("cardError")
        assertEquals("cardError This card is already saved", calls.last())
        model.deleteEveryPayCard(DeleteEveryPayCardRequest("4111111111111111"))
        await("reload")
    }

    private fun repoAddresses(repo: ProfileAddressRepository) =
        (repo.state.data.value as ProfileAddressesListResponse).addresses!!.first()
}
