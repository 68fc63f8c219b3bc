/*
 * Maps each cause of an order-setting launch failure to an error value carrying the resource id of
 * its message.
 */
package jp.soldario.userapp.view.top.view_model

import jp.soldario.userapp.domain.error.OrderSettingLaunchException
import app.di2.ResourceIds

/**
 * resId is the ResourceIds entry shown for this failure.
 */
enum class OrderSettingLaunchError(val resId: Int) {
    PICKUP(ResourceIds.orderSettingLaunchErrorPickup),
    DROPOFF(ResourceIds.orderSettingLaunchErrorDropoff),
    FARETYPE(ResourceIds.orderSettingLaunchErrorFaretype),
    COMPANIES(ResourceIds.orderSettingLaunchErrorCompanies),
    REFERRER(ResourceIds.orderSettingLaunchErrorReferrer),
    FARE(ResourceIds.orderSettingLaunchErrorFare),
    /**
     * The semicolon ends the entries so the companion object can follow.
     */
    ;

    companion object {
        /**
         * The when has no else branch, so every CauseOption value must be mapped here; adding a
         * cause without a matching entry stops this from compiling.
         */
        fun fromCause(exception: OrderSettingLaunchException): OrderSettingLaunchError = when (exception.causeOption) {
            OrderSettingLaunchException.CauseOption.PICKUP -> PICKUP
            OrderSettingLaunchException.CauseOption.DROPOFF -> DROPOFF
            OrderSettingLaunchException.CauseOption.FARETYPE -> FARETYPE
            OrderSettingLaunchException.CauseOption.COMPANIES -> COMPANIES
            OrderSettingLaunchException.CauseOption.REFERRER -> REFERRER
            OrderSettingLaunchException.CauseOption.FARE -> FARE
        }
    }
}
