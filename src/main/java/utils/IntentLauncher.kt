/*
 * Opens outside pages and apps by starting implicit intents. Most helpers build a URI and pass it
 * to openUrl, which sends ACTION_VIEW; e-mail uses ACTION_SENDTO, and the e-mail client uses a
 * main selector intent. When no installed app handles the intent, startActivity throws
 * ActivityNotFoundException to the caller.
 */
package utils

import android.content.Context
import android.content.Intent
import android.net.Uri

object IntentLauncher {
    fun openUrl(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun openFacebook(context: Context, page: String) = openUrl(context, "https://www.facebook.com/$page")

    fun openInstagram(context: Context, user: String) = openUrl(context, "https://www.instagram.com/$user")

    fun openTwitter(context: Context, user: String) = openUrl(context, "https://twitter.com/$user")

    fun openWhatsApp(context: Context, phone: String) = openUrl(context, "https://wa.me/$phone")

    fun openMessengerContact(context: Context, id: String) = openUrl(context, "https://m.me/$id")

    /**
     * A geo URI at 0,0 with a q parameter asks the map app to search for the text. Encoding keeps
     * spaces and commas in the query intact.
     */
    fun openMaps(context: Context, query: String) = openUrl(context, "geo:0,0?q=" + Uri.encode(query))

    fun openStoreApp(context: Context) = openUrl(context, "market://details?id=" + context.packageName)

    fun openStoreWeb(context: Context) =
        openUrl(context, "https://play.google.com/store/apps/details?id=" + context.packageName)

    fun openEmail(context: Context, address: String) {
        context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$address")))
    }

    /**
     * Opens the e-mail app itself, e.g. to read a message just sent.
     */
    fun openEmailClient(context: Context) {
        // The new-task flag lets this start even from a context that is not an activity.
        context.startActivity(Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
