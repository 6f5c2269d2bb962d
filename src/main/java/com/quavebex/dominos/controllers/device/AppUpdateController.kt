/*
 * Runs three Play and Firebase device tasks, each reporting back only through a callback: a
 * one-time Realtime Database read that decides whether to force an update, the in-app review flow,
 * and fetching the messaging token. None of the calls blocks or returns a result.
 */
package com.quavebex.dominos.controllers.device

import utils.FeatureFlags
import com.google.android.gms.tasks.Task
import app.prefs.AppPreferences
import android.app.Activity
import android.content.Context
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.messaging.FirebaseMessaging

class AppUpdateController {

    fun checkMinVersion(
        sharedPrefsController: AppPreferences,
        function: () -> Unit
    ) {
        // Reads versioning/prod/android or versioning/dev/android once, depending on the
        // production flag; no listener stays attached afterwards.
        FirebaseDatabase.getInstance().getReference("versioning/${if (FeatureFlags.ToggleFlag.isProduction()) "prod" else "dev"}/android")
            .addListenerForSingleValueEvent(object : ValueEventListener {
                // A higher remote version forces an update; an equal one clears the stored force-update version.
                override fun onDataChange(snapshot: DataSnapshot) {
                    // A missing or non-Long value counts as 0 and changes nothing; 142 stores 142
                    // and calls function, 141 only clears the key, and 140 does nothing.
                    if ((snapshot.value as? Long ?: 0L) > 141L) {
                        sharedPrefsController.setForceUpdateVersion(snapshot.value as? Long ?: 0L)
                        function()
                    } else if ((snapshot.value as? Long ?: 0L) == 141L) {
                        sharedPrefsController.clearByTag("force_update_version")
                    }
                }

                override fun onCancelled(error: DatabaseError) {
                    // On a cancelled read only the message is logged; function is not called.
                    logging.ErrorReporter.logger.log(error.message)
                }
            })
    }

    fun requestReview(
        activity: Activity,
        sharedPrefsController: AppPreferences?,
        function: (() -> Unit)? = null
    ) {
        val reviewManager = ReviewManagerFactory.create(activity)
        val task = reviewManager.requestReviewFlow()
        // function runs exactly once on either path: after the review flow finishes, or straight
        // away if the review request failed.
        task.addOnCompleteListener {
            onReviewFlowReady(reviewManager, activity, function, it)
        }
    }

    private fun onReviewFlowReady(
        reviewManager: ReviewManager,
        activity: Activity,
        function: (() -> Unit)?,
        it: Task<*>
    ) {
        if (it.isSuccessful) {
            val reviewInfo = it.result as ReviewInfo
            val reviewFlow = reviewManager.launchReviewFlow(activity, reviewInfo)
            reviewFlow.addOnCompleteListener { onReviewFinished(function, it) }
        } else {
            function?.invoke()
        }
    }

    private fun onReviewFinished(
        function: (() -> Unit)?,
        it: Task<*>
    ) {
        // The finished task is not inspected, so function runs whatever the flow's outcome.
        function?.invoke()
    }

    private inline fun Task<*>.ignoreTaskResult() {
        isSuccessful
    }

    companion object

    fun fetchPushToken(context: Context, function: (String) -> Unit) {
        // function receives the token only on success; on failure it is never called.
        FirebaseMessaging.getInstance().token.addOnSuccessListener {
            function(it)
        }.addOnCompleteListener {
            it.ignoreTaskResult()
        }
    }
}
