/*
 * A Single operator that runs a side-effect action when the source fails, then passes the error
 * on. subscribeActual wraps the downstream observer in DoOnErrorObserver and subscribes that
 * wrapper to the source. Subscription and success signals pass straight through untouched.
 */
package rx.single.operators;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.exceptions.Exceptions;
import function.ThrowingConsumer;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;

public final class SingleDoOnErrorOperator extends Single {
   public final ThrowingConsumer onErrorAction;
   public final SingleSource source;

   public SingleDoOnErrorOperator(SingleSource singleSource, ThrowingConsumer throwingConsumer) {
      this.source = singleSource;
      this.onErrorAction = throwingConsumer;
   }

   public void subscribeActual(SingleObserver singleObserver) {
      SingleDoOnErrorOperator.DoOnErrorObserver observer = new SingleDoOnErrorOperator.DoOnErrorObserver(singleObserver);
      this.source.subscribe(observer);
   }

   public final class DoOnErrorObserver implements SingleObserver {
      public final SingleObserver downstream;

      public DoOnErrorObserver(SingleObserver singleObserver) {
         this.downstream = singleObserver;
      }

      public void onError(Throwable throwable) {
         try {
            // The action runs before downstream sees the error. If it throws a non-fatal error,
            // downstream gets a CompositeException holding the original error first and the
            // action's error second. A fatal error is rethrown by throwIfFatal, and downstream is
            // then never called.
            SingleDoOnErrorOperator.this.onErrorAction.accept(throwable);
         } catch (Throwable error) {
            Exceptions.throwIfFatal(error);
            throwable = new CompositeException(throwable, error);
         }

         this.downstream.onError(throwable);
      }

      public void onSubscribe(Disposable disposable) {
         this.downstream.onSubscribe(disposable);
      }

      public void onSuccess(Object value) {
         this.downstream.onSuccess(value);
      }
   }
}
