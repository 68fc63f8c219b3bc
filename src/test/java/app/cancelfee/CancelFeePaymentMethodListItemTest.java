/*
 * Builds cancel-fee list rows from two billing methods and checks which row is marked selected for
 * a given key. A billing key selects the row whose payment id matches it; a key of another kind,
 * or no key, leaves every row unselected.
 */
package app.cancelfee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import jp.soldario.userapp.domain.model.AppliedCoupon;
import jp.soldario.userapp.domain.model.PaymentMethod;
import jp.soldario.userapp.domain.model.business.BusinessPaymentId;
import jp.soldario.userapp.domain.model.ui.PaymentMethodUniqueKey;

/** The cancel-fee payment list marks as selected only the row whose own kind of key was chosen. */
public class CancelFeePaymentMethodListItemTest {
    /**
     * Only the payment id varies; the group name, coupon and other fields are the same for both
     * rows.
     */
    private static PaymentMethod billing(String id) {
        return new PaymentMethod.Business.Billing("group", AppliedCoupon.None.INSTANCE, new BusinessPaymentId(id), false, null, false);
    }

    private static List<PaymentMethod> methods() {
        return Arrays.asList(billing("b1"), billing("b2"));
    }

    @Test
    public void theBillingWithTheChosenPaymentIdIsSelected() {
        // The key names b2, so only the second row, in input order, is selected.
        List items = PaymentMethodListItem.Companion.toListItems(methods(), new PaymentMethodUniqueKey.Billing(new BusinessPaymentId("b2")));
        assertEquals(2, items.size());
        assertFalse(((PaymentMethodListItem.Billing) items.get(0)).isSelected());
        assertTrue(((PaymentMethodListItem.Billing) items.get(1)).isSelected());
        assertEquals("b2", ((PaymentMethodListItem.Billing) items.get(1)).getData().getPaymentId().getRawValue());
    }

    @Test
    public void anotherKindOfKeyOrNoKeySelectsNothing() {
        // Arrays.asList accepts the null, so the loop runs the no-key case through the same
        // assertions as the cash key.
        for (PaymentMethodUniqueKey key : Arrays.asList(PaymentMethodUniqueKey.Cash.INSTANCE, null)) {
            for (Object item : PaymentMethodListItem.Companion.toListItems(methods(), key)) {
                assertFalse(((PaymentMethodListItem.Billing) item).isSelected());
            }
        }
    }
}
