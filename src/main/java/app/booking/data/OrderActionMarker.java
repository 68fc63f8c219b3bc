/*
 * Four stateless marker classes implement this interface, each exposing a shared INSTANCE. None
 * overrides equals, so two values match only by identity or through instanceof checks.
 */
package app.booking.data;

public interface OrderActionMarker {
    final class OrderActionFour implements OrderActionMarker {
        public static final OrderActionFour INSTANCE = new OrderActionFour();
    }

    final class OrderActionOne implements OrderActionMarker {
        public static final OrderActionOne INSTANCE = new OrderActionOne();
    }

    final class OrderActionThree implements OrderActionMarker {
        public static final OrderActionThree INSTANCE = new OrderActionThree();
    }

    final class OrderActionTwo implements OrderActionMarker {
        public static final OrderActionTwo INSTANCE = new OrderActionTwo();
    }
}
