package com.quavebex.dominos.controllers.device

import config.FeatureFlags
import O2.j_2
import app.prefs.AppPreferences
import android.app.Activity
import android.content.Context
import com.google.firebase.database.c_2
import com.google.firebase.messaging.FirebaseMessaging

class AppUpdateController {

    fun checkMinVersion(
        sharedPrefsController: AppPreferences,
        function: () -> Unit
    ) {
        // Reads e.g. "versioning/prod/android" in production builds, otherwise
        // "versioning/dev/android".
        c_2.b().e("versioning/${if (FeatureFlags.ToggleFlag.isProduction()) "prod" else "dev"}/android")
            .b(object : J3.c_2 {
                // A higher remote version forces an update; an equal one clears the stored force-update version.
                override fun b(snapshot: com.google.firebase.database.a_2) {
                    // A missing or non-Long value counts as 0, so it never forces an update; lower
                    // versions change nothing.
                    if ((snapshot.c() as? Long ?: 0L) > 141L) {
                        sharedPrefsController.setForceUpdateVersion(snapshot.c() as? Long ?: 0L)
                        function()
                    } else if ((snapshot.c() as? Long ?: 0L) == 141L) {
                        sharedPrefsController.clearByTag("force_update_version")
                    }
                }

                override fun a(error: J3.a_2) {
                    q7.a_2.a.b(error.g())
                }
            })
    }

    fun requestReview(
        activity: Activity,
        sharedPrefsController: AppPreferences?,
        function: (() -> Unit)? = null
    ) {
        val reviewManager = l3.c_2.a(activity)
        val task = reviewManager.a()
        task.b {
            onReviewFlowReady(reviewManager, activity, function, it)
        }
    }

    private fun onReviewFlowReady(
        reviewManager: l3.b_2,
        activity: Activity,
        function: (() -> Unit)?,
        it: j_2<*>
    ) {
        // The caller's function runs whether or not the review flow can start, so the flow always
        // continues.
        if (it.q()) {
            val reviewInfo = it.m() as l3.a_2
            val reviewFlow = reviewManager.b(activity, reviewInfo)
            reviewFlow.b { onReviewFinished(function, it) }
        } else {
            function?.invoke()
        }
    }

    private fun onReviewFinished(
        function: (() -> Unit)?,
        it: j_2<*>
    ) {
        // Runs regardless of the review outcome.
        function?.invoke()
    }

    private inline fun j_2<*>.ignoreTaskResult() {
        q()
    }

    companion object

    fun fetchPushToken(context: Context, function: (String) -> Unit) {
        // function is called only with a successfully fetched token; a failure is ignored and
        // function never runs.
        FirebaseMessaging.n().q().f {
            function(it)
        }.b {
            it.ignoreTaskResult()
        }
    }
}
