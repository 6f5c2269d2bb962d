/*
 * A Retrofit service that declares each backend call as a method returning an RxJava Single, which
 * sends the request when subscribed and emits one parsed body. Paths are relative to the base URL
 * of the Retrofit instance that builds it, and its converter turns request and answer classes to
 * and from JSON. For a Single of a plain body type, a non-2xx status arrives as an HttpException
 * error, while download returns a Response so that the caller reads the status itself.
 */
package com.quavebex.dominos.io.network

import com.quavebex.dominos.io.models._base.BaseResponse
import com.quavebex.dominos.io.models.address.MyAddressesResponse
import com.quavebex.dominos.io.models.address.stores.BaseStoresResponse
import com.quavebex.dominos.io.models.address.stores.StoresResponse
import com.quavebex.dominos.io.models.address.stores.StoresTimeResponse
import com.quavebex.dominos.io.models.auth.AuthResponse
import com.quavebex.dominos.io.models.auth.AutoSignInResponse
import com.quavebex.dominos.io.models.auth.ConsentResponse
import com.quavebex.dominos.io.models.auth.ForgotPasswordRequest
import com.quavebex.dominos.io.models.auth.RenewPasswordRequest
import com.quavebex.dominos.io.models.auth.SignInRequest
import com.quavebex.dominos.io.models.auth.SignInResponse
import com.quavebex.dominos.io.models.auth.SignRenewPasswordResponse
import com.quavebex.dominos.io.models.auth.SignUpRequest
import com.quavebex.dominos.io.models.auth.SignUpResponse
import com.quavebex.dominos.io.models.auth.SocialSignInRequest
import com.quavebex.dominos.io.models.auth.SocialSignResponse
import com.quavebex.dominos.io.models.auth.SocialSignUpRequest
import com.quavebex.dominos.io.models.auth.ValidateAuthRequest
import com.quavebex.dominos.io.models.auth.ValidateAuthResponse
import com.quavebex.dominos.io.models.auth.VerificationResponse
import com.quavebex.dominos.io.models.auth.VerifyRequest
import com.quavebex.dominos.io.models.banners.BannersResponse
import com.quavebex.dominos.io.models.basket.Basket
import com.quavebex.dominos.io.models.everyPay.EveryPayPayPalResponse
import com.quavebex.dominos.io.models.basket.BasketResponse
import com.quavebex.dominos.io.models.basket.CalculatedResponse
import com.quavebex.dominos.io.models.basket.CreatedOrder
import com.quavebex.dominos.io.models.basket.Invoice
import com.quavebex.dominos.io.models.basket.InvoiceResponse
import com.quavebex.dominos.io.models.basket.UpSellCheckOutResponse
import com.quavebex.dominos.io.models.game.GameCodeRequest
import com.quavebex.dominos.io.models.game.GameResponse
import com.quavebex.dominos.io.models.loyalty.LoyaltyCounterResponse
import com.quavebex.dominos.io.models.loyalty.LoyaltyHistoryResponse
import com.quavebex.dominos.io.models.loyalty.LoyaltyReferralCodeResponse
import com.quavebex.dominos.io.models.menu.Menu
import com.quavebex.dominos.io.models.notification.DeviceRequest
import com.quavebex.dominos.io.models.profile.AddEveryPayCardRequest
import com.quavebex.dominos.io.models.profile.DeleteEveryPayCardRequest
import com.quavebex.dominos.io.models.profile.EveryPayPaymentMethodsResponse
import com.quavebex.dominos.io.models.profile.PagesResponse
import com.quavebex.dominos.io.models.profile.ProfileAddAddressResponse
import com.quavebex.dominos.io.models.profile.ProfileAddCardResponse
import com.quavebex.dominos.io.models.profile.ProfileAddress
import com.quavebex.dominos.io.models.profile.ProfileAddressesListResponse
import com.quavebex.dominos.io.models.profile.ProfileCouponResponse
import com.quavebex.dominos.io.models.profile.ProfileDeleteAddressResponse
import com.quavebex.dominos.io.models.profile.ProfileDeleteCardResponse
import com.quavebex.dominos.io.models.profile.ProfileDeleteResponse
import com.quavebex.dominos.io.models.profile.ProfileDetailResponse
import com.quavebex.dominos.io.models.profile.ProfileDetailUpdateRequest
import com.quavebex.dominos.io.models.profile.ProfileDetailUpdateResponse
import com.quavebex.dominos.io.models.profile.ProfileStoreCoordRequest
import com.quavebex.dominos.io.models.profile.ProfileUpdateAddressResponse
import com.quavebex.dominos.io.models.profile.StoreByCoords
import com.quavebex.dominos.io.models.tracker.ActiveOrder
import com.quavebex.dominos.io.models.tracker.OrderResponse
import com.quavebex.dominos.io.models.web.WebLawsResponse
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/** The app's backend; the session travels in cookies. */
interface ApiInterface {

