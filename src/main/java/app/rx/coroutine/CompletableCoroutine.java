/*
 * Coroutine that feeds its outcome to a CompletableEmitter: normal completion becomes onComplete,
 * and cancellation or failure becomes tryOnError. Any throwable the emitter refuses or throws goes
 * to CoroutineErrors.handleUncaught.
 */
package app.rx.coroutine;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.AbstractCoroutine;

public final class CompletableCoroutine extends AbstractCoroutine {
   public final io.reactivex.rxjava3.core.CompletableEmitter observer;

   public CompletableCoroutine(CoroutineContext parentContext, io.reactivex.rxjava3.core.CompletableEmitter observer) {
      super(parentContext, false, true);
      this.observer = observer;
   }

   @Override
   public void onCancelled(Throwable cause, boolean handled) {
      try {
         // tryOnError returns false once the subscriber is gone, and the cause then falls through
         // to handleUncaught.
         if (this.observer.tryOnError(cause)) {
            return;
         }
      } catch (Throwable e) {
         // A throw from the emitter is attached to cause so that neither is lost.
         kotlin.ExceptionsKt.addSuppressed(cause, e);
      }

      CoroutineErrors.handleUncaught(cause, this.getContext());
   }

   @Override
   public void onCompleted(Object value) {
      this.notifyComplete((kotlin.Unit) value);
   }

   public void notifyComplete(kotlin.Unit value) {
      try {
         this.observer.onComplete();
      } catch (Throwable e) {
         CoroutineErrors.handleUncaught(e, this.getContext());
      }
   }
}
