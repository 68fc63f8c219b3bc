/*
 * Exposes state as LiveData, with load and reset operations to drive it.
 */
package app.viewmodel.premium;

import androidx.lifecycle.LiveData;

public interface PremiumViewModelContract {
    LiveData getState();
    void load();
    void reset();
}
