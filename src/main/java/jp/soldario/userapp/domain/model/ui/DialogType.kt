/*
 * Lists the three kinds of dialog the user interface can show.
 */
package jp.soldario.userapp.domain.model.ui

enum class DialogType {
    NORMAL, MAINTENANCE, RETRY;
}
