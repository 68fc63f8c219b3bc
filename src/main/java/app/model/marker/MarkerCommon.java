/*
 * A further Marker2 singleton; its only instance is the INSTANCE field.
 */
package app.model.marker;

public final class MarkerCommon implements Marker2 {
    public static final MarkerCommon INSTANCE = new MarkerCommon();
}
