/*
 * Drives PaymentMethodTypeResolver.resolve through a helper that builds a PaymentKeyState from the
 * given account groups and selected key. The test then checks which PaymentMethodType singleton
 * comes back and the visibility ints it exposes. With only a private account and a Cash key,
 * Default comes back. With a business account the key picks Billing or Card, and the None key is
 * rejected.
 */
package app.payment3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import app.account.group.AccountGroup;
import jp.soldario.userapp.domain.model.CABMemberId;
import jp.soldario.userapp.domain.model.business.BusinessAccountId;
import jp.soldario.userapp.domain.model.business.BusinessPaymentId;
import jp.soldario.userapp.domain.model.business.PaymentAccountUniqueKey;
import jp.soldario.userapp.domain.model.ui.PaymentMethodUniqueKey;
import payment.PaymentKeyState;

/** The QR payment list shows the account picker only with a business account, and the add-card footer only for a card. */
public class QrPaymentMethodListFragmentUiModelTest {
    private static QrPaymentMethodListFragmentUiModel.PaymentMethodType resolve(List<AccountGroup> accounts, PaymentMethodUniqueKey key) {
        // The two empty lists and PaymentAccountUniqueKey.Private are fixed, so only the account
        // groups and the selected key vary between tests.
        return QrPaymentMethodListFragmentUiModel.PaymentMethodType.PaymentMethodTypeResolver.resolve(new PaymentKeyState(
                accounts, Collections.emptyList(), Collections.emptyList(), PaymentAccountUniqueKey.Private.INSTANCE, key));
    }

    /**
     * This list has a private group plus one business group, and the business group is what moves
     * resolution away from Default.
     */
    private static final List<AccountGroup> WITH_BUSINESS = Arrays.asList(
            new AccountGroup.Private(true), new AccountGroup.Business(new BusinessAccountId("a1"), "group", false));

    @Test
    public void withoutABusinessAccountTheDefaultTypeHidesTheAccountGroup() {
        QrPaymentMethodListFragmentUiModel.PaymentMethodType type =
                resolve(Collections.singletonList(new AccountGroup.Private(true)), PaymentMethodUniqueKey.Cash.INSTANCE);
        assertSame(QrPaymentMethodListFragmentUiModel.PaymentMethodType.Default.INSTANCE, type);
        // 8 and 0 are View.GONE and View.VISIBLE. Default hides the empty account-group row and
        // shows the footer.
        assertEquals(8, type.getEmptyGroupVisibility());
        assertEquals(0, type.getFooterVisibility());
    }

    @Test
    public void withABusinessAccountTheSelectedKeyDecides() {
        QrPaymentMethodListFragmentUiModel.PaymentMethodType billing =
                resolve(WITH_BUSINESS, new PaymentMethodUniqueKey.Billing(new BusinessPaymentId("p1")));
        assertSame(QrPaymentMethodListFragmentUiModel.PaymentMethodType.Billing.INSTANCE, billing);
        // Billing hides the footer (8), while a CABCard key with the same accounts resolves to
        // Card.
        assertEquals(8, billing.getFooterVisibility());
        assertSame(QrPaymentMethodListFragmentUiModel.PaymentMethodType.Card.INSTANCE,
                resolve(WITH_BUSINESS, new PaymentMethodUniqueKey.CABCard(new CABMemberId("c1"))));
    }

    @Test(expected = IllegalStateException.class)
    public void aBusinessAccountWithNoSelectedKeyIsRejected() {
        // A business account paired with the None key throws IllegalStateException, which the
        // expected attribute requires.
        resolve(WITH_BUSINESS, PaymentMethodUniqueKey.None.INSTANCE);
    }
}
