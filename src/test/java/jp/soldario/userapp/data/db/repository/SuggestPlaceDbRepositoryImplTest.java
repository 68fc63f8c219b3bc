/*
 * Saves two taxi stops at the same longitude and reads back those near a point. It checks that
 * only the nearer stop comes back and that the stop's taxi-stop name and landmark name stay apart.
 */
package jp.soldario.userapp.data.db.repository;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.maps.model.LatLng;
import java.util.List;
import jp.soldario.userapp.data.db.InMemoryAppDatabase;
import jp.soldario.userapp.domain.model.persist.api.soldario.config.SuggestPlacesResponse;
import jp.soldario.userapp.domain.model.place.SuggestedPlace;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The suggested places' store over the in-memory database: saved taxi stops come back by location only within 500 m,
 * with the stop's and the landmark's names each in their own place.
 */
@RunWith(RobolectricTestRunner.class)
public class SuggestPlaceDbRepositoryImplTest {
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Test
    public void findsTheStopsWithin500MetresUnderTheirOwnNames() throws Exception {
        InMemoryAppDatabase db = InMemoryAppDatabase.Companion.getDatabase(RuntimeEnvironment.getApplication());
        SuggestPlaceDbRepositoryImpl store = new SuggestPlaceDbRepositoryImpl(db.couponQuerySource(), db.landmarkCrossRefDao());
        // The first Names pair is the landmark and the second is the taxi stop, as the assertions
        // below read them.
        SuggestPlacesResponse.TaxiStopName names = new SuggestPlacesResponse.TaxiStopName(
                new SuggestPlacesResponse.Names("駅", "Station"), new SuggestPlacesResponse.Names("北口", "North exit"));
        // Each stop's location is latitude then longitude. Measured from the query point, near is
        // 0.002664 degrees of latitude north, roughly 296 m at about 111 km per degree, and far is
        // 0.007264 degrees north, roughly 806 m, so a 500 m limit keeps near and drops far.
        SuggestPlacesResponse response = new SuggestPlacesResponse(List.of(), List.of(
                new SuggestPlacesResponse.TaxiStop("near", List.of(), names, List.of(35.6839, 139.767125)),
                new SuggestPlacesResponse.TaxiStop("far", List.of(), names, List.of(35.6885, 139.767125))));

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> store.saveSuggestions(response, (Continuation) c));
        List<SuggestedPlace> found = (List<SuggestedPlace>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> store.findByLocation(new LatLng(35.681236, 139.767125), (Continuation) c));

        assertEquals(1, found.size());
        // The stop's id reads back as its string form through toString.
        assertEquals("near", found.get(0).getId().toString());
        assertEquals("North exit", found.get(0).getName().getTaxiStop().getEn());
        assertEquals("駅", found.get(0).getName().getLandmark().getJa());
    }
}
