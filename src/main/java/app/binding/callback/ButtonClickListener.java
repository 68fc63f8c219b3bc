package app.binding.callback;

import android.text.Editable;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * A binding's after-text-changed listener: hands the text to its binding with the source id it was made with.
 */
public final class ButtonClickListener implements TextViewBindingAdapter.AfterTextChanged {
    final ClickCallback mListener;
    final int mSourceId;

    public ButtonClickListener(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void afterTextChanged(Editable callbackArg_0) {
        mListener.afterTextChanged(mSourceId, callbackArg_0);
    }

    public interface ClickCallback {
        void afterTextChanged(int sourceId, Editable callbackArg_0);
    }
}
