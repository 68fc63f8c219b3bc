/*
 * Marker2 singleton with no state, reached through its shared INSTANCE.
 */
package app.model.marker;

public final class MarkerExtra implements Marker2 {
    public static final MarkerExtra INSTANCE = new MarkerExtra();
}
