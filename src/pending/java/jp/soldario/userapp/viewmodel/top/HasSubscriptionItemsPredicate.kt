/*
 * Passes a Subscription only when its items collection has at least one entry.
 */
package jp.soldario.userapp.viewmodel.top

import io.reactivex.rxjava3.functions.Predicate
import jh.Subscription

object HasSubscriptionItemsPredicate: Predicate<Subscription> {
    override fun test(it: Subscription): Boolean {
        return it.items.isNotEmpty()
    }
}
