/*
 * Functional interface accepting a primitive long and returning nothing, without boxing.
 */
package function;

public interface LongConsumer {

    void accept(long value);
}
