/*
 * Observable operator that drops an item when its key, taken by keySelector, matches the previous
 * item's key under comparator, and forwards the item otherwise. Each subscription gets a
 * DistinctUntilChangedSubscriber that holds the last key. The filtering happens in onNext on the
 * normal path, and in poll when sourceMode is nonzero and items are read from queueDisposable.
 */
package app.rx.operators;

import function.PairPredicate;
import function.ThrowingFunction;

import observer.FuseableObserverBase;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.ObservableSource;

public final class DistinctUntilChangedOperator extends UpstreamOperator {
    public final PairPredicate comparator;
    public final ThrowingFunction keySelector;

    public DistinctUntilChangedOperator(ObservableSource source, ThrowingFunction keySelector, PairPredicate comparator) {
        super(source);
        this.keySelector = keySelector;
        this.comparator = comparator;
    }

    @Override
    public void subscribeActual(Observer t) {
        this.source.subscribe(new DistinctUntilChangedSubscriber(t, this.keySelector, this.comparator));
    }

    public static final class DistinctUntilChangedSubscriber extends FuseableObserverBase {
        public final PairPredicate comparator;
        public boolean hasPrevious;
        public final ThrowingFunction keySelector;
        /**
         * Key of the last item seen, forwarded or not. It is replaced on every item, so each
         * comparison is with the immediate predecessor. Example with the key as string length:
         * "ab", "cd", "abc" forwards "ab" and "abc".
         */
        public Object previous;

        public DistinctUntilChangedSubscriber(Observer downstream, ThrowingFunction keySelector, PairPredicate comparator) {
            super(downstream);
            this.keySelector = keySelector;
            this.comparator = comparator;
        }

        @Override
        public void onNext(Object t) {
            if (!this.done) {
                // With a nonzero sourceMode the item is passed on unfiltered here, and the key
                // comparison is done in poll instead.
                if (this.sourceMode != 0) {
                    this.downstream.onNext(t);
                    return;
                }
                try {
                    Object key = this.keySelector.apply(t);
                    if (this.hasPrevious) {
                        boolean equal = this.comparator.test(this.previous, key);
                        this.previous = key;
                        if (equal) {
                            return;
                        }
                    } else {
                        this.hasPrevious = true;
                        this.previous = key;
                    }
                } catch (Throwable e) {
                    // If keySelector or comparator throws, the stream ends through fail and the
                    // current item is not forwarded.
                    fail(e);
                    return;
                }
                this.downstream.onNext(t);
            }
        }

        @Override
        public int requestFusion(int mode) {
            return transitiveBoundaryFusion(mode);
        }

        @Override
        public Object poll() throws Throwable {
            // Loops past items whose key matches the previous one, so one poll returns the next
            // distinct item, or null once the queue yields null.
            while (true) {
                Object v = this.queueDisposable.poll();
                if (v == null) {
                    return null;
                }
                Object key = this.keySelector.apply(v);
                if (!this.hasPrevious) {
                    this.hasPrevious = true;
                    this.previous = key;
                    return v;
                } else if (!this.comparator.test(this.previous, key)) {
                    this.previous = key;
                    return v;
                } else {
                    this.previous = key;
                }
            }
        }
    }
}
