/*
 * Shortcuts for mapping a value already known at assembly time into a Publisher and subscribing to
 * the result without a full operator chain. scalarMap wraps the value and mapper in a
 * ScalarMapFlowable, which calls the mapper again on every subscription. tryScalarSubscribe does
 * the same work directly when the source is a Supplier. Both read the inner Publisher
 * synchronously when it is itself a Supplier and emit its value through a ScalarSubscription;
 * otherwise they subscribe the subscriber to it.
 */
package rx.operators;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.internal.subscriptions.EmptySubscription;
import io.reactivex.rxjava3.internal.subscriptions.ScalarSubscription;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

import java.util.Objects;

public abstract class ScalarXMapHelper
{
    /**
     * Going through RxJavaPlugins.onAssembly lets any installed assembly hook see or replace the
     * new Flowable.
     */
    public static Flowable scalarMap(Object value, Function mapfunc) {
        return RxJavaPlugins.onAssembly(new ScalarMapFlowable(value, mapfunc));
    }

    /**
     * Returns true whenever the source is a Supplier, even when it signalled an error or
     * completion to the observer, so the caller must not subscribe again. False means nothing was
     * done and the caller must subscribe in the normal way.
     */
    public static boolean tryScalarSubscribe(Publisher source, Subscriber observer, Function mapfunc) {
        if (source instanceof Supplier) {
            Object value;
            try {
                value = ((Supplier)source).get();
            } catch (Throwable ex) {
                // throwIfFatal rethrows errors that should not become onError signals. Any other
                // error goes to the observer with an empty subscription.
                Exceptions.throwIfFatal(ex);
                EmptySubscription.error(ex, observer);
                return true;
            }

            // A null supplied value means an empty source, so the observer just completes and the
            // mapper is never called.
            if (value == null) {
                EmptySubscription.complete(observer);
                return true;
            }

            Publisher o;

            try {
                Object supplier = mapfunc.apply(value);
                Objects.requireNonNull(supplier, "The mapper returned a null Publisher");
                o = (Publisher)supplier;
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                EmptySubscription.error(ex, observer);
                return true;
            }

            // An inner Supplier is read here instead of being subscribed to. Its value is handed
            // out by a ScalarSubscription once the observer requests it, and a null inner value
            // completes without items.
            if (o instanceof Supplier) {
                Object u;

                try {
                    u = ((Supplier)o).get();
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    EmptySubscription.error(ex, observer);
                    return true;
                }

                if (u == null) {
                    EmptySubscription.complete(observer);
                    return true;
                }
                observer.onSubscribe(new ScalarSubscription(observer, u));
            } else {
                o.subscribe(observer);
            }

            return true;
        }
        return false;
    }

    public static final class ScalarMapFlowable extends Flowable {

        public final Object value;

        public final Function mapper;

        public ScalarMapFlowable(Object value, Function mapper) {
            this.value = value;
            this.mapper = mapper;
        }

        @Override
        public void subscribeActual(Subscriber s) {
            Publisher other;

            try {
                // The mapper runs at subscription time, so each subscriber may get a different
                // Publisher. A mapper failure reaches only that subscriber.
                Object supplier = mapper.apply(value);
                Objects.requireNonNull(supplier, "The mapper returned a null Publisher");
                other = (Publisher)supplier;
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                EmptySubscription.error(e, s);
                return;
            }

            if (other instanceof Supplier) {
                Object t;

                try {
                    t = ((Supplier)other).get();
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    EmptySubscription.error(e, s);
                    return;
                }

                if (t == null) {
                    EmptySubscription.complete(s);
                    return;
                }

                s.onSubscribe(new ScalarSubscription(s, t));
            } else {
                other.subscribe(s);
            }
        }
    }
}
