/*
 * Wraps a single SearchType value with an id that defaults to 0.
 */
package app.entity

import jp.soldario.userapp.state.SearchType

data class SearchTypeEntity(
    val id: Int = 0,
    val searchType: SearchType
)
