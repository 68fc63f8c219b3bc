/*
 * A Single that emits its fixed value to each subscriber immediately and synchronously.
 */
package rx.single.operators;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.disposables.Disposable;

public final class SingleJustOperator extends Single {
   public final Object value;

   public SingleJustOperator(Object value) {
      this.value = value;
   }

   public void subscribeActual(SingleObserver singleObserver) {
      // An already-disposed Disposable is handed over because there is no work to cancel.
      // onSubscribe must come before onSuccess.
      Disposable disposable = Disposable.disposed();
      singleObserver.onSubscribe(disposable);
      singleObserver.onSuccess(this.value);
   }
}
