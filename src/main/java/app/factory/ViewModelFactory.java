/*
 * Creates an object for a string key as a suspend call, with the continuation passed explicitly.
 */
package app.factory;

public interface ViewModelFactory {
    public abstract Object create(String key, kotlin.coroutines.Continuation continuation);
}
