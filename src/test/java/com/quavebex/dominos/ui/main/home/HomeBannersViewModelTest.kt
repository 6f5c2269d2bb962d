package com.quavebex.dominos.ui.main.home

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import backend.BackendServer
import com.quavebex.dominos.io.models.banners.Banner
import com.quavebex.dominos.io.repositories.banners.BannersRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.StandIn

@RunWith(RobolectricTestRunner::class)
class HomeBannersViewModelTest {
    private val calls = mutableListOf<String>()
    private val view = object : HomeView {
        override fun showBanners(banners: List<Banner>) { calls += "banners:${banners.size}" }
        override fun hideBanners() { calls += "hideBanners" }
        override fun hideLoading() { calls += "hideLoading" }
        override fun showError(message: String) { calls += "error:$message" }
    }

    @After
    fun stop() = BackendServer.stop()

    /** Loads the banners from [url] and returns what the view model told its view. */
    private fun load(url: String): List<String> {
        val model = HomeBannersViewModel(RuntimeEnvironment.getApplication(), BannersRepository(StandIn.api(url)))
        model.attachView(view, LifecycleRegistry.createUnsafe(object : LifecycleOwner {
            override val lifecycle get() = throw UnsupportedOperationException()
        }))
        model.bannersRepoState.data.observeForever(model.bannersResponse)
        model.bannersRepoState.error.observeForever(model.bannersResult)
        model.loadBanners()
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (calls.isNotEmpty()) return calls
            Thread.sleep(25)
        }
        return calls
    }

    @Test
    fun theStandInsBannersReachTheView() {
        assertEquals(listOf("banners:3"), load(BackendServer.start()))
    }

    @Test
    fun aNetworkFailureOnlyHidesLoadingWhileAServerErrorIsShown() {
        val url = BackendServer.start()
        BackendServer.stop()
        assertEquals(listOf("hideLoading"), load(url))
        calls.clear()
        assertTrue(load(BackendServer.start() + "missing/").single().startsWith("error:"))
    }
}
