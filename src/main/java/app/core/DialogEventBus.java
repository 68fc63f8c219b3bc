/*
 * A process-wide publish/subscribe channel for DialogData. post pushes each item into one shared
 * PublishSubject, and getDialogEvents exposes that subject as a read-only Observable. Subscribers
 * receive only items posted after they subscribe, because nothing is replayed.
 */
package app.core;

import app.map.state.DialogData;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import kotlin.jvm.internal.Intrinsics;

public final class DialogEventBus {
    public static final DialogEventBus INSTANCE = new DialogEventBus();
    public static final Subject<DialogData> subject;

    static {
        // toSerialized lets post be called from several threads at once without breaking the
        // Observable contract.
        Subject<DialogData> serializedSubject = PublishSubject.<DialogData>create().toSerialized();
        Intrinsics.checkNotNullExpressionValue(serializedSubject, "create<DialogData>().toSerialized()");
        subject = serializedSubject;
    }

    public final void post(DialogData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        subject.onNext(data);
    }

    public final Observable<DialogData> getDialogEvents() {
        // hide stops subscribers from casting the stream back to a Subject and emitting into it.
        Observable<DialogData> hidden = subject.hide();
        Intrinsics.checkNotNullExpressionValue(hidden, "subject.hide()");
        return hidden;
    }
}
