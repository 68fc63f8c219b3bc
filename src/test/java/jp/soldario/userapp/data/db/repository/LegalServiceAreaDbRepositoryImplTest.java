package jp.soldario.userapp.data.db.repository;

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
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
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
    public void setUp() throws InterruptedException {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SoldarioAppDatabase.class)
                .addTypeConverter(new ZonedDateTimeConverter())
                .addTypeConverter(new OrderNoConverter())
                .addTypeConverter(new OrderPaymentTypeConverter())
                .addTypeConverter(new StringListConverter())
                .build();
        repository = new LegalServiceAreaDbRepositoryImpl(db.legalServiceAreaDao());
        LegalServiceAreaResponse response = new LegalServiceAreaResponse(Collections.singletonList(
                new LegalServiceAreaResponse.Prefecture("東京都", Arrays.asList(
                        new LegalServiceAreaResponse.ServiceArea("特別区・武三", Arrays.asList("千代田区", "武蔵野市")),
                        new LegalServiceAreaResponse.ServiceArea("北多摩", Collections.singletonList("立川市"))))));
        run((scope, c) -> repository.saveLegalServiceArea(response, c));
    }

    @After
    public void tearDown() {
        db.close();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object run(Function2<CoroutineScope, Continuation, Object> block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) block);
    }

    @Test
    public void addressInOneOfTheAreasCitiesFindsThatArea() throws InterruptedException {
        LegalServiceAreaData.ServiceArea area = (LegalServiceAreaData.ServiceArea)
                run((scope, c) -> repository.findServiceArea("東京都", "東京都立川市曙町2丁目", c));
        assertEquals("北多摩", area.getName());
    }

    @Test
    public void addressOutsideEveryAreaFindsNothing() throws InterruptedException {
        assertNull(run((scope, c) -> repository.findServiceArea("東京都", "東京都八王子市旭町", c)));
    }
}
