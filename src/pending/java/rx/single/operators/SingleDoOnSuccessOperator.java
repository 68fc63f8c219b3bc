package rx.single.operators;

import I6.A_2;
import I6.C_2;
import I6.x_2;

import errors.ErrorReporter;
import function.ThrowingConsumer;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Runs an action on the success value before passing it on; errors pass through untouched.
 */
public final class SingleDoOnSuccessOperator extends x_2 {
   public final ThrowingConsumer onSuccessAction;
   public final C_2 source;

   public SingleDoOnSuccessOperator(C_2 singleSource, ThrowingConsumer throwingConsumer) {
      this.source = singleSource;
      this.onSuccessAction = throwingConsumer;
   }

   public void D(A_2 singleObserver) {
      SingleDoOnSuccessOperator.DoOnSuccessObserver observer = new SingleDoOnSuccessOperator.DoOnSuccessObserver(singleObserver);
      this.source.d(observer);
   }

   public final class DoOnSuccessObserver implements A_2 {
      public final A_2 downstream;

      public DoOnSuccessObserver(A_2 singleObserver) {
         this.downstream = singleObserver;
      }

      public void onError(Throwable throwable) {
         this.downstream.onError(throwable);
      }

      public void c(Disposable disposable) {
         this.downstream.c(disposable);
      }

      public void onSuccess(Object value) {
         try {
            SingleDoOnSuccessOperator.this.onSuccessAction.accept(value);
         } catch (Throwable error) {
            ErrorReporter.report(error);
            this.downstream.onError(error);
            return;
         }

         this.downstream.onSuccess(value);
      }
   }
}
