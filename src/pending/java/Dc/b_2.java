/*
 * Interface extending c_2 that adds a single method a() returning a String.
 */
package Dc;

public abstract interface b_2
    extends c_2
{

  public abstract String a();
}
