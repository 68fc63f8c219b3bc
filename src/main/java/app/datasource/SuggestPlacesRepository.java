/*
 * Turns landmark suggestion responses into LandmarkEntity rows for the LandmarkDao.
 * saveSuggestions converts each landmark with toLandmarkModel, tags it with its list position,
 * then inserts the batch in one DAO call. clearSuggestions and searchPlaces forward straight to
 * the DAO.
 */
package app.datasource;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import app.dao.LandmarkDao;
import app.entity.LandmarkEntity;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import jp.soldario.userapp.domain.model.persist.api.soldario.config.SuggestPlacesResponse;
import kotlin.Unit;

public final class SuggestPlacesRepository implements SuggestPlacesSource {
    public final LandmarkDao dao;

    public SuggestPlacesRepository(LandmarkDao dao) {
        this.dao = dao;
    }

    /**
     * Each polygon point is a list whose entry 0 becomes latitude and entry 1 longitude, so a
     * point with fewer than two numbers fails. Example: [[1.5, 2.5]] gives one LatLng(1.5, 2.5).
     */
    public final LandmarkEntity toLandmarkModel(SuggestPlacesResponse.Landmark landmark, int index) {
        String id = landmark.getId();
        List polygon = landmark.getPolygon();
        ArrayList points = new ArrayList(CollectionsKt.collectionSizeOrDefault(polygon, 10));
        for (Object item : polygon) {
            List point = (List) item;
            points.add(new LatLng(((Number) point.get(0)).doubleValue(), ((Number) point.get(1)).doubleValue()));
        }
        return new LandmarkEntity(id, points, index);
    }

    @Override // app.datasource.SuggestPlacesSource
    public Object clearSuggestions(Continuation continuation) {
        return dao.getLandmarks(continuation);
    }

    @Override // app.datasource.SuggestPlacesSource
    public Object saveSuggestions(List list, Continuation continuation) {
        LandmarkDao landmarkDao = this.dao;
        Iterable<SuggestPlacesResponse.Landmark> iterable = (Iterable) list;
        ArrayList entities = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        int index = 0;
        for (SuggestPlacesResponse.Landmark landmark : iterable) {
            int nextIndex = index + 1;
            // index turns negative only after wrapping past Integer.MAX_VALUE; that case throws
            // instead of being stored.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            // Three landmarks get indices 0, 1 and 2, which keeps the response order; an empty
            // list inserts an empty batch.
            entities.add(toLandmarkModel(landmark, index));
            index = nextIndex;
        }
        Object result = landmarkDao.insertLandmarks(entities, continuation);
        // Passes the suspended marker through so the caller waits; otherwise the save completes
        // with Unit, whatever the DAO returned.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override // app.datasource.SuggestPlacesSource
    public Object searchPlaces(String query, Continuation continuation) {
        // existsByLandmarkId runs without suspending, and its result is boxed to match the Object return
        // type.
        return Boxing.boxBoolean(this.dao.existsByLandmarkId(query));
    }
}
