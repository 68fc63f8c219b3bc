package app.ride.map;

import jp.soldario.userapp.view.top.TopViewActivity;

/**
 * Hilt entry point that fills TopViewActivity's fields; the activity component implements it (HiltBaseActivity casts
 * to it).
 */
public interface TopViewActivityInjector {
    void injectTopViewActivity(TopViewActivity topViewActivity);
}
