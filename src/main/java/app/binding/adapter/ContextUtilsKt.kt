@file:JvmName("ContextUtilsKt")

package app.binding.adapter

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageInfo
import android.content.res.Resources
import android.net.ConnectivityManager
import android.os.Build
import java.io.IOException
import jp.soldario.userapp.model.datastore.local.config.LanguageCode
import logging.ErrorLogger
import app.permission.PermissionChecks

/**
 * Retrieves the number of version of this app.
 *
 * @receiver The context of operation.
 * @return Current version of the app.
 */
fun Context.getVersionCode(): Long {
    val packageInfo = packageManager.getPackageInfo(packageName, 0)

    // longVersionCode exists only from API 28; older devices fall back to the int code widened to
    // Long.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        packageInfo.longVersionCode()
    } else {
        packageInfo.legacyVersionCode()
    }
}

private fun PackageInfo.longVersionCode(): Long = longVersionCode

/**
 * Kept in its own function so the deprecation suppression covers only this access.
 */
@Suppress("deprecation")
private fun PackageInfo.legacyVersionCode() = versionCode.toLong()

/**
 * Checks if the user has granted this app permission to access fine location.
 *
 * @receiver The context of operation.
 * @return true if the user has granted this app to access fine location permission.
 */
fun Context.hasFineLocationPermission(): Boolean =
    PermissionChecks.isGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)

/**
 * Determines if the device is connected to network.
 *
 * @receiver The context of operation.
 * @return true if the network is connected.
 */
fun Context.isNetworkConnected(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // A null active network counts as not connected.
    return connectivityManager.activeNetworkInfo?.isConnected == true
}

/**
 * Determines the language code corresponding to the current device locale.
 *
 * @receiver The context of operation.
 * @return Current language code.
 */
val Context.languageCode: LanguageCode
    get() = if (isJapaneseLocale) LanguageCode.JAPANESE else LanguageCode.ENGLISH

/**
 * Determines if the current device locale is Japanese.
 *
 * @receiver The context of operation.
 * @return true if the current device is set to Japanese.
 */
val Context.isJapaneseLocale: Boolean
    get() = resources.isJapanese

/**
 * Reads asset as text.
 * @return Read characters.
 */
fun Context.readAssetText(fileName: String): String {
    return try {
        assets.open(fileName).reader(Charsets.UTF_8).use { it.readText() }
    } catch (e: IOException) {
        // A missing or unreadable asset yields an empty string rather than an exception.
        e.printStackTrace()
        ""
    }
}

/**
 * Returns the resource ID of the specified resource name and resource type.
 */
@SuppressLint("DiscouragedApi")
fun Context.getResourceId(resName: String?, resType: String) =
        try {
            // A null name skips the lookup; getIdentifier itself returns 0 when nothing matches,
            // so 0 always means not found.
            resName?.let { resources.getIdentifier(it, resType, packageName) } ?: 0
        } catch (e: Resources.NotFoundException) {
            ErrorLogger.log(e.toString())
            0
        }

/** Gets the language name. */
val Context.languageName: String
    get() = languageCode.toString()
