/*
 * Static helpers that forward to SoldarioPlayerView, one loading a URL and one installing its
 * PlayerListener. Before the view is touched, each passes its receiver and argument through
 * Kotlin's null checks, which throw on null.
 */
package jp.soldario.userapp.view.common.video;

import kotlin.jvm.internal.Intrinsics;

public abstract class SoldarioPlayerViewExtensionsKt {
    public static final void loadUrl(SoldarioPlayerView soldarioPlayerView, String url) {
        Intrinsics.checkNotNullParameter(soldarioPlayerView, "<this>");
        Intrinsics.checkNotNullParameter(url, "url");
        soldarioPlayerView.loadUrl(url);
    }

    public static final void bindPlayerListener(SoldarioPlayerView soldarioPlayerView, SoldarioPlayerView.PlayerListener playerListener) {
        Intrinsics.checkNotNullParameter(soldarioPlayerView, "<this>");
        Intrinsics.checkNotNullParameter(playerListener, "listener");
        soldarioPlayerView.setPlayerListener(playerListener);
    }
}
