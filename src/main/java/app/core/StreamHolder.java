/*
 * Keeps one static BooleanSubject so any caller can emit a flag and every current subscriber of
 * getObservable receives it.
 */
package app.core;

public final class StreamHolder {
    public static final StreamHolder instance = new StreamHolder();

    public static final BooleanSubject holder = new BooleanSubject();

    public final void emit(boolean flag) {
        holder.emit(flag);
    }

    public final io.reactivex.Observable<Boolean> getObservable() {
        return holder.getSubject();
    }
}
