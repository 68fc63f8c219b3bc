/*
 * Names the screen from which a flow was entered.
 */
package jp.soldario.userapp.domain.model.ui

enum class ComeFromPageType {
    TOP_PAGE, MENU_PAYMENT, QR_PAYMENT, SCHEME_CONCUR, RESERVE_CONFIRM, SOLDARIO_PREMIUM, CANCEL_FEE;
}
