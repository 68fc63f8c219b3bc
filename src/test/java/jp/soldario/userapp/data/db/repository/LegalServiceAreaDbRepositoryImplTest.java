/*
 * Loads one prefecture with two legal service areas into a fresh in-memory app database before
 * each test, then looks areas up by prefecture and address. An address that starts with the
 * prefecture followed by a city listed under an area finds that area, and an address whose city is
 * in no list finds null. The database is closed after each test, so no rows carry over between
 * tests.
 */
package jp.soldario.userapp.data.db.repository;

import static jp.soldario.userapp.screens.StandInSignUp.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.room.Room;
import app.converter.OrderNoConverter;
import app.converter.OrderPaymentTypeConverter;
import app.converter.StringListConverter;
import app.converter.ZonedDateTimeConverter;
import java.util.Arrays;
import java.util.Collections;
import jp.soldario.userapp.data.api.soldario_config.response.LegalServiceAreaResponse;
import jp.soldario.userapp.data.db.SoldarioAppDatabase;
import jp.soldario.userapp.model.datastore.local.config.LegalServiceAreaData;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A legal service area is found when the address holds the prefecture followed by one of the area's cities; an
 * address in none of them finds nothing (SearchRadius then keeps the configured search range).
 */
@RunWith(RobolectricTestRunner.class)
public class LegalServiceAreaDbRepositoryImplTest {
    private SoldarioAppDatabase db;
    private LegalServiceAreaDbRepositoryImpl repository;

    @Before
    public void setUp() throws Exception {
        // The database is built in memory, so each test starts from an empty one; the four type
        // converters are handed to the builder as instances.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SoldarioAppDatabase.class)
                .addTypeConverter(new ZonedDateTimeConverter())
                .addTypeConverter(new OrderNoConverter())
                .addTypeConverter(new OrderPaymentTypeConverter())
                .addTypeConverter(new StringListConverter())
                .build();
        repository = new LegalServiceAreaDbRepositoryImpl(db.legalServiceAreaDao());
        // The first area lists two cities and the second lists one, so a match on either list
        // picks out a single area.
        LegalServiceAreaResponse response = new LegalServiceAreaResponse(Collections.singletonList(
                new LegalServiceAreaResponse.Prefecture("東京都", Arrays.asList(
                        new LegalServiceAreaResponse.ServiceArea("特別区・武三", Arrays.asList("千代田区", "武蔵野市")),
                        new LegalServiceAreaResponse.ServiceArea("北多摩", Collections.singletonList("立川市"))))));
        run(c -> repository.saveLegalServiceArea(response, c));
    }

    @After
    public void tearDown() {
        db.close();
    }

    @Test
    public void addressInOneOfTheAreasCitiesFindsThatArea() throws Exception {
        LegalServiceAreaData.ServiceArea area = (LegalServiceAreaData.ServiceArea)
                run(c -> repository.findServiceArea("東京都", "東京都立川市曙町2丁目", c));
        assertEquals("北多摩", area.getName());
    }

    @Test
    public void addressOutsideEveryAreaFindsNothing() throws Exception {
        // 八王子市 appears in no area's city list, so the lookup returns null rather than some
        // fallback area.
        assertNull(run(c -> repository.findServiceArea("東京都", "東京都八王子市旭町", c)));
    }
}
