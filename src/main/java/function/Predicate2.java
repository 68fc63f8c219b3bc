/*
 * Functional interface that tests one T value and returns a boolean.
 */
package function;

public interface Predicate2<T> {

    boolean test(T t);
}
