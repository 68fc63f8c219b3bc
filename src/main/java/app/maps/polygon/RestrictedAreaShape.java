package app.maps.polygon;

import com.google.android.gms.maps.model.JointType;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import app.map.style.ThemeColors;

/**
 * The shape of a restricted area as the map draws it. Only {@link Polygon} exists, which is what
 * {@link PolygonOptionsKt#toPolygonOptions} requires.
 */
public abstract class RestrictedAreaShape {

    /**
     * An outer ring with its holes, drawn in the map's theme: a strong brand-colour outline of the
     * theme's outline width over a light brand-colour fill.
     */
    public static final class Polygon extends RestrictedAreaShape {
        public final List<LatLng> vertices;
        public final List<List<LatLng>> holes;

        public Polygon(List<LatLng> vertices, List<List<LatLng>> holes) {
            this.vertices = vertices;
            this.holes = holes;
        }

        public List<LatLng> vertices() {
            return vertices;
        }

        public List<List<LatLng>> holes() {
            return holes;
        }

        public int strokeColor() {
            return ThemeColors.instance.brandColorStrong();
        }

        public float strokeWidth() {
            return ThemeColors.instance.outlineWidthDp();
        }

        public int strokeJointType() {
            return JointType.DEFAULT;
        }

        public int fillColor() {
            return ThemeColors.instance.brandColorLight();
        }
    }
}
