/*
 * A Single operator that runs an action on each success value before forwarding it.
 * DoOnSuccessObserver wraps the downstream, while errors and the subscription pass through
 * unchanged.
 */
package rx.single.operators;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.exceptions.Exceptions;
import function.ThrowingConsumer;

import io.reactivex.rxjava3.disposables.Disposable;

public final class SingleDoOnSuccessOperator extends Single {
   public final ThrowingConsumer onSuccessAction;
   public final SingleSource source;

   public SingleDoOnSuccessOperator(SingleSource singleSource, ThrowingConsumer throwingConsumer) {
      this.source = singleSource;
      this.onSuccessAction = throwingConsumer;
   }

   public void subscribeActual(SingleObserver singleObserver) {
      SingleDoOnSuccessOperator.DoOnSuccessObserver observer = new SingleDoOnSuccessOperator.DoOnSuccessObserver(singleObserver);
      this.source.subscribe(observer);
   }

   public final class DoOnSuccessObserver implements SingleObserver {
      public final SingleObserver downstream;

      public DoOnSuccessObserver(SingleObserver singleObserver) {
         this.downstream = singleObserver;
      }

      public void onError(Throwable throwable) {
         this.downstream.onError(throwable);
      }

      public void onSubscribe(Disposable disposable) {
         this.downstream.onSubscribe(disposable);
      }

      public void onSuccess(Object value) {
         try {
            // If the action throws a non-fatal error, downstream receives that error through
            // onError instead of the value, and the source's value is dropped. The return stops
            // onSuccess from also firing, so downstream sees exactly one terminal signal. Fatal
            // errors propagate out of throwIfFatal.
            SingleDoOnSuccessOperator.this.onSuccessAction.accept(value);
         } catch (Throwable error) {
            Exceptions.throwIfFatal(error);
            this.downstream.onError(error);
            return;
         }

         this.downstream.onSuccess(value);
      }
   }
}
