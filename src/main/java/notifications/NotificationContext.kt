/*
 * Wraps a Context and, on construction, registers the default notification channel. The channel
 * uses its string id as both id and name, default importance, the primary color for lights,
 * vibration and public lock-screen visibility. getChannelId() returns that id.
 */
package notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import androidx.core.content.ContextCompat
import com.quavebex.dominos.R

class NotificationContext (base: Context) : ContextWrapper(base) {
    private var channelId: String =  getString(R.string.default_notification_channel_id)
    private var notificationManager: NotificationManager? = null

    init {
        channelId = getString(R.string.default_notification_channel_id)
        val channel = NotificationChannel(
            channelId,
            channelId,
            NotificationManager.IMPORTANCE_DEFAULT
        )
        channel.lightColor = ContextCompat.getColor(this, R.color.colorPrimary)
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        channel.enableLights(true)
        channel.enableVibration(true)
        getNotificationManager().createNotificationChannel(channel)
    }

    /**
     * Looks up the system NotificationManager on first use and reuses the cached instance
     * afterwards.
     */
    private fun getNotificationManager(): NotificationManager {
        if (null == notificationManager) notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        return notificationManager!!
    }

    fun getChannelId(): String {
        return channelId
    }
}
