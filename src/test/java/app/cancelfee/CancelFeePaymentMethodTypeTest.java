/*
 * Resolves the cancel-fee list's layout type from a UI state that holds only accounts and a
 * selected key. Without a business account the result is None whatever the key; with one, a
 * billing key gives Billing and no key gives CreditCard.
 */
package app.cancelfee;

import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import app.account.group.AccountGroup;
import jp.soldario.userapp.domain.model.business.BusinessAccountId;
import jp.soldario.userapp.domain.model.business.BusinessPaymentId;
import jp.soldario.userapp.domain.model.ui.PaymentMethodUniqueKey;

/** The cancel-fee list's layout type: a choice only with a business account, then by the selected key. */
public class CancelFeePaymentMethodTypeTest {
    /**
     * Every other part of the state is an empty list or null, so only the account list and the key
     * can steer the resolver.
     */
    private static CancelFeePaymentMethodListFragmentUiModel.PaymentMethodType resolve(List<AccountGroup> accounts, PaymentMethodUniqueKey key) {
        CancelFeePaymentMethodListUiState state = new CancelFeePaymentMethodListUiState(Collections.emptyList(), accounts, Collections.emptyList(), null, key);
        return CancelFeePaymentMethodListFragmentUiModel.PaymentMethodType.PaymentMethodResolver.resolve(state);
    }

    private static final PaymentMethodUniqueKey BILLING = new PaymentMethodUniqueKey.Billing(new BusinessPaymentId("b1"));

    @Test
    public void withoutABusinessAccountThereIsNoChoice() {
        assertSame(CancelFeePaymentMethodListFragmentUiModel.PaymentMethodType.None.INSTANCE,
                resolve(Collections.singletonList(new AccountGroup.Private(true)), BILLING));
    }

    @Test
    public void withABusinessAccountTheSelectedKeyDecides() {
        List<AccountGroup> accounts = Arrays.asList(new AccountGroup.Private(true), new AccountGroup.Business(new BusinessAccountId("a1"), "group", false));
        assertSame(CancelFeePaymentMethodListFragmentUiModel.PaymentMethodType.Billing.INSTANCE, resolve(accounts, BILLING));
        // A null key falls to CreditCard rather than None.
        assertSame(CancelFeePaymentMethodListFragmentUiModel.PaymentMethodType.CreditCard.INSTANCE, resolve(accounts, null));
    }
}
