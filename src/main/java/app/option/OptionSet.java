/*
 * Marker type with three singleton variants, all, default and none, each reached through its
 * shared INSTANCE; they carry no data.
 */
package app.option;

public interface OptionSet {

    final class AllOption implements OptionSet {
        public static final AllOption INSTANCE = new AllOption();
    }

    final class DefaultOption implements OptionSet {
        public static final DefaultOption INSTANCE = new DefaultOption();
    }

    final class NoneOption implements OptionSet {
        public static final NoneOption INSTANCE = new NoneOption();
    }
}
