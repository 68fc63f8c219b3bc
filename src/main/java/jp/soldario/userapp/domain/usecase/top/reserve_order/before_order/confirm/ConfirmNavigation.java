/*
 * Two-member sealed choice for leaving the confirm step, Next or Back. Like ConfirmAction, each
 * member is a singleton compared by identity, and ReserveBeforeOrderConfirmModel stores one as
 * reserveFareType.
 */
package jp.soldario.userapp.domain.usecase.top.reserve_order.before_order.confirm;

public sealed interface ConfirmNavigation permits ConfirmNavigation.Next, ConfirmNavigation.Back {
    final class Next implements ConfirmNavigation {
        public static final ConfirmNavigation.Next INSTANCE = new ConfirmNavigation.Next();
    }

    final class Back implements ConfirmNavigation {
        public static final ConfirmNavigation.Back INSTANCE = new ConfirmNavigation.Back();
    }
}
