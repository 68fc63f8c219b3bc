package app.reservation.order;

import androidx.lifecycle.LiveData;

/**
 * Observable state for reserve order setup: slots, selection, error, loading, disclaimer, icon and
 * close event.
 */
public interface ReserveOrderSetupState {
    LiveData getSlots();
    LiveData getSelectedSlot();
    LiveData getErrorMessage();
    LiveData getLoading();
    LiveData getDisclaimer();
    LiveData getIcon();
    LiveData getCloseEvent();
}
