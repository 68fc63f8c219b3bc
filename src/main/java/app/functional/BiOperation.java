package app.functional;

/**
 * Untyped two-argument function that returns an Object result.
 */
public interface BiOperation {
    Object apply(Object value, Object value2);
}
