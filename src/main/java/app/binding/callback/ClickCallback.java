package app.binding.callback;

import app.binding.util.ClickAction;

/**
 * A binding's click action: hands the click to its binding with the source id it was made with.
 */
public final class ClickCallback implements ClickAction {
    final ClickListener mListener;
    final int mSourceId;

    public ClickCallback(ClickListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void perform() {
        mListener.onClick(mSourceId);
    }

    public interface ClickListener {
        void onClick(int sourceId);
    }
}
