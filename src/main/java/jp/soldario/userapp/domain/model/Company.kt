/*
 * Extension helpers that filter selected companies and find the highest initial fee.
 */
package jp.soldario.userapp.domain.model

import app.booking.Company

fun List<Company>.filterActiveFees(): List<Company> {
  // Returns empty when no company or every company is selected, so a result appears only when
  // selection narrows the list.
  return if (isEmpty() || all { it.isSelected }) emptyList() else filter { it.isSelected }
}

/**
 * Null when the area name is null or no selected company in that prefecture has a fee for that
 * area.
 */
fun Iterable<Company>.maxInitialFeeOrNull(prefecture: String, selectedServiceAreaName: String?): Currency? =
    selectedServiceAreaName?.let { name ->
      asSequence()
          .filter { it.isSelected && it.prefecture.ja == prefecture }
          .flatMap { it.serviceAreas }
          .filter { it.name == name }
          .mapNotNull { it.initialFee }
          .maxOrNull()
    }
