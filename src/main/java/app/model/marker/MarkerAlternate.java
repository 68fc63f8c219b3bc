/*
 * Singleton Marker2 value exposed as one shared INSTANCE, with identity equality.
 */
package app.model.marker;

public final class MarkerAlternate implements Marker2 {
    public static final MarkerAlternate INSTANCE = new MarkerAlternate();
}
