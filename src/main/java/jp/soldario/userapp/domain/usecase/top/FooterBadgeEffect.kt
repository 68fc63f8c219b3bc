/*
 * Sets the MENU footer badge on or off from the hasBadge flag.
 */
package jp.soldario.userapp.domain.usecase.top

import jp.soldario.userapp.domain.model.FooterBadgeType

internal fun TopViewActivityUseCaseImpl.footerBadgeEffect(hasBadge: Boolean) {
  footerBadgeStore.setBadge(FooterBadgeType.MENU, hasBadge)
}