    @POST("auth/signin")
    fun signIn(@Body request: SignInRequest): Single<SignInResponse>

    /**
     * type is put into the path, URL-encoded, and must not be null, since Retrofit rejects a null
     * path value.
     */
    @POST("auth/social/{type}/signin")
    fun socialSignIn(@Path("type") type: String, @Body request: SocialSignInRequest): Single<SocialSignResponse>

    @POST("auth/signup")
    fun signUp(@Body request: SignUpRequest): Single<SignUpResponse>

    @POST("auth/social/{type}/signup")
    fun socialSignUp(@Path("type") type: String, @Body request: SocialSignUpRequest): Single<SocialSignResponse>

    @POST("auth/verification/resend")
    fun resendVerification(@Body request: VerifyRequest): Single<VerificationResponse>

    @POST("auth/forgot-password")
    fun forgotPassword(@Body request: ForgotPasswordRequest): Single<AuthResponse>

    @POST("auth/renew-password")
    fun renewPassword(@Body request: RenewPasswordRequest): Single<SignRenewPasswordResponse>

    // account-verification link: {"hash": ...}
    @POST("auth/validate")
    fun validateAuth(@Body request: ValidateAuthRequest): Single<ValidateAuthResponse>

    @POST("auth/auto-signin")
    fun autoSignIn(): Single<AutoSignInResponse>

    @GET("consents")
    fun consents(@Query("case") case: String): Single<ConsentResponse>

    @GET("banners")
    fun banners(): Single<BannersResponse>

    @GET("addresses")
    fun myAddresses(): Single<MyAddressesResponse>

    @GET("stores")
    fun stores(@Query("id") id: String?): Single<StoresResponse>

    /** The stores call read for its message alone. */
    @GET("stores")
    fun refreshStores(): Single<BaseStoresResponse>

    /**
     * A null storeId is rejected by Retrofit, which does not allow null path values.
     */
    @GET("stores/{storeId}")
    fun store(@Path("storeId") storeId: String?): Single<BaseStoresResponse>

    /**
     * storeId follows the same path rule, while a null addressId is simply left out of the query.
     */
    @GET("stores/{storeId}/times")
    fun storeTimes(@Path("storeId") storeId: String?, @Query("address_id") addressId: String?): Single<StoresTimeResponse>

    /**
     * The coordinates go in the JSON body; under Gson's default handling, a null latitude or
     * longitude is left out.
     */
    @POST("stores/by-coordinates")
    fun storeByCoords(@Body request: ProfileStoreCoordRequest): Single<StoreByCoords>

    /**
     * Each null argument drops its query parameter, and with all three set the URL has the form
     * menu?store_id=…&delivery_method=…&time=….
     */
    @GET("menu")
    fun menu(@Query("store_id") storeId: String?, @Query("delivery_method") deliveryMethod: String?, @Query("time") time: String?): Single<Menu>

    /**
     * The Boolean is sent in the query as is_from_club=true or is_from_club=false, next to the
     * basket in the body.
     */
    @POST("basket/calculate")
    fun calculateBasket(@Body basket: Basket, @Query("is_from_club") isFromClub: Boolean): Single<CalculatedResponse>

