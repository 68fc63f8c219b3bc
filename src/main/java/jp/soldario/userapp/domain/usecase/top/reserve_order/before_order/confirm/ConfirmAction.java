/*
 * Defines the closed set of user actions on the confirm screen, each a stateless marker class with
 * one shared INSTANCE. None of the classes override equals, so two actions match only when they
 * are the same object. Any code comparing actions, including ReserveBeforeOrderConfirmModel's
 * equals, relies on callers passing the INSTANCE fields.
 */
package jp.soldario.userapp.domain.usecase.top.reserve_order.before_order.confirm;

/**
 * Being sealed, only these seven classes can implement it, so a switch over them can be
 * exhaustive.
 */
public sealed interface ConfirmAction permits ConfirmAction.Open, ConfirmAction.Close, ConfirmAction.Refresh, ConfirmAction.Retry, ConfirmAction.Submit, ConfirmAction.Cancel, ConfirmAction.Back {

    final class Open implements ConfirmAction {
        public static final ConfirmAction.Open INSTANCE = new ConfirmAction.Open();
    }

    final class Close implements ConfirmAction {
        public static final ConfirmAction.Close INSTANCE = new ConfirmAction.Close();
    }

    final class Refresh implements ConfirmAction {
        public static final ConfirmAction.Refresh INSTANCE = new ConfirmAction.Refresh();
    }

    final class Retry implements ConfirmAction {
        public static final ConfirmAction.Retry INSTANCE = new ConfirmAction.Retry();
    }

    final class Submit implements ConfirmAction {
        public static final ConfirmAction.Submit INSTANCE = new ConfirmAction.Submit();
    }

    final class Cancel implements ConfirmAction {
        public static final ConfirmAction.Cancel INSTANCE = new ConfirmAction.Cancel();
    }

    final class Back implements ConfirmAction {
        public static final ConfirmAction.Back INSTANCE = new ConfirmAction.Back();
    }
}
