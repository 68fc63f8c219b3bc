package app.binding.callback;

import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.adapters.AdapterViewBindingAdapter;

/**
 * A binding's item-selected listener: hands the selection to its binding with the source id it was made with.
 */
public final class SwitchCallback implements AdapterViewBindingAdapter.OnItemSelected {
    final SwitchListener mListener;
    final int mSourceId;

    public SwitchCallback(SwitchListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onItemSelected(AdapterView callbackArg_0, View callbackArg_1, int callbackArg_2, long callbackArg_3) {
        mListener.onItemSelected(mSourceId, callbackArg_0, callbackArg_1, callbackArg_2, callbackArg_3);
    }

    public interface SwitchListener {
        void onItemSelected(int sourceId, AdapterView callbackArg_0, View callbackArg_1, int callbackArg_2, long callbackArg_3);
    }
}