    @PUT("basket")
    fun replaceBasket(@Body basket: Basket): Single<BasketResponse>

    // pre-checkout: answers the checkout upsell
    @POST("basket/checkout")
    fun checkoutBasket(@Body basket: Basket): Single<UpSellCheckOutResponse>

    @POST("orders")
    fun createOrder(@Body basket: Basket): Single<CreatedOrder>

    // the order the tracker follows
    @GET("orders/current")
    fun currentOrder(): Single<OrderResponse>

    /**
     * Its answer is read through ActiveOrder's hasActiveOrder, hasOrderWithError and hasNoOrder.
     */
    @GET("orders/active")
    fun activeOrder(): Single<ActiveOrder>

    @GET("profile")
    fun profile(): Single<ProfileDetailResponse>

    @PUT("profile")
    fun updateProfile(@Body request: ProfileDetailUpdateRequest): Single<ProfileDetailUpdateResponse>

    @HTTP(method = "DELETE", path = "profile")
    fun deleteProfile(): Single<ProfileDeleteResponse>

    @GET("profile/addresses")
    fun profileAddresses(): Single<ProfileAddressesListResponse>

    @POST("profile/addresses")
    fun addProfileAddress(@Body address: ProfileAddress): Single<ProfileAddAddressResponse>

    /**
     * Same body type as addProfileAddress; the address's id travels inside the body, not in the
     * path.
     */
    @PUT("profile/addresses")
    fun updateProfileAddress(@Body address: ProfileAddress): Single<ProfileUpdateAddressResponse>

    @HTTP(method = "DELETE", path = "profile/addresses", hasBody = true)
    fun deleteProfileAddress(@Body address: ProfileAddress): Single<ProfileDeleteAddressResponse>

    @GET("profile/cards")
    fun cards(): Single<EveryPayPaymentMethodsResponse>

    @POST("profile/cards")
    fun addCard(@Body request: AddEveryPayCardRequest): Single<ProfileAddCardResponse>

    @HTTP(method = "DELETE", path = "profile/cards", hasBody = true)
    fun deleteCard(@Body request: DeleteEveryPayCardRequest): Single<ProfileDeleteCardResponse>

    // all saved cards
    @HTTP(method = "DELETE", path = "profile/cards/all")
    fun deleteCards(): Single<ProfileDeleteCardResponse>

    @POST("payments/paypal/token")
    fun payPalToken(@Body basket: Basket): Single<EveryPayPayPalResponse>

    @GET("profile/coupons")
    fun coupons(): Single<ProfileCouponResponse>

    @GET("invoices")
    fun invoices(): Single<InvoiceResponse>

    /**
     * Add, edit and delete all send a full Invoice and all answer with InvoiceResponse.
     */
    @POST("invoices")
    fun addInvoice(@Body invoice: Invoice): Single<InvoiceResponse>

    @PUT("invoices")
    fun editInvoice(@Body invoice: Invoice): Single<InvoiceResponse>

    @HTTP(method = "DELETE", path = "invoices", hasBody = true)
    fun deleteInvoice(@Body invoice: Invoice): Single<InvoiceResponse>

    @GET("pages")
    fun pages(): Single<PagesResponse>

    /**
     * id must not be null, for the same path-value rule as store.
     */
    @GET("laws/{id}")
    fun law(@Path("id") id: String?): Single<WebLawsResponse>

    @GET("loyalty/counter")
    fun loyaltyCounter(): Single<LoyaltyCounterResponse>

    @GET("loyalty/history")
    fun loyaltyHistory(): Single<LoyaltyHistoryResponse>

    @GET("loyalty/referral-code")
    fun referralCode(): Single<LoyaltyReferralCodeResponse>

    @POST("game/code")
    fun gameCode(@Body request: GameCodeRequest): Single<GameResponse>

    /**
     * The body carries token and platform, and platform is "android" unless it was set otherwise.
     */
    @POST("push/register")
    fun registerDevice(@Body request: DeviceRequest): Single<BaseResponse>

    @Streaming
    @GET
    fun download(@Url url: String): Single<Response<ResponseBody>>
}
