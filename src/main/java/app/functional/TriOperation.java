package app.functional;

/**
 * Untyped three-argument function that returns an Object result.
 */
public interface TriOperation {
    Object apply(Object value, Object value2, Object value3);
}
