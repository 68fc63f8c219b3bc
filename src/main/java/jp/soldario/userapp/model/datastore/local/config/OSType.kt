/*
 * Lists two operating systems, each with a numeric code and a display name.
 */
package jp.soldario.userapp.model.datastore.local.config

enum class OSType(val type: Int, val osName: String) {
  ANDROID(1, "Android"),
  IOS(2, "iOS")
}
