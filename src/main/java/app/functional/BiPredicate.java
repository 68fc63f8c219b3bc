package app.functional;

/**
 * Untyped two-argument test that returns true or false.
 */
public interface BiPredicate {
    boolean test(Object value, Object value2);
}
