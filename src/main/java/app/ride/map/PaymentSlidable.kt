/*
 * Models the two payment slidables, which share the set-up-payment text and show an image built
 * from their constructor's resource id.
 */
package app.ride.map

import android.content.Context
import jp.soldario.userapp.R

sealed class PaymentSlidable constructor(url:Int
) :Slidable.SlidableWithButton.ButtonSlidable() {
    override fun getText(context:Context):String = context.getString(R.string.TEXT_SET_UP_PAYMENT)
    /**
     * The url argument is a string resource id, passed on unchanged as the image's iconRes.
     */
    override val image: Slidable.ImageSpec =Slidable
        .ImageSpec
        .Show(url)
    
    object PaymentSetupSlidable:PaymentSlidable(R.string.payment_setup_url), OrderStatusMessage
    object PaymentMethodSlidable:PaymentSlidable(R.string.payment_method_url), ButtonItem
    
}
