package rx.single.operators;

import I6.m_2;
import I6.o_2;
import I6.x_2;

import function.Predicate2;

import app.rx2.ErrorRecoveryObserver;

public final class SingleToCompletableOperator extends m_2 {
   public final Predicate2 mapper;
   public final x_2 source;

   public SingleToCompletableOperator(x_2 single, Predicate2 predicate) {
      this.source = single;
      this.mapper = predicate;
   }

   /**
    * Each subscription wraps the given observer and the Predicate2 held in mapper in a new
    * ErrorRecoveryObserver.
    */
   public void i(o_2 maybeObserver) {
      ErrorRecoveryObserver observer = new ErrorRecoveryObserver(maybeObserver, this.mapper);
      this.source.d(observer);
   }
}
