/*
 * Maps three place kinds through PlaceUiMapper.toPlaceUiModel and checks the HeaderState for each.
 * A flat-rate destination gives AirPortFlatRate with its airport and terminal strings. A
 * reverse-geocoded place gives Address with its name. A nearest-road place with no name gives
 * Address resolving to an empty string.
 */
package jp.soldario.userapp.domain.model.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import com.google.android.gms.maps.model.LatLng;
import jp.soldario.userapp.domain.model.AreaSectionId;
import jp.soldario.userapp.domain.model.DisplayNames;
import jp.soldario.userapp.domain.model.MultilingualString;
import jp.soldario.userapp.domain.model.ReserveTypeId;
import jp.soldario.userapp.domain.model.place.FlatRateDestinationPlace;
import jp.soldario.userapp.domain.model.place.NearestRoadPlace;
import jp.soldario.userapp.domain.model.place.ReverseGeocodePlace;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The header a place gets on the order panels (the reserve on-order page's departure row). */
@RunWith(RobolectricTestRunner.class)
public class PlaceUiMapperTest {
    private static final LatLng TOKYO = new LatLng(35.681, 139.767);

    /**
     * Resolves against Robolectric's default resources, whose default locale is English, so the
     * English side of a name is the one read.
     */
    private static String resolve(Text text) {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        return text.resolve(resources).toString();
    }

    @Test
    public void aFlatRateDestinationShowsItsAirportAndTerminal() {
        MultilingualString airport = new MultilingualString("羽田空港", "Haneda Airport");
        MultilingualString terminal = new MultilingualString("第1ターミナル", "Terminal 1");
        FlatRateDestinationPlace place = new FlatRateDestinationPlace(TOKYO, new DisplayNames("羽田", "Haneda"),
                new ReserveTypeId(3L), new AreaSectionId(7), airport, terminal);

        HeaderState header = PlaceUiMapper.toPlaceUiModel(place);

        // The header holds only the airport and terminal; the place's own names, reserve type and
        // area section do not appear in it.
        assertEquals(new HeaderState.AirPortFlatRate(airport, terminal), header);
    }

    @Test
    public void anAddressOnlyPlaceShowsItsAddress() {
        ReverseGeocodePlace place = new ReverseGeocodePlace(new DisplayNames("東京都千代田区丸の内", "Marunouchi, Chiyoda"), "東京都", TOKYO);

        HeaderState header = PlaceUiMapper.toPlaceUiModel(place);

        assertTrue(header instanceof HeaderState.Address);
        // The English name is expected because no qualifiers are set, so the default locale
        // applies.
        assertEquals("Marunouchi, Chiyoda", resolve(((HeaderState.Address) header).getAddress()));
    }

    @Test
    public void aPlaceWithNoNameShowsAnEmptyAddress() {
        HeaderState header = PlaceUiMapper.toPlaceUiModel(new NearestRoadPlace(TOKYO));

        assertTrue(header instanceof HeaderState.Address);
        // A place without a name resolves to an empty string, not null.
        assertEquals("", resolve(((HeaderState.Address) header).getAddress()));
    }
}
