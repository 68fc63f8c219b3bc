package rx.single.operators;

import I6.A_2;
import I6.x_2;

import errors.ErrorReporter;
import function.ThrowingSupplier;

import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

/**
 * Asks the supplier for a fresh error on every subscription.
 */
public final class SingleErrorSupplierOperator extends x_2 {
   public final ThrowingSupplier errorSupplier;

   public SingleErrorSupplierOperator(ThrowingSupplier throwingSupplier) {
      this.errorSupplier = throwingSupplier;
   }

   public void D(A_2 singleObserver) {
      Throwable error;
      try {
         error = (Throwable)ExceptionHelper.c(this.errorSupplier.get(), "Supplier returned a null Throwable.");
      } catch (Throwable supplierError) {
         // A failing supplier's own throwable becomes the delivered error, unwrapped.
         error = supplierError;
         ErrorReporter.report(supplierError);
      }

      EmptyDisposable.m(error, singleObserver);
   }
}
