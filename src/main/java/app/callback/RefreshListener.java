package app.callback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A binding's pull-to-refresh callback: the layout's refresh is handed to the binding with the
 * source id it was created with.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final RefreshCallback mListener;
    final int mSourceId;

    public RefreshListener(RefreshCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onRefresh() {
        mListener.onRefresh(mSourceId);
    }

    public interface RefreshCallback {
        void onRefresh(int sourceId);
    }
}
