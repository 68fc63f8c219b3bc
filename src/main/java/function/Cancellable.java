/*
 * Functional interface whose single method takes nothing and returns nothing.
 */
package function;

public interface Cancellable {

    void cancel();
}
