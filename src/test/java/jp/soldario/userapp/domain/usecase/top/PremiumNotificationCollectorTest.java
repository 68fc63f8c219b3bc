/*
 * Runs PremiumNotificationCollector against a TopViewActivityUseCaseImpl built by
 * TopViewActivityUseCaseImplTest's helper. The collector and the test share one
 * AutoPaymentFailureSignRepositoryImpl over SharedPrefStore on the Robolectric application. Each
 * test seeds the sign, then feeds one UserSubscriptionStatus through emit inside runBlocking. It
 * then inspects three results: the Booleans pushed downstream, the use case's effect store, and
 * the sign left in the preferences. Because the outcome depends on the sign, it must be put before
 * collecting.
 */
package jp.soldario.userapp.domain.usecase.top;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.booking.UserSubscriptionStatus;
import app.pref.SharedPrefStore;
import jp.soldario.userapp.domain.model.Currency;
import jp.soldario.userapp.domain.model.PaymentNo;
import jp.soldario.userapp.domain.model.SubscriptionId;
import jp.soldario.userapp.domain.model.SubscriptionPayment;
import jp.soldario.userapp.domain.model.SubscriptionPaymentResultType;
import jp.soldario.userapp.domain.model.SubscriptionPaymentType;
import jp.soldario.userapp.domain.model.persist.AutoPaymentFailureSign;
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode;
import jp.soldario.userapp.domain.repository.impl.AutoPaymentFailureSignRepositoryImpl;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowCollector;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;

/**
 * The top screen's premium notification (job 3), over the automatic-payment failure sign kept in the shared
 * preferences: a failed payment shows the subscription error once the dialog hasn't been shown, and a payment that no
 * longer fails resets the stored sign.
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumNotificationCollectorTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The same instance goes into the use case, so the test and the collector read and write the
     * same preferences.
     */
    private final AutoPaymentFailureSignRepositoryImpl signStore =
            new AutoPaymentFailureSignRepositoryImpl(new SharedPrefStore(context));

    /**
     * The package-visible factory from the other test class wires this sign store in, so the
     * effect store checked below belongs to this use case.
     */
    private final TopViewActivityUseCaseImpl useCase = TopViewActivityUseCaseImplTest.useCase(signStore);

    private static UserSubscriptionStatus status(SubscriptionPaymentResultType result) {
        // Only the result type varies. Payment P1, subscription 1, amount 500 and error code
        // E00010 are fixed, and E00010 is the code the Error state must carry. values()[0] takes
        // whichever SubscriptionPaymentType constant is declared first.
        SubscriptionPayment payment = new SubscriptionPayment(new PaymentNo("P1"), new SubscriptionId(1L), result,
                new Currency(500), SubscriptionPaymentType.values()[0],
                ZonedDateTime.of(2026, 12, 1, 0, 0, 0, 0, ZoneOffset.UTC), BaseSystemErrorCode.E00010, null, null);
        // The payment sits in the fourth position; every other field is null or an empty list.
        return new UserSubscriptionStatus(null, null, null, payment, null, null, Collections.emptyList());
    }

    private List<Boolean> collect(UserSubscriptionStatus status) throws Exception {
        List<Boolean> failed = new ArrayList<>();
        // Appends each emitted Boolean in order and returns Unit, so the downstream call completes
        // without suspending.
        FlowCollector<Boolean> downstream = (value, continuation) -> {
            failed.add(value);
            return Unit.INSTANCE;
        };
        // Each call creates a new collector, but the use case and sign store are fields, so their
        // state carries over between calls within one test.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                new PremiumNotificationCollector(downstream, useCase).emit(status, continuation));
        return failed;
    }

    @Test
    public void aFailedPaymentShowsTheSubscriptionErrorOnlyUntilTheDialogWasShown() throws Exception {
        // With the sign (true, false), the assertions below expect: one true emitted, an Idle
        // effect, and the dialog flag now set in the store.
        signStore.put(new AutoPaymentFailureSign(true, false));
        assertEquals(Collections.singletonList(true), collect(status(SubscriptionPaymentResultType.USER_FAILURE)));
        assertTrue(useCase.getEffectStore$userapp().getValue() instanceof TopState2.Idle);
        assertTrue(signStore.get().isDialogAlreadyDisplayed());

        // After clear, the same failing status must move the effect store to Error. The error must
        // be a SoldarioSubscriptionError carrying E00010. The casts on the following lines throw
        // ClassCastException if another type appears.
        signStore.clear();
        collect(status(SubscriptionPaymentResultType.USER_FAILURE));
        TopState2 state = useCase.getEffectStore$userapp().getValue();
        assertTrue(state instanceof TopState2.Error);
        TopError error = ((TopState2.Error) state).getError();
        assertEquals(BaseSystemErrorCode.E00010, ((TopError.SoldarioSubscriptionError) error).getErrorCode());
    }

    @Test
    public void aPaymentThatNoLongerFailsResetsTheStoredSign() throws Exception {
        // Both flags are set before a SUCCESS payment. The collector must emit false, both flags
        // must read back false, and no Error effect may appear.
        signStore.put(new AutoPaymentFailureSign(true, true));
        assertEquals(Collections.singletonList(false), collect(status(SubscriptionPaymentResultType.SUCCESS)));
        assertFalse(signStore.get().isDialogAlreadyDisplayed());
        assertFalse(signStore.get().isNotificationIconAlreadyDisplayed());
        assertFalse(useCase.getEffectStore$userapp().getValue() instanceof TopState2.Error);
    }
}
