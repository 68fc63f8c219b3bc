/*
 * Enumerates seven side effects the before-order flow can request, each a payload-free singleton
 * under a sealed interface. A pattern switch over BeforeOrderEffect can therefore cover every case
 * without a default branch.
 */
package jp.soldario.userapp.domain.usecase.top.normal_order.before_order;

/**
 * No class here carries data or overrides equals, so an effect is identified by its type alone and
 * compared by identity. Nothing in these classes tells a handler where to navigate, what to log or
 * what text to show.
 */
public sealed interface BeforeOrderEffect permits BeforeOrderEffect.Analytics, BeforeOrderEffect.Finish, BeforeOrderEffect.Haptic, BeforeOrderEffect.Log, BeforeOrderEffect.Navigate, BeforeOrderEffect.ShowDialog, BeforeOrderEffect.Toast {

    public static final class Analytics implements BeforeOrderEffect {
        public static final Analytics INSTANCE = new Analytics();
    }

    public static final class Finish implements BeforeOrderEffect {
        public static final Finish INSTANCE = new Finish();
    }

    public static final class Haptic implements BeforeOrderEffect {
        public static final Haptic INSTANCE = new Haptic();
    }

    public static final class Log implements BeforeOrderEffect {
        public static final Log INSTANCE = new Log();
    }

    public static final class Navigate implements BeforeOrderEffect {
        public static final Navigate INSTANCE = new Navigate();
    }

    public static final class ShowDialog implements BeforeOrderEffect {
        public static final ShowDialog INSTANCE = new ShowDialog();
    }

    public static final class Toast implements BeforeOrderEffect {
        public static final Toast INSTANCE = new Toast();
    }
}
