/*
 * Lists the inputs to the before-order flow: Start, plus a sealed Answer with eleven payload-free
 * singleton choices. Answer values are also stored inside
 * BeforeOrderState.BeforeOrderOutcome.PaymentNotAvailable, so equality there depends on how these
 * classes compare.
 */
package jp.soldario.userapp.domain.usecase.top.normal_order.before_order;

/**
 * Only Answer is sealed; BeforeOrderAction itself is an open interface, so a switch over it needs
 * a default branch even though Start and Answer are its only nested subtypes.
 */
public interface BeforeOrderAction {

    /**
     * None of the eleven classes overrides equals or hashCode, so two answers match only when they
     * are the same object; use each class's INSTANCE rather than its implicit public constructor.
     */
    public sealed interface Answer extends BeforeOrderAction permits Answer.Back, Answer.Cancel, Answer.Confirm, Answer.Dismiss, Answer.Dispatch, Answer.Load, Answer.Pay, Answer.Reset, Answer.Retry, Answer.Select, Answer.Submit {

        public static final class Back implements Answer {
            public static final Back INSTANCE = new Back();
        }

        public static final class Cancel implements Answer {
            public static final Cancel INSTANCE = new Cancel();
        }

        public static final class Confirm implements Answer {
            public static final Confirm INSTANCE = new Confirm();
        }

        public static final class Dismiss implements Answer {
            public static final Dismiss INSTANCE = new Dismiss();
        }

        public static final class Dispatch implements Answer {
            public static final Dispatch INSTANCE = new Dispatch();
        }

        public static final class Load implements Answer {
            public static final Load INSTANCE = new Load();
        }

        public static final class Pay implements Answer {
            public static final Pay INSTANCE = new Pay();
        }

        public static final class Reset implements Answer {
            public static final Reset INSTANCE = new Reset();
        }

        public static final class Retry implements Answer {
            public static final Retry INSTANCE = new Retry();
        }

        public static final class Select implements Answer {
            public static final Select INSTANCE = new Select();
        }

        public static final class Submit implements Answer {
            public static final Submit INSTANCE = new Submit();
        }
    }

    /**
     * Start sits beside Answer rather than inside it, so code that matches only on Answer never
     * receives Start.
     */
    public static final class Start implements BeforeOrderAction {
        public static final Start INSTANCE = new Start();
    }
}
