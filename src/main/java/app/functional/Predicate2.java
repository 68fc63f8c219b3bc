package app.functional;

/**
 * Untyped one-argument test that returns true or false.
 */
public interface Predicate2 {
    boolean test(Object value);
}
