/*
 * Two-state option type: Enabled and Disabled are each one shared INSTANCE, compared by identity.
 */
package app.model.marker;

public interface Option {

    public final class Enabled implements Option {
        public static final Enabled INSTANCE = new Enabled();
    }

    public final class Disabled implements Option {
        public static final Disabled INSTANCE = new Disabled();
    }
}
