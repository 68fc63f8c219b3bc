package app.rx.coroutine;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;

public abstract class CoroutineErrors {
   public static final void handleUncaught(Throwable error, CoroutineContext ctx) {
      // A CancellationException is the normal cancellation signal, so it is dropped without being
      // reported.
      if (!(error instanceof CancellationException)) {
         try {
            io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(error);
         } catch (Throwable e) {
            // Runs only if RxJavaPlugins.onError throws; both throwables then go on through the context-based
            // path.
            kotlin.ExceptionsKt.addSuppressed(error, e);
            kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException(ctx, error);
         }
      }
   }
}
