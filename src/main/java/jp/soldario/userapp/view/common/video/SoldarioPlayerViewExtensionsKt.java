package jp.soldario.userapp.view.common.video;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin-style extension helpers; each checks its arguments for null before delegating to the
 * view.
 */
public abstract class SoldarioPlayerViewExtensionsKt {
    public static final void loadUrl(SoldarioPlayerView soldarioPlayerView, String str) {
        Intrinsics.checkNotNullParameter(soldarioPlayerView, "<this>");
        Intrinsics.checkNotNullParameter(str, "url");
        soldarioPlayerView.loadUrl(str);
    }

    /**
     * Replaces any listener the view already holds rather than adding another.
     */
    public static final void bindPlayerListener(SoldarioPlayerView soldarioPlayerView, SoldarioPlayerView.PlayerListener playerListener) {
        Intrinsics.checkNotNullParameter(soldarioPlayerView, "<this>");
        Intrinsics.checkNotNullParameter(playerListener, "listener");
        soldarioPlayerView.setPlayerListener(playerListener);
    }
}
