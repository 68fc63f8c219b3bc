/*
 * Rebuilds a status and order pair with typed components so later steps, such as
 * distinctUntilChanged and the switch logic, see a plain Pair.
 */
package bc;

import function.ThrowingFunction;

import jp.soldario.userapp.state.OrderStatus2;
import jp.soldario.userapp.util.Option;

import kotlin.Pair;

import kotlin.TuplesKt;

public final class StateAreaPairMapper implements ThrowingFunction {

  public static final StateAreaPairMapper INSTANCE = new StateAreaPairMapper();

  public final Pair combine(Pair it) {
    return TuplesKt.to((OrderStatus2) it.component1(), (Option) it.component2());
  }

  @Override
  public Object apply(Object o) {
    return combine((Pair) o);
  }
}
