/*
 * Supplies the comparator used to sort private payment methods, reading an update date from either
 * card subtype.
 */
package jp.soldario.userapp.data.repository

import jp.soldario.userapp.domain.model.PaymentMethod

// Orders cards by update date, newest first.
class CardDateComparator : Comparator<PaymentMethod.Private> {

    override fun compare(o1: PaymentMethod.Private, o2: PaymentMethod.Private): Int {
        // Passing o2 first reverses the order, so later dates sort ahead.
        return compareValues(updateDateOf(o2), updateDateOf(o1))
    }

    /**
     * Any other Private subtype throws, which aborts the whole sort.
     */
    private fun updateDateOf(paymentMethod: PaymentMethod.Private) = when (paymentMethod) {
        is PaymentMethod.Private.CreditCard -> paymentMethod.updateDate
        is PaymentMethod.Private.CABCard -> paymentMethod.updateDate
        else -> throw IllegalStateException("Must not be reached here.")
    }
}
