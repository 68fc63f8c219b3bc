/*
 * Turns a polygon-shaped RestrictedAreaShape into a Google Maps PolygonOptions by copying its
 * stroke settings, fill colour and vertices, then adding each hole ring in order.
 */
package app.maps.polygon;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class PolygonOptionsKt {

    /**
     * Converts [RestrictedAreaShape] to Google Maps SDK's [PolygonOptions].
     *
     * Limitation(s):
     * - MUST be [RestrictedAreaShape.Polygon],
     */
    public static final PolygonOptions toPolygonOptions(RestrictedAreaShape restrictedAreaShape) {
        // The "<this>" label names the Kotlin receiver, so a null shape fails here before the type
        // check runs.
        Intrinsics.checkNotNullParameter(restrictedAreaShape, "<this>");
        // Any other RestrictedAreaShape subtype is rejected with IllegalArgumentException("Failed
        // requirement.") before a builder is created.
        if (!(restrictedAreaShape instanceof RestrictedAreaShape.Polygon)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        // Each PolygonOptions setter returns the same builder, so the chain ends with the vertices
        // added as the outer ring.
        PolygonOptions addAll = new PolygonOptions()
                .strokeColor(((RestrictedAreaShape.Polygon) restrictedAreaShape).strokeColor())
                .strokeWidth(((RestrictedAreaShape.Polygon) restrictedAreaShape).strokeWidth())
                .strokeJointType(((RestrictedAreaShape.Polygon) restrictedAreaShape).strokeJointType())
                .fillColor(((RestrictedAreaShape.Polygon) restrictedAreaShape).fillColor())
                .addAll(((RestrictedAreaShape.Polygon) restrictedAreaShape).vertices());
        Intrinsics.checkNotNullExpressionValue(addAll, "PolygonOptions()\n       \u2026        .addAll(vertices)");
        // Each hole is one List of LatLng: a shape with two holes makes two addHole calls, and an
        // empty holes list leaves the polygon solid.
        Iterator<List<LatLng>> it = ((RestrictedAreaShape.Polygon) restrictedAreaShape).holes().iterator();
        while (it.hasNext()) {
            addAll.addHole(it.next());
        }
        return addAll;
    }
}
