package jp.soldario.userapp.domain.map;

import Kc.r_2;
import Kc.s_2;

import app.map.pin.MapPin;
import app.map.pin.MarkerDataList;

import com.google.android.gms.maps.model.BitmapDescriptor;

import hc.o_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * MapPin を地図上に描画される BitmapDescriptor に変換するインターフェース
 */
public interface MarkerIconFactory {
    r_2 iconsFlow();

    abstract class MarkerIconDefaults {
        /**
         * Output keeps the order and length of the input list, one icon per pin; any pin the
         * factory rejects makes the whole call throw.
         */
        public static List createIconsDefault(MarkerIconFactory markerIconFactory, MarkerDataList data) {
            Intrinsics.checkNotNullParameter(data, "data");
            ArrayList arrayList = new ArrayList(o_2.u(data, 10));
            Iterator it = data.iterator();
            while (it.hasNext()) {
                arrayList.add(markerIconFactory.createIcon((MapPin) it.next()));
            }
            return arrayList;
        }

        public static r_2 iconsFlowDefault(MarkerIconFactory markerIconFactory) {
            // The default flow only ever holds an empty map.
            return s_2.a(MapsKt.g());
        }
    }

    List createIcons(MarkerDataList markerDataList);

    BitmapDescriptor createIcon(MapPin mapPin);
}
