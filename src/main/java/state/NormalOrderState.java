/*
 * Models the normal-order flow's states as a hierarchy of marker types: most are nested final
 * classes holding one shared INSTANCE, and related steps are grouped under sub-interfaces
 * (Request, Verification, Subscription, Purchase, Dispatching, SearchingFailed, Active) so a
 * caller can test a whole group with instanceof. None of the singletons overrides equals, so two
 * states match only when they are the same object; pass and compare INSTANCE rather than new
 * objects. Requesting is the one member that carries data, a RequestingState, and it compares by
 * that value.
 */
package state;

public interface NormalOrderState {
    final class Load implements NormalOrderState {

        /**
         * The constructor is the implicit public one, so new Load() would create a second object
         * that does not equal Load.INSTANCE; the same holds for every singleton here.
         */
        public static final Load INSTANCE = new Load();
    }

    final class Refresh implements NormalOrderState {

        public static final Refresh INSTANCE = new Refresh();
    }

    final class Close implements NormalOrderState {

        public static final Close INSTANCE = new Close();
    }

    final class Dismiss implements NormalOrderState {

        public static final Dismiss INSTANCE = new Dismiss();
    }

    /**
     * The before-order page's steps, as its use case hands them to the repository
     * (NormalOrderRepository2.saveNormalOrder) and reads them back as the page's effect.
     */
    final class FetchDispatchSettings implements NormalOrderState {

        public static final FetchDispatchSettings INSTANCE = new FetchDispatchSettings();
    }

    final class FetchLimitedCars implements NormalOrderState {

        public static final FetchLimitedCars INSTANCE = new FetchLimitedCars();
    }

    final class Navigate implements NormalOrderState {

        public static final Navigate INSTANCE = new Navigate();
    }

    final class Haptic implements NormalOrderState {

        public static final Haptic INSTANCE = new Haptic();
    }

    final class Log implements NormalOrderState {

        public static final Log INSTANCE = new Log();
    }

    final class Finish implements NormalOrderState {

        public static final Finish INSTANCE = new Finish();
    }

    final class ShowDialog implements NormalOrderState {

        public static final ShowDialog INSTANCE = new ShowDialog();
    }

    /**
     * Request groups the request's lifecycle; an instanceof Request check matches all six members,
     * including Requesting with its payload.
     */
    interface Request extends NormalOrderState {
        final class RequestStart implements Request {

            public static final RequestStart INSTANCE = new RequestStart();
        }

        final class RequestSent implements Request {

            public static final RequestSent INSTANCE = new RequestSent();
        }

        final class Requesting implements Request {
            /**
             * The nested state drives equals and hashCode, so it must not be null: with null, both
             * throw NullPointerException.
             */
            public final RequestingState requestingState;

            public Requesting(RequestingState requestingState) {
                this.requestingState = requestingState;
            }

            public final RequestingState getRequestingState() {
                return requestingState;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;

                // instanceof is false for null, so equals(null) returns false; the class is final,
                // so no subclass can break symmetry.
                if (!(o instanceof Requesting)) return false;

                Requesting requesting = (Requesting) o;

                // Delegates to the wrapped state's equals. For the singleton states that means
                // identity, for Found and Premium a value: new Requesting(new Premium(30)) equals
                // another new Requesting(new Premium(30)), but two Requesting wrapping separate
                // new Error("x") objects do not, since Error keeps Object.equals.
                if (!requestingState.equals(requesting.requestingState)) return false;

                return true;
            }

            @Override
            public int hashCode() {
                // Returns the wrapped state's hash unchanged, which keeps equal Requesting objects
                // hashing alike as long as the wrapped type's hashCode agrees with its equals.
                return requestingState.hashCode();
            }

            @Override
            public String toString() {
                // Shows the wrapped state's own text, e.g.
                // Requesting(requestingState=Premium(time=30)).
                return "Requesting(requestingState=" + requestingState + ")";
            }

        }

        final class RequestDone implements Request {

            public static final RequestDone INSTANCE = new RequestDone();
        }

        final class RequestFailed implements Request {

            public static final RequestFailed INSTANCE = new RequestFailed();
        }

        final class RequestCanceled implements Request {

            public static final RequestCanceled INSTANCE = new RequestCanceled();
        }
    }

    /**
     * Verification has four members for start, sent, done and failed; unlike Request it has no
     * canceled step.
     */
    interface Verification extends NormalOrderState {
        final class VerificationStart implements Verification {

            public static final VerificationStart INSTANCE = new VerificationStart();
        }

        final class VerificationSent implements Verification {

            public static final VerificationSent INSTANCE = new VerificationSent();
        }

        final class VerificationDone implements Verification {

            public static final VerificationDone INSTANCE = new VerificationDone();
        }

        final class VerificationFailed implements Verification {

            public static final VerificationFailed INSTANCE = new VerificationFailed();
        }

    }

    /**
     * Subscription's four outcomes include a cancel; Purchase below has only start, complete and
     * failed.
     */
    interface Subscription extends NormalOrderState {
        final class SubscriptionStart implements Subscription {

            public static final SubscriptionStart INSTANCE = new SubscriptionStart();
        }

        final class SubscriptionComplete implements Subscription {

            public static final SubscriptionComplete INSTANCE = new SubscriptionComplete();
        }

        final class SubscriptionFailed implements Subscription {

            public static final SubscriptionFailed INSTANCE = new SubscriptionFailed();
        }

        final class SubscriptionCancel implements Subscription {

            public static final SubscriptionCancel INSTANCE = new SubscriptionCancel();
        }
    }

    interface Purchase extends NormalOrderState {
        final class PurchaseStart implements Purchase {

            public static final PurchaseStart INSTANCE = new PurchaseStart();
        }

        final class PurchaseComplete implements Purchase {

            public static final PurchaseComplete INSTANCE = new PurchaseComplete();
        }

        final class PurchaseFailed implements Purchase {

            public static final PurchaseFailed INSTANCE = new PurchaseFailed();
        }
    }

    /**
     * The normal-order repository's own states besides the progress it shares with the fare
     * screen (NormalOrderProgress: before the order, the search, the car's progress). Connected:
     * the order is connected to a car, so the on-order data is built while it holds.
     */
    final class Connected implements NormalOrderState {

        public static final Connected INSTANCE = new Connected();
    }

    /**
     * Stopped: the order's dispatch or its payment authorization failed, which stops the
     * dispatch jobs; TimedOut: the request-waiting timer ran out.
     */
    interface Dispatching extends NormalOrderState {
        final class Stopped implements Dispatching {

            public static final Stopped INSTANCE = new Stopped();
        }

        final class TimedOut implements Dispatching {

            public static final TimedOut INSTANCE = new TimedOut();
        }
    }

    /**
     * SearchingFailed nests a single member, Default.
     */
    interface SearchingFailed extends NormalOrderState {
        final class Default implements SearchingFailed {

            public static final Default INSTANCE = new Default();
        }
    }

    /**
     * The car is on its way (WaitingForCar) or a substitute car is being requested.
     */
    interface Active extends NormalOrderState {
        final class WaitingForCar implements Active {

            public static final WaitingForCar INSTANCE = new WaitingForCar();
        }

        final class RequestingSubstitute implements Active {

            public static final RequestingSubstitute INSTANCE = new RequestingSubstitute();
        }
    }

    /**
     * NetSettlementFailed sits at the top level, outside the Dispatching group, so an instanceof
     * Dispatching check does not match it.
     */
    final class NetSettlementFailed implements NormalOrderState {

        public static final NetSettlementFailed INSTANCE = new NetSettlementFailed();
    }
}
