/*
 * Interface with no members of its own that only extends a_2 in this package.
 */
package Dc;

public abstract interface h_2
    extends a_2
{
}
