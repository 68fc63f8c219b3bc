/*
 * Enumerates the three edit-area roots: departure, destination and favorite.
 */
package jp.soldario.userapp.viewmodel.edit_area

enum class EditAreaRoot {
    DEPARTURE,
    DESTINATION,
    FAVORITE
}
