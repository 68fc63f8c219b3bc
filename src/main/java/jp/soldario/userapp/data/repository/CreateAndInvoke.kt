/*
 * Bundles both flags and the optional app state into one Triple, in parameter order: first,
 * second, third.
 */
package jp.soldario.userapp.data.repository

import jp.soldario.userapp.state.AppState
import jp.soldario.userapp.util.Option

fun createAndInvoke(
    isDirectPayment: Boolean,
    isCorporateServiceAccount: Boolean,
    state: Option<AppState>
): Triple<Boolean, Boolean, Option<AppState>> {
    return Triple(isDirectPayment, isCorporateServiceAccount, state)
}
