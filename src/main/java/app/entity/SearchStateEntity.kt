/*
 * Wraps a single SearchState value with an id that defaults to 0.
 */
package app.entity

import jp.soldario.userapp.state.SearchState

data class SearchStateEntity(
    val id: Int = 0,
    val searchState: SearchState
)
