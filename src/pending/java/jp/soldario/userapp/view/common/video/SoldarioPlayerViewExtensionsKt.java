package jp.soldario.userapp.view.common.video;

import intrinsics.Intrinsics;

/**
 * Kotlin-style extension helpers; each checks its arguments for null before delegating to the
 * view.
 */
public abstract class SoldarioPlayerViewExtensionsKt {
    public static final void loadUrl(SoldarioPlayerView soldarioPlayerView, String str) {
        Intrinsics.checkParameter(soldarioPlayerView, "<this>");
        Intrinsics.checkParameter(str, "url");
        soldarioPlayerView.loadUrl(str);
    }

    /**
     * Replaces any listener the view already holds rather than adding another.
     */
    public static final void bindPlayerListener(SoldarioPlayerView soldarioPlayerView, SoldarioPlayerView.PlayerListener playerListener) {
        Intrinsics.checkParameter(soldarioPlayerView, "<this>");
        Intrinsics.checkParameter(playerListener, "listener");
        soldarioPlayerView.setPlayerListener(playerListener);
    }
}
