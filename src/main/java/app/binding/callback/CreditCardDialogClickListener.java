package app.binding.callback;

import android.view.View;

/**
 * A binding's view click listener: hands the click to its binding with the source id it was made with.
 */
public final class CreditCardDialogClickListener implements View.OnClickListener {
    final CreditCardDialogClickHandler mListener;
    final int mSourceId;

    public CreditCardDialogClickListener(CreditCardDialogClickHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface CreditCardDialogClickHandler {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
