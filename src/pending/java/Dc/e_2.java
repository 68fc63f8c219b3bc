/*
 * Joins h_2 with Kotlin's Function0 and declares get() with no arguments, returning Object.
 */
package Dc;

import kotlin.jvm.functions.Function0;

public abstract interface e_2
    extends h_2, Function0
{

  public abstract Object get();
}
