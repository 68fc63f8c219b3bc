/*
 * A Single operator that replaces a source error with a success value. The value comes from
 * fallbackFunction applied to the error when that function is non-null, and otherwise from the
 * fixed fallbackValue. Success and subscription signals pass through unchanged.
 */
package rx.single.operators;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.exceptions.Exceptions;
import function.ThrowingFunction;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;

public final class SingleOnErrorReturnOperator extends Single {
   public final ThrowingFunction fallbackFunction;
   public final Object fallbackValue;
   public final SingleSource source;

   public SingleOnErrorReturnOperator(SingleSource singleSource, ThrowingFunction throwingFunction, Object value) {
      this.source = singleSource;
      this.fallbackFunction = throwingFunction;
      this.fallbackValue = value;
   }

   public void subscribeActual(SingleObserver singleObserver) {
      SingleOnErrorReturnOperator.OnErrorReturnObserver observer = new SingleOnErrorReturnOperator.OnErrorReturnObserver(singleObserver);
      this.source.subscribe(observer);
   }

   public final class OnErrorReturnObserver implements SingleObserver {
      public final SingleObserver downstream;

      public OnErrorReturnObserver(SingleObserver singleObserver) {
         this.downstream = singleObserver;
      }

      public void onError(Throwable throwable) {
         Object value;
         // The function takes priority: fallbackValue is read only when fallbackFunction is null.
         // Setting both therefore ignores the fixed value.
         if (SingleOnErrorReturnOperator.this.fallbackFunction != null) {
            try {
               value = SingleOnErrorReturnOperator.this.fallbackFunction.apply(throwable);
            } catch (Throwable error) {
               // A non-fatal error from the function gives downstream a CompositeException of the
               // original error followed by the function's error. A fatal one is rethrown.
               Exceptions.throwIfFatal(error);
               CompositeException composite = new CompositeException(throwable, error);
               this.downstream.onError(composite);
               return;
            }
         } else {
            value = SingleOnErrorReturnOperator.this.fallbackValue;
         }

         // Either path may produce null, which a Single cannot emit. Downstream instead gets a
         // NullPointerException whose cause is the original error. For example, a null
         // fallbackValue with no function turns every source error into this exception.
         if (value == null) {
            NullPointerException nullValueError = new NullPointerException("Value supplied was null");
            nullValueError.initCause(throwable);
            this.downstream.onError(nullValueError);
         } else {
            this.downstream.onSuccess(value);
         }
      }

      public void onSubscribe(Disposable disposable) {
         this.downstream.onSubscribe(disposable);
      }

      public void onSuccess(Object value) {
         this.downstream.onSuccess(value);
      }
   }
}
