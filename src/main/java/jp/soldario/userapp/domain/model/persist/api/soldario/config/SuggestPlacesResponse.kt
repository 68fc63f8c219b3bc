/*
 * Describes the suggested-places payload: landmark areas outlined by coordinate pairs and taxi
 * stops linked to landmarks by id. Each taxi stop carries Japanese and English names. The
 * annotations ask Moshi to provide an adapter for each class.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.config

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuggestPlacesResponse(
    val landmarks: List<Landmark>,
    val taxistops: List<TaxiStop>
) {
  @JsonClass(generateAdapter = true)
  data class Landmark(
      val id: String,
      val polygon: List<List<Double>>
  ) {
    /**
     * Each polygon point must be a two-element list, so a malformed point makes construction fail
     * with IllegalArgumentException.
     */
    init {
      polygon.forEach { latLng ->
        require(latLng.size == 2) {
          "An item of \"polygon\" must have 2 values (latitude and longitude)."
        }
      }
    }
  }

  @JsonClass(generateAdapter = true)
  data class Names(
      val ja: String,
      val en: String
  )

  @JsonClass(generateAdapter = true)
  data class TaxiStop(
      val id: String,
      val landmarkIds: List<String>,
      val name: TaxiStopName,
      val coordinate: List<Double>
  )

  @JsonClass(generateAdapter = true)
  data class TaxiStopName(
      val landmark: Names,
      val taxistop: Names
  )
}
