/*
 * Declares how map pins become marker icons, with createIcon as the single per-pin step that each
 * concrete factory implements. MarkerIconDefaults holds shared bodies that the implementations
 * delegate to for list conversion and for the icon flow.
 */
package jp.soldario.userapp.domain.map;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.map.pin.MapPin;
import app.map.pin.MarkerDataList;

import com.google.android.gms.maps.model.BitmapDescriptor;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * MapPin を地図上に描画される BitmapDescriptor に変換するインターフェース
 */
public interface MarkerIconFactory {
    StateFlow iconsFlow();

    abstract class MarkerIconDefaults {
        /**
         * Calls createIcon once per pin in iteration order, so the result lines up index by index
         * with the input. The list is presized to the collection size, or to 10 when the input is
         * not a Collection. Any exception from createIcon propagates, and the partial list is
         * lost.
         */
        public static List createIconsDefault(MarkerIconFactory markerIconFactory, MarkerDataList data) {
            Intrinsics.checkNotNullParameter(data, "data");
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(data, 10));
            Iterator it = data.iterator();
            while (it.hasNext()) {
                arrayList.add(markerIconFactory.createIcon((MapPin) it.next()));
            }
            return arrayList;
        }

        /**
         * Each call creates a new MutableStateFlow holding an empty map, so no flow is shared
         * between calls.
         */
        public static StateFlow iconsFlowDefault(MarkerIconFactory markerIconFactory) {
            return StateFlowKt.MutableStateFlow(MapsKt.emptyMap());
        }
    }

    List createIcons(MarkerDataList markerDataList);

    BitmapDescriptor createIcon(MapPin mapPin);
}
