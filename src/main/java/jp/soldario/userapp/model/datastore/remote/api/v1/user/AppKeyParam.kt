/*
 * Describes a device and app by OS type and version, app type and version, and device name; every
 * field has a default.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.user

import com.squareup.moshi.JsonClass
import jp.soldario.userapp.model.datastore.local.config.OSType

@JsonClass(generateAdapter = true)
data class AppKeyParam (
    var osType: OSType = OSType.ANDROID,
    var osVersion:String = "",
    var appType:String = "",
    var appVersion:String = "",
    var deviceName:String = ""
)
