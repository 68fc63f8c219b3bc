package jp.soldario.userapp.domain.model.ui

import places.HasCoordinate

/**
 * Kotlin callers' form of [PlaceUiMapper.toPlaceUiModel]: the header state that shows a place.
 */
fun HasCoordinate.toPlaceUiModel(): HeaderState = PlaceUiMapper.toPlaceUiModel(this)
