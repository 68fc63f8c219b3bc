package app.model.marker;

public interface Option {

    /**
     * Option values are stateless singletons, so compare them by type or by INSTANCE.
     */
    public final class OptionFirst implements Option {
        public static final OptionFirst INSTANCE = new OptionFirst();
    }

    public final class OptionSecond implements Option {
        public static final OptionSecond INSTANCE = new OptionSecond();
    }
}
