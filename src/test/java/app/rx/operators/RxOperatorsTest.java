/*
 * Subscribes SkipOperator and TakeUntilOperator to fixed Observables through a TestObserver and
 * checks the values and the terminal event each one delivers.
 */
package app.rx.operators;

import io.reactivex.rxjava3.core.Observable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The program's own operators, now subscribed through RxJava 3's subscribeActual. */
@RunWith(RobolectricTestRunner.class)
public class RxOperatorsTest {

    @Test
    public void skipDropsTheLeadingItems() {
        new SkipOperator(Observable.just(1, 2, 3), 2).test().assertValues(3).assertComplete();
    }

    @Test
    public void takeUntilCompletesRightAfterTheMatchingItem() {
        // The item is emitted before the predicate stops the stream. So 2 still arrives and
        // completion follows, and 3 and 4 are never delivered.
        new TakeUntilOperator(Observable.just(1, 2, 3, 4), value -> (Integer) value == 2)
                .test().assertValues(1, 2).assertComplete();
    }

    @Test
    public void takeUntilPassesOnAFailingPredicate() {
        IllegalStateException failure = new IllegalStateException("predicate");
        // Item 1 is delivered and the predicate then throws. The same exception object ends the
        // stream as an error, with no completion.
        new TakeUntilOperator(Observable.just(1, 2), value -> { throw failure; })
                .test().assertValues(1).assertError(failure).assertNotComplete();
    }
}
