/*
 * Sends user properties by turning KarteUserProperties into a map for Analytics.setUserProperties,
 * and stops tracking by calling KarteSession.INSTANCE.stop(). A null properties argument is
 * rejected.
 */
package app.event;

import session.KarteSession;
import tracking.Analytics;
import kotlin.jvm.internal.Intrinsics;

import app.karte.KarteUserProperties;

public  final class KarteSessionTracker implements SessionTracker {

    @Override
    public void sendProperties(KarteUserProperties properties) {
        Intrinsics.checkNotNullParameter(properties, "properties");
        Analytics.setUserProperties(properties.toMap());
    }

    @Override
    public void stop(){
        KarteSession.INSTANCE.stop();
    }
}
