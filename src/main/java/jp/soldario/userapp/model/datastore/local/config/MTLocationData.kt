/*
 * Mutable pair of an Android Location and the device azimuth.
 */
package jp.soldario.userapp.model.datastore.local.config

import android.location.Location

data class MTLocationData(
  var location: Location,
  var deviceAzimuth: Float
)
