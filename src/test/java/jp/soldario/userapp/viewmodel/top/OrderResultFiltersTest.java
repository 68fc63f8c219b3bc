/*
 * Calls the two singleton predicates directly with Optionals values, with no view model or looper
 * involved.
 */
package jp.soldario.userapp.viewmodel.top;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import jp.soldario.userapp.util.Optionals;
import jp.soldario.userapp.viewmodel.top.order_info.BothPresentPredicate;
import kotlin.Triple;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The top screen's result filters: an empty result is dropped; a pair of results passes only when both are held. */
@RunWith(RobolectricTestRunner.class)
public class OrderResultFiltersTest {

    @Test
    public void onlyTheEmptyResultIsRejected() throws Throwable {
        assertFalse(NotNoneStatePredicate.INSTANCE.test(Optionals.empty()));
        // Any present value passes, whatever it holds.
        assertTrue(NotNoneStatePredicate.INSTANCE.test(Optionals.of("order")));
    }

    @Test
    public void bothFirstAndThirdMustBePresent() throws Throwable {
        // Only the first and third elements are checked. An empty middle still passes, and an
        // empty third fails even when the middle is present.
        assertTrue(BothPresentPredicate.INSTANCE.test(new Triple<>(Optionals.of("car"), Optionals.empty(), Optionals.of("plan"))));
        assertFalse(BothPresentPredicate.INSTANCE.test(new Triple<>(Optionals.of("car"), Optionals.of("x"), Optionals.empty())));
    }
}
