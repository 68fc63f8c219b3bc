/*
 * Adapts a Kotlin Function0 to Runnable; run invokes the action and throws a NullPointerException
 * if it returns null.
 */
package util;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ActionRunnable implements Runnable {
    public final Function0 action;

    public ActionRunnable(Function0 function0) {
        this.action = function0;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullExpressionValue(this.action.invoke(), "invoke(...)");
    }
}
