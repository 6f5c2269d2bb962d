package utils

import android.content.Context
import android.os.Build
import java.io.File

object RootDetector {
    private val suPaths = listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk")

    /**
     * True on test-key builds or where an su binary is present.
     */
    @Suppress("UNUSED_PARAMETER")
    fun isRooted(context: Context): Boolean =
        Build.TAGS?.contains("test-keys") == true || suPaths.any { File(it).exists() }
}
