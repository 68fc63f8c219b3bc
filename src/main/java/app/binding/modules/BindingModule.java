/*
 * Marker interface with three nested implementations, each exposing one shared instance through
 * its INSTANCE field; the interface declares no methods, so the instances differ only by their
 * type.
 */
package app.binding.modules;

public interface BindingModule {

    final class DefaultBindingModule implements BindingModule {
        public static final BindingModule.DefaultBindingModule INSTANCE = new BindingModule.DefaultBindingModule();
    }

    final class NoOpBindingModule implements BindingModule {
        public static final BindingModule.NoOpBindingModule INSTANCE = new BindingModule.NoOpBindingModule();
    }

    final class SharedBindingModule implements BindingModule {
        public static final BindingModule.SharedBindingModule INSTANCE = new BindingModule.SharedBindingModule();
    }
}
