package app.rx.coroutine;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;

public abstract class CoroutineErrors {
   public static final void handleUncaught(Throwable $this$handleUncaught, CoroutineContext ctx) {
      // A CancellationException is the normal cancellation signal, so it is dropped without being
      // reported.
      if (!($this$handleUncaught instanceof CancellationException)) {
         try {
            io.reactivex.rxjava3.plugins.RxJavaPlugins.onError($this$handleUncaught);
         } catch (Throwable e) {
            // Runs only if RxJavaPlugins.onError throws; both throwables then go on through the context-based
            // path.
            kotlin.ExceptionsKt.addSuppressed($this$handleUncaught, e);
            kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException(ctx, $this$handleUncaught);
         }
      }
   }
}
