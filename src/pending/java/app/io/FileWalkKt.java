/*
 * Factory functions that start a FileTreeWalk from a root file in a chosen direction.
 */
package app.io;

import java.io.File;

import kotlin.io.FileWalkDirection;

import kotlin.jvm.internal.Intrinsics;

public abstract class FileWalkKt extends FileExtensionsKt {
    public static final FileTreeWalk walk(File $this$walk, FileWalkDirection direction) {
        Intrinsics.checkNotNullParameter($this$walk, "<this>");
        Intrinsics.checkNotNullParameter(direction, "direction");
        return new FileTreeWalk($this$walk, direction);
    }

    public static final FileTreeWalk walkBottomUp(File $this$walkBottomUp) {
        Intrinsics.checkNotNullParameter($this$walkBottomUp, "<this>");
        // Bottom-up walks visit a directory's contents before the directory itself.
        return walk($this$walkBottomUp, FileWalkDirection.BOTTOM_UP);
    }
}
