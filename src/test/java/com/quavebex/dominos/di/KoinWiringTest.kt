package com.quavebex.dominos.di

import com.quavebex.dominos.io.network.ApiInterface
import com.quavebex.dominos.io.repositories.banners.BannersRepository
import com.quavebex.dominos.io.repositories.main.AuthRepository
import com.quavebex.dominos.ui.main.home.HomeBannersViewModel
import com.quavebex.dominos.ui.main.auth.signIn.SignInViewModel
import io.reactivex.Observable
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class KoinWiringTest {
    @After fun stop() = stopKoin()

    @Test
    fun modulesResolve() {
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(getAppModule(), getCookieModule(), getNetworkModule(), getSharedPrefsModule())
        }
        val koin = getKoin()
        assertNotNull(koin.get<ApiInterface>())
        assertNotNull(koin.get<BannersRepository>())
        assertNotNull(koin.get<AuthRepository>())
        assertNotNull(koin.get<Observable<Boolean>>())
        assertNotNull(koin.get<HomeBannersViewModel>())
        assertNotNull(koin.get<SignInViewModel>())
    }
}
