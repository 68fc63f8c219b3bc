/*
 * File helpers: a recursive delete that reports whether it fully succeeded, and the extension of a
 * file name.
 */
package app.io;

import java.io.File;
import java.util.Iterator;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public abstract class FileRecursiveKt extends FileWalkKt {
    public static boolean deleteRecursively(File $this$deleteRecursively) {
        Intrinsics.checkNotNullParameter($this$deleteRecursively, "<this>");
        boolean allDelete = true;
        // Bottom-up order deletes children before their directory, so each directory is empty when
        // its turn comes.
        for (Iterator it = FileWalkKt.walkBottomUp($this$deleteRecursively).iterator(); it.hasNext(); ) {
            File f = (File) it.next();
            // A failed delete counts only if the file still exists.
            if (!f.delete() && f.exists()) {
                allDelete = false;
            }
        }
        return allDelete;
    }

    public static String getExtension(File $this$extension) {
        Intrinsics.checkNotNullParameter($this$extension, "<this>");
        String name = $this$extension.getName();
        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
        // Example: archive.tar.gz gives gz, and a name with no dot gives an empty string.
        String substringAfterLast = StringsKt.substringAfterLast(name, '.', "");
        return substringAfterLast;
    }
}
