/*
 * Turns a Single into a Maybe. Each subscriber is wrapped in an ErrorRecoveryObserver together
 * with the Predicate2 held as mapper, and that wrapper is subscribed to the source Single.
 */
package rx.single.operators;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.Single;

import function.Predicate2;

import app.rx2.ErrorRecoveryObserver;

public final class SingleToCompletableOperator extends Maybe {
   public final Predicate2 mapper;
   public final Single source;

   public SingleToCompletableOperator(Single single, Predicate2 predicate) {
      this.source = single;
      this.mapper = predicate;
   }

   public void subscribeActual(MaybeObserver maybeObserver) {
      ErrorRecoveryObserver observer = new ErrorRecoveryObserver(maybeObserver, this.mapper);
      this.source.subscribe(observer);
   }
}
