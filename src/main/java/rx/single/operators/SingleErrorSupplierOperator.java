/*
 * A Single that fails each subscriber with an error obtained freshly from the supplier at
 * subscribe time, so every subscriber can get a different Throwable.
 */
package rx.single.operators;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.exceptions.Exceptions;
import function.ThrowingSupplier;

import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

public final class SingleErrorSupplierOperator extends Single {
   public final ThrowingSupplier errorSupplier;

   public SingleErrorSupplierOperator(ThrowingSupplier throwingSupplier) {
      this.errorSupplier = throwingSupplier;
   }

   public void subscribeActual(SingleObserver singleObserver) {
      Throwable error;
      try {
         // A null result makes nullCheck throw a NullPointerException, which the catch then
         // delivers as the error. If the supplier itself throws, its exception is delivered
         // instead, unless throwIfFatal rethrows it as fatal.
         error = (Throwable)ExceptionHelper.nullCheck(this.errorSupplier.get(), "Supplier returned a null Throwable.");
      } catch (Throwable supplierError) {
         error = supplierError;
         Exceptions.throwIfFatal(supplierError);
      }

      // Calls onSubscribe with an empty disposable and then onError, as the Single protocol
      // requires.
      EmptyDisposable.error(error, singleObserver);
   }
}
