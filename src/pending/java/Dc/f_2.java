/*
 * Joins h_2 with Function1, declaring get on a target and e() returning the nested a_2, which
 * combines d_2 with Function1.
 */
package Dc;

import kotlin.jvm.functions.Function1;

public abstract interface f_2
    extends h_2, Function1
{

  public abstract Object get(Object target);

  public abstract a_2 e();

  public static abstract interface a_2
      extends d_2, Function1
  {
  }
}
