package app.binding.callback;

import jp.soldario.userapp.view.common.video.SoldarioPlayerView;

/**
 * A binding's player listener: hands the player event to its binding with the source id it was made with.
 */
public final class PromotionVideoPlayerListener implements SoldarioPlayerView.PlayerListener {
    final PromotionVideoPlayerHandler mListener;
    final int mSourceId;

    public PromotionVideoPlayerListener(PromotionVideoPlayerHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onEvent(SoldarioPlayerView.PlayerEvent callbackArg_0) {
        mListener._internalCallbackOnPlayerEvent(mSourceId, callbackArg_0);
    }

    public interface PromotionVideoPlayerHandler {
        void _internalCallbackOnPlayerEvent(int sourceId, SoldarioPlayerView.PlayerEvent callbackArg_0);
    }
}
