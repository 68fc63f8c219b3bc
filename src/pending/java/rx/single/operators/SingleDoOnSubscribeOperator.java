/*
 * A Single operator that runs onSubscribeAction with the Disposable that arrives in c, before
 * handing that Disposable downstream. If the action throws a non-fatal error, c sets terminated
 * and passes the error and downstream to EmptyDisposable.m instead of forwarding the Disposable.
 * Once terminated is set, onSuccess drops values and onError routes errors to b7.a_2.r rather than
 * to downstream.
 */
package rx.single.operators;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.exceptions.Exceptions;
import function.ThrowingConsumer;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;

public final class SingleDoOnSubscribeOperator extends Single {
   public final ThrowingConsumer onSubscribeAction;
   public final SingleSource source;

   public SingleDoOnSubscribeOperator(SingleSource singleSource, ThrowingConsumer throwingConsumer) {
      this.source = singleSource;
      this.onSubscribeAction = throwingConsumer;
   }

   public void subscribeActual(SingleObserver singleObserver) {
      SingleDoOnSubscribeOperator.DoOnSubscribeObserver observer = new SingleDoOnSubscribeOperator.DoOnSubscribeObserver(singleObserver, this.onSubscribeAction);
      this.source.d(observer);
   }

   public static final class DoOnSubscribeObserver implements SingleObserver {
      public final SingleObserver downstream;
      public final ThrowingConsumer onSubscribeAction;
      /**
       * Set only in c when the action fails. From then on, onSuccess and onError no longer reach
       * downstream.
       */
      public boolean terminated;

      public DoOnSubscribeObserver(SingleObserver singleObserver, ThrowingConsumer throwingConsumer) {
         this.downstream = singleObserver;
         this.onSubscribeAction = throwingConsumer;
      }

      public void onError(Throwable throwable) {
         if (this.terminated) {
            // After a failed subscribe action downstream has already been given an error, so a
            // later source error goes here instead of producing a second terminal signal.
            b7.a_2.r(throwable);
         } else {
            this.downstream.onError(throwable);
         }
      }

      public void c(Disposable disposable) {
         try {
            // The action sees the Disposable before downstream does. A fatal error is rethrown by
            // throwIfFatal before terminated is set. On a non-fatal failure, terminated is set
            // first so later source signals are filtered, and the return skips downstream.c.
            this.onSubscribeAction.accept(disposable);
         } catch (Throwable error) {
            Exceptions.throwIfFatal(error);
            this.terminated = true;
            disposable.f();
            SingleObserver observer = this.downstream;
            EmptyDisposable.m(error, observer);
            return;
         }

         this.downstream.c(disposable);
      }

      public void onSuccess(Object value) {
         if (!this.terminated) {
            this.downstream.onSuccess(value);
         }

      }
   }
}
