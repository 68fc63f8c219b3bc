/*
 * Coroutine that passes its result to a SingleEmitter through onSuccess and its cancellation or
 * failure through tryOnError. Throwables the emitter cannot deliver go to
 * CoroutineErrors.handleUncaught.
 */
package app.rx.coroutine;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.AbstractCoroutine;

public final class SingleCoroutine extends AbstractCoroutine {
   public final io.reactivex.rxjava3.core.SingleEmitter observer;

   public SingleCoroutine(CoroutineContext parentContext, io.reactivex.rxjava3.core.SingleEmitter observer) {
      super(parentContext, false, true);
      this.observer = observer;
   }

   @Override
   public void onCancelled(Throwable cause, boolean handled) {
      try {
         // A false return means the Single was already disposed, so the cause is reported as
         // uncaught.
         if (this.observer.tryOnError(cause)) {
            return;
         }
      } catch (Throwable e) {
         kotlin.ExceptionsKt.addSuppressed(cause, e);
      }

      CoroutineErrors.handleUncaught(cause, this.getContext());
   }

   @Override
   public void onCompleted(Object value) {
      try {
         // The completed value is passed through unchecked.
         this.observer.onSuccess(value);
      } catch (Throwable e) {
         CoroutineErrors.handleUncaught(e, this.getContext());
      }
   }
}
