/*
 * Two values, RIDE or PAYMENT, selecting which history list is shown.
 */
package jp.soldario.userapp.domain.model.ui.history

enum class HistoryTabSelection {
    RIDE,
    PAYMENT
}
