/*
 * Lists three footer badge kinds: MENU, NORMAL and RESERVATION.
 */
package jp.soldario.userapp.domain.model

enum class FooterBadgeType {

    MENU, NORMAL, RESERVATION;

}
