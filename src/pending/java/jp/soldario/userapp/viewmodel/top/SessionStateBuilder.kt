/*
 * Builds a SessionState from an untyped array of combined values by casting each slot by position.
 */
package jp.soldario.userapp.viewmodel.top

import ei.UiResource
import io.reactivex.rxjava3.functions.Function as l_2
import jh.FeatureFlags
import app.booking.User
import kf.ResourceIds
import ki.SessionState
import jp.soldario.userapp.util.extentions.visibilityOrGone

internal object SessionStateBuilder : l_2<Array<Any?>, SessionState> {
    /**
     * Slot 0 is the User, slot 1 a String, slots 2 to 6 Booleans and slot 7 FeatureFlags. A wrong
     * type or short array throws at the cast or index. Slot 5 picks ACTIVE or INACTIVE, and slot 6
     * is inverted before visibilityOrGone. Arguments are not in slot order, so reordering sources
     * needs matching edits here.
     */
    override fun apply(values: Array<Any?>): SessionState {
        val user = values[0] as User
        return SessionState(
            user.displayName(),
            (values[1] as String),
            visibilityOrGone(user.isPremium()),
            UiResource.Id(if (values[5] as Boolean) ResourceIds.ACTIVE else ResourceIds.INACTIVE),
            visibilityOrGone(!(values[6] as Boolean)),
            visibilityOrGone(values[2] as Boolean),
            (values[7] as FeatureFlags).isEnabled(),
            visibilityOrGone(values[3] as Boolean),
            visibilityOrGone(values[4] as Boolean)
        )
    }
}
