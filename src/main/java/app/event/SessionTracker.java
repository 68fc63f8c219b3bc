/*
 * Contract for sending KarteUserProperties and for stopping; KarteSessionTracker implements both.
 */
package app.event;

import app.karte.KarteUserProperties;

public interface SessionTracker {
    void sendProperties(KarteUserProperties properties);
    void stop();
}
