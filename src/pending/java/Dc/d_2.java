/*
 * Interface with no members of its own that joins a_2 and gc.b_2.
 */
package Dc;

public abstract interface d_2
    extends a_2, gc.b_2
{
}
