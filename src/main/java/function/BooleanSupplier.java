/*
 * Functional interface producing a primitive boolean with no argument and no boxing.
 */
package function;

public interface BooleanSupplier {

    boolean getAsBoolean();
}
