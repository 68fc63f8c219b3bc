/*
 * Contract for sending a KarteViewEvent and for an attachTo call that takes an Activity together
 * with a Fragment.
 */
package app.event;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import jp.soldario.userapp.analytics.karte.KarteViewEvent;

public interface ViewEventTracker {
    void sendViewEvent(KarteViewEvent viewEvent);

    void attachTo(Activity activity, Fragment fragment);
}
