/*
 * Holds the service areas of one prefecture and finds which area an address belongs to by matching
 * text.
 */
package jp.soldario.userapp.model.datastore.local.config

import app.entity.LegalServiceAreaEntity

data class LegalServiceAreaData(
  val prefecture: String, // 都道府県
  val serviceAreaList: List<ServiceArea>
) {
  /**
   * Returns null when the prefecture differs; otherwise it returns the first area with a city
   * that, prefixed by the prefecture, appears anywhere in the address, so prefecture "P" and city
   * "C" match any address containing "PC".
   */
  fun findServiceArea(prefecture: String, address: String): ServiceArea? {
    if (prefecture != this.prefecture) {
      return null
    }

    return serviceAreaList.firstOrNull { serviceArea ->
      val cityList = serviceArea.cityList
      cityList.any { city ->
        val area = prefecture + city
        address.contains(area)
      }
    }
  }

  companion object {
    fun serviceAreafromEntity(entity: LegalServiceAreaEntity): ServiceArea {
      return ServiceArea(
        entity.areaName,
        entity.cityList
      )
    }
  }

  data class ServiceArea(
    val name: String,
    val cityList: List<String>
  )
}
