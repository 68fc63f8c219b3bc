package app.data.repository;

import com.google.android.gms.maps.model.LatLng;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * reverseGeocode and searchNearby finish through the passed Continuation; locationFlow streams map
 * moves.
 */
public interface SearchMapPointUseCase {

	/**
	 * 緯度、経度から住所を取得する
	 *
	 * @param latLng 緯度経度の値
	 */
	Object reverseGeocode(LatLng latLng, Continuation continuation);

	/**
	 * 緯度、経度から近くにある地点を取得する
	 *
	 * @param latitude 緯度
	 * @param longitude 経度
	 */
	Object searchNearby(double latitude, double longitude, Continuation continuation);

	/**
	 * マップでの場所の変更を流すフローを返す。
	 *
	 * @return 変更イベントが流れるフロー
	 */
	Flow locationFlow();
}
