package rx.single.operators;

import I6.A_2;
import I6.x_2;

import io.reactivex.rxjava3.disposables.Disposable;

public final class SingleJustOperator extends x_2 {
   public final Object value;

   public SingleJustOperator(Object value) {
      this.value = value;
   }

   /**
    * Every subscriber gets the same object; the disposable is handed over before the value.
    */
   public void D(A_2 singleObserver) {
      Disposable disposable = Disposable.l();
      singleObserver.c(disposable);
      singleObserver.onSuccess(this.value);
   }
}
