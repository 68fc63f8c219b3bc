/*
 * Pairs a LaunchTaskState value with an integer id that defaults to 0, and its toString lists
 * both.
 */
package app.entity

import jp.soldario.userapp.data.repository.state.LaunchTaskState

data class LaunchTaskStateEntity(
    val id : Int = 0,
    val launchTaskState: LaunchTaskState
) {
    override fun toString(): String {
        return "LaunchTaskStateEntity(id=$id, launchTaskState=$launchTaskState)"
    }
}
