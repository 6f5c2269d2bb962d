/*
 * Runs repositories against a local backend started for each test and records what they publish on
 * their data and error streams. A signed-out profile request must succeed with a response that
 * asks for manual login. A request to a base URL with an extra missing path must fail with the
 * server's message.
 */
package com.quavebex.dominos.io.repositories

import android.os.Looper
import androidx.lifecycle.Observer
import app.prefs.AppPreferences
import backend.BackendServer
import com.quavebex.dominos.io.models.profile.ProfileDetailResponse
import com.quavebex.dominos.io.repositories._base.BaseRepository
import com.quavebex.dominos.io.repositories.banners.BannersRepository
import com.quavebex.dominos.io.repositories.banners.BannersRequest
import com.quavebex.dominos.io.repositories.profile.detail.ProfileDetailRepository
import com.quavebex.dominos.io.repositories.profile.detail.ProfileDetailRequest
import errors.ErrorUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import resource.Resource
import resource.ResourceStatus
import start.StandIn

@RunWith(RobolectricTestRunner::class)
class RepositoryStreamsTest {

    private val context get() = RuntimeEnvironment.getApplication()
    private lateinit var url: String
    /**
     * Builds a new API client for the current backend URL on each access.
     */
    private val api get() = StandIn.api(url)

    @Before
    fun startBackend() {
        url = BackendServer.start()
    }

    @After
    fun stopBackend() = BackendServer.stop()

    /** Runs [request] and returns the answers and the statuses that arrive on the repository's streams. */
    private fun <A : Any> run(repository: BaseRepository<A>, request: A): Pair<List<Any>, List<Resource<*>>> {
        val answers = mutableListOf<Any>()
        val states = mutableListOf<Resource<*>>()
        // Observers are registered before execute, so no emission is missed; observeForever needs
        // no lifecycle owner.
        repository.state.data.observeForever(Observer<Any> { answers += it })
        repository.state.error.observeForever(Observer<Resource<*>> { states += it })
        repository.execute(context, request)
        // Polls for up to 200 rounds of about 25 ms each, draining the main looper so that posted
        // values arrive. It stops once the last status is something other than LOADING.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (states.lastOrNull()?.status != ResourceStatus.LOADING && states.isNotEmpty()) return answers to states
            Thread.sleep(25)
        }
        // On timeout the partial lists are returned, so the assertions report whatever did arrive.
        return answers to states
    }

    @Test
    fun signedOutProfileAnswersWithTheLoginAction() {
        val (answers, states) = run(ProfileDetailRepository(api, AppPreferences(context)), ProfileDetailRequest())
        assertEquals(ResourceStatus.SUCCESS, states.last().status)
        assertTrue((answers.single() as ProfileDetailResponse).needsManualLogin)
    }

    @Test
    fun anHttpErrorFailsWithTheServersMessage() {
        // Appending "missing/" to the base URL makes the backend answer the banners call with an
        // error.
        val (answers, states) = run(BannersRepository(StandIn.api(url + "missing/")), BannersRequest())
        assertTrue(answers.isEmpty())
        assertEquals(ResourceStatus.FAILED, states.last().status)
        assertEquals("Not found", ErrorUtils.getErrorMessage(states.last().error!!, context))
    }
}
