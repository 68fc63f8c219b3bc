/*
 * Joins h_2 with Function2, declaring p on two arguments and e() returning the nested a_2, which
 * combines d_2 with Function2.
 */
package Dc;

import kotlin.jvm.functions.Function2;

public abstract interface g_2
    extends h_2, Function2
{

  public abstract a_2 e();

  public abstract Object p(Object first, Object second);

  public static abstract interface a_2
      extends d_2, Function2
  {
  }
}
