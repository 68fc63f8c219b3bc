/*
 * Exposes Android SharedPreferences through enum-keyed TypedPreferences, with each key's name()
 * used as the string key. Single puts open, fill and apply their own editor. execute instead gives
 * a caller-supplied function one PrefEditor, so several writes are queued and then persisted
 * together by commit or apply. asFlowable turns preference changes into a Flowable. It runs an
 * aggregator once when a subscriber arrives and again on every change, and its listener stays
 * registered until that subscription is disposed.
 */
package app.pref;

import android.content.Context;
import android.content.SharedPreferences;

import app.storage.TypedPreferences;

import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.core.Flowable;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.atomic.AtomicBoolean;

import jp.soldario.userapp.model.datastore.local.pref.SharedPrefKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class SharedPrefStore implements TypedPreferences<Enum> {

    /**
     * The backing store; every read and write here, and asFlowable's listener registration, go
     * through it.
     */
    public final SharedPreferences preferences;

    public SharedPrefStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Obtains the preferences from SharedPrefKt.shared(context) and delegates to the other
     * constructor.
     */
    public SharedPrefStore(Context context) {
        this(SharedPrefKt.shared(context));
    }

    /**
     * Wraps a SharedPreferences.Editor so callers of execute can queue enum-keyed writes. Each put
     * returns this for chaining, and nothing is persisted until apply or commit runs, which
     * execute does after the edit function returns.
     */
    public static final class PrefEditor implements TypedPreferences.TypedEditor<Enum> {

        public final SharedPreferences.Editor delegate;

        public PrefEditor(SharedPreferences.Editor delegate) {
            this.delegate = delegate;
        }

        /**
         * Persists the queued writes asynchronously and reports no result.
         */
        public void apply() {
            delegate.apply();
        }

        /**
         * Persists synchronously and returns whether the write succeeded.
         */
        public boolean commit() {
            return delegate.commit();
        }

        @Override
        public PrefEditor putInt(Enum key, int value) {
            Intrinsics.checkNotNullParameter(key, "key");
            // Values are stored under the enum constant's name, so renaming a constant leaves its
            // old value unreachable.
            delegate.putInt(key.name(), value);
            return this;
        }

        @Override
        public PrefEditor putLong(Enum key, long value) {
            Intrinsics.checkNotNullParameter(key, "key");
            delegate.putLong(key.name(), value);
            return this;
        }

        @Override
        public PrefEditor putString(Enum key, String value) {
            Intrinsics.checkNotNullParameter(key, "key");
            Intrinsics.checkNotNullParameter(value, "value");
            delegate.putString(key.name(), value);
            return this;
        }

        @Override
        public PrefEditor putBoolean(Enum key, boolean value) {
            Intrinsics.checkNotNullParameter(key, "key");
            delegate.putBoolean(key.name(), value);
            return this;
        }

        @Override
        public PrefEditor remove(Enum key) {
            Intrinsics.checkNotNullParameter(key, "key");
            delegate.remove(key.name());
            return this;
        }
    }

    @Override
    public boolean getBoolean(Enum key, boolean defValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        String name = key.name();
        return this.preferences.getBoolean(name, defValue);
    }

    @Override
    public int getInt(Enum key, int defValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        String name = key.name();
        return this.preferences.getInt(name, defValue);
    }

    @Override
    public long getLong(Enum key, long defValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        String name = key.name();
        return this.preferences.getLong(name, defValue);
    }

    @Override
    public String getString(Enum key, String defValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(defValue, "defValue");
        String name = key.name();

        // defValue was checked non-null above, so a missing key yields defValue here.
        String it = this.preferences.getString(name, defValue);

        // A null would only come from the preferences themselves; it becomes an
        // IllegalStateException rather than being passed on.
        if (it == null) {
            String message = "Required value was null.".toString();
            throw new IllegalStateException(message);
        }
        return it;
    }

    @Override
    public void putLong(Enum key, long value) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Opens and applies a fresh editor on each call, so each single put is a separate
        // asynchronous write; use execute to group writes.
        preferences.edit().putLong(key.name(), value).apply();
    }

    @Override
    public void putString(Enum key, String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        preferences.edit().putString(key.name(), value).apply();
    }

    @Override
    public boolean execute(boolean strict, Function1 edit) {
        Intrinsics.checkNotNullParameter(edit, "edit");

        boolean res = true;
        SharedPreferences.Editor editor = preferences.edit();

        Intrinsics.checkNotNullExpressionValue(editor, "sharedPreferences.edit()");
        PrefEditor wrapper = new PrefEditor(editor);
        // The function runs to completion before commit or apply, so everything it queues lands in
        // that single persist.
        edit.invoke(wrapper);
        if (strict) {
            res = wrapper.commit();
        } else {
            wrapper.apply();
        }
        return res;
    }

    /**
     * Gives each subscriber its own listener and calls aggregator with this store and a key. The
     * first call uses an empty key right after subscription, and each later call uses the changed
     * preference's key. Non-null results are emitted and null results are skipped. An exception
     * from aggregator ends the stream with onError, and strategy governs items that arrive faster
     * than they are requested.
     */
    public final Flowable asFlowable(Function2 aggregator, BackpressureStrategy strategy) {
        Intrinsics.checkNotNullParameter(aggregator, "aggregator");
        Intrinsics.checkNotNullParameter(strategy, "strategy");

        Flowable res = Flowable.create(new FlowableOnSubscribe() {
            @Override
            public final void subscribe(FlowableEmitter emitter) {
                Intrinsics.checkNotNullParameter(emitter, "emitter");
                SharedPreferences.OnSharedPreferenceChangeListener listener = new SharedPreferences.OnSharedPreferenceChangeListener() {
                    @Override
                    public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {

                        try {
                            // Runs on the thread that delivers the change notification; a throw is
                            // routed to onError instead of escaping into the preference listener.
                            Object result = aggregator.invoke(SharedPrefStore.this, key);
                            if (result != null) {
                                emitter.onNext(result);
                                return;
                            }
                            return;

                        } catch (Throwable e) {
                            emitter.onError(e);
                            return;
                        }
                    }
                };
                // The disposable is installed before registration, so cancelling always
                // unregisters the listener; compareAndSet makes repeated dispose calls unregister
                // only once.
                emitter.setDisposable(new Disposable() {

                    private final AtomicBoolean disposed = new AtomicBoolean(false);

                    @Override
                    public boolean isDisposed() {
                        return disposed.get();
                    }

                    @Override
                    public void dispose() {
                        if (disposed.compareAndSet(false, true)) {
                            getPreferences(SharedPrefStore.this).unregisterOnSharedPreferenceChangeListener(listener);
                        }
                    }
                });
                // Registering before the initial call means a change made while the first
                // aggregator call runs is still observed.
                getPreferences(SharedPrefStore.this).registerOnSharedPreferenceChangeListener(listener);
                try {
                    // Emit the initial value before any change arrives
                    Object result = aggregator.invoke(SharedPrefStore.this, "");
                    // A null initial result emits nothing, so the first item may only come with a
                    // later change.
                    if (result != null) {
                        emitter.onNext(result);
                        return;
                    }
                    return;
                } catch (Throwable e) {
                    emitter.onError(e);
                    return;
                }
            }
        }, strategy);
        Intrinsics.checkNotNullExpressionValue(res, "fun <T : Any> asFlowable\u2026strategy,\n        )\n    }");
        return res;
    }

    /**
     * Static form of asFlowable: when bit value 2 of i is set, BackpressureStrategy.LATEST
     * replaces strategy. Example: i = 2 uses LATEST whatever was passed, and i = 0 keeps the given
     * strategy.
     */
    public static Flowable asFlowableWithDefaults(SharedPrefStore sharedPrefStore, Function2 aggregator, BackpressureStrategy strategy, int i, Object obj) {
        if ((i & 2) != 0) {
            strategy = BackpressureStrategy.LATEST;
        }
        return sharedPrefStore.asFlowable(aggregator, strategy);
    }

    /**
     * Static accessor that asFlowable's listener code uses to reach the preferences for register
     * and unregister.
     */
    public static final SharedPreferences getPreferences(SharedPrefStore store) {
        return store.preferences;
    }
}
