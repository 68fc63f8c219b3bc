/*
 * Bridges a suspending block to an RxJava Single. launchSingle rejects a context that holds a Job
 * and defers coroutine creation to Single.create, so each subscription starts a fresh coroutine in
 * GlobalScope. Disposing the Single cancels that coroutine through JobDisposable, and
 * SingleCoroutine passes the block's value or failure to the emitter.
 */
package app.rx.coroutine;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import kotlin.jvm.functions.Function2;

public abstract class SingleBuilder {
   // Bit 0 of the mask means the context argument was omitted
   public static Single launchSingle$default(CoroutineContext context, Function2 block, int mask, Object unused) {
      // Example: mask 1 means the caller omitted the context, which becomes EmptyCoroutineContext.
      if ((mask & 1) != 0) {
         context = EmptyCoroutineContext.INSTANCE;
      }

      return launchSingle(context, block);
   }

   public static final Single launchSingle(CoroutineContext context, Function2 block) {
      // Throws IllegalArgumentException at call time if a Job is present.
      if (context.get(Job.Key) != null) {
         String message = "Single context cannot contain job in it.Its lifecycle should be managed via Disposable handle. Had " + context;
         throw new IllegalArgumentException(message);
      } else {
         return createSingle(GlobalScope.INSTANCE, context, block);
      }
   }

   public static final Single createSingle(CoroutineScope scope, CoroutineContext context, Function2 block) {
      return Single.create(emitter -> startSingle(scope, context, block, emitter));
   }

   public static final void startSingle(CoroutineScope scope, CoroutineContext context, Function2 block, SingleEmitter emitter) {
      // Merges GlobalScope's context with the given one.
      CoroutineContext coroutineContext = CoroutineContextKt.newCoroutineContext(scope, context);
      AbstractCoroutine coroutine = new SingleCoroutine(coroutineContext, emitter);
      // Hooked up before start, so a dispose at any point cancels the job.
      emitter.setCancellable(new JobDisposable(coroutine));
      // Default start dispatches the block right away, with the coroutine as its receiver.
      coroutine.start(CoroutineStart.DEFAULT, coroutine, block);
   }
}
