package app.binding.callback;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

/**
 * A binding's toolbar menu listener: hands the item to its binding with the source id it was made with.
 */
public final class PointProgramMenuListener implements Toolbar.OnMenuItemClickListener {
    final PointProgramMenuHandler mListener;
    final int mSourceId;

    public PointProgramMenuListener(PointProgramMenuHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public boolean onMenuItemClick(MenuItem callbackArg_0) {
        return mListener._internalCallbackOnMenuItemClick(mSourceId, callbackArg_0);
    }

    public interface PointProgramMenuHandler {
        boolean _internalCallbackOnMenuItemClick(int sourceId, MenuItem callbackArg_0);
    }
}
