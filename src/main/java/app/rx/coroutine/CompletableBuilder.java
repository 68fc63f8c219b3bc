/*
 * Bridges a suspending block to an RxJava Completable. launchCompletable rejects a context that
 * holds a Job, then defers to Completable.create, so each subscription starts its own coroutine in
 * GlobalScope with the merged context. The emitter's cancellable cancels that coroutine on
 * dispose, and CompletableCoroutine reports completion or failure to the emitter.
 */
package app.rx.coroutine;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import kotlin.jvm.functions.Function2;

public abstract class CompletableBuilder {
   // Bit 0 of the mask means the context argument was omitted
   public static io.reactivex.rxjava3.core.Completable launchCompletable$default(CoroutineContext context, Function2 block, int mask, Object unused) {
      // Example: mask 1 replaces the given context with EmptyCoroutineContext; mask 0 keeps it.
      if ((mask & 1) != 0) {
         context = EmptyCoroutineContext.INSTANCE;
      }

      return launchCompletable(context, block);
   }

   public static final io.reactivex.rxjava3.core.Completable launchCompletable(CoroutineContext context, Function2 block) {
      // The check happens at call time, before any subscription, and throws
      // IllegalArgumentException.
      if (context.get(Job.Key) != null) {
         String message = "Completable context cannot contain job in it.Its lifecycle should be managed via Disposable handle. Had " + context;
         throw new IllegalArgumentException(message.toString());
      } else {
         return createCompletable(GlobalScope.INSTANCE, context, block);
      }
   }

   public static final io.reactivex.rxjava3.core.Completable createCompletable(CoroutineScope scope, CoroutineContext context, Function2 block) {
      return io.reactivex.rxjava3.core.Completable.create(emitter -> startCompletable(scope, context, block, emitter));
   }

   public static final void startCompletable(CoroutineScope scope, CoroutineContext context, Function2 block, io.reactivex.rxjava3.core.CompletableEmitter emitter) {
      // Combines the scope's context with the given one for the new coroutine.
      CoroutineContext coroutineContext = CoroutineContextKt.newCoroutineContext(scope, context);
      AbstractCoroutine coroutine = new CompletableCoroutine(coroutineContext, emitter);
      // Registered before start, so disposing the Completable cancels the coroutine even while it
      // is starting.
      emitter.setCancellable(new JobDisposable(coroutine));
      // Starts the block immediately, with the coroutine itself as the receiver.
      coroutine.start(CoroutineStart.DEFAULT, coroutine, block);
   }
}
