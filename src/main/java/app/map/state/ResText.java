/*
 * A Text naming a string resource id plus optional format arguments. resolve looks the string up
 * in the given Resources and formats it when arguments are present. The three constructors accept
 * no arguments, a varargs array or a list, and each one ends up storing a list.
 */
package app.map.state;

import android.content.res.Resources;

import java.util.List;

import jp.soldario.userapp.domain.model.ui.Text;

import kotlin.jvm.internal.Intrinsics;

public final class ResText extends Text {

    public final int resId;
    public final List args;

    public ResText(int resId) {
        this(resId, kotlin.collections.CollectionsKt.emptyList());
    }

    /**
     * The varargs array is turned into a list, so equality and hashing work on the list's
     * elements.
     */
    public ResText(int resId, Object... args) {
        this(resId, kotlin.collections.ArraysKt.toList(args));
    }

    public ResText(int resId, List args) {
        super();

        this.resId = resId;
        this.args = args;
    }

    public final List getArgs() {
        return args;
    }

    public final int getResId() {
        return resId;
    }

    @Override
    public CharSequence resolve(Resources resources) {
        // An empty list uses the plain lookup, so a format specifier in the resource is left as
        // written. Example: args [3] calls getString(id, 3), which fills a %d in the resource with
        // 3.
        if (args.isEmpty()) {
            return resources.getString(this.resId);
        } else {
            return resources.getString(this.resId, args.toArray());
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof ResText)) {
            return false;
        }

        final ResText o = (ResText) other;

        if (resId != o.resId) {
            return false;
        }

        return Intrinsics.areEqual(args, o.args);
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(resId);

        result = 31 * result + args.hashCode();

        return result;
    }

    @Override
    public String toString() {
        return "Res(rawValue=" + resId + ", args=" + args + ")";
    }
}
