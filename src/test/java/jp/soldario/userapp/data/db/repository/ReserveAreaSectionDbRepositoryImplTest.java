/*
 * Checks when the reserve-area sections need refreshing, using a fresh in-memory system database
 * for each test. With no rows stored, findIsUpdate answers true. After one section is inserted
 * with the middle of three reserve times that are an hour apart, only the later time answers true,
 * while the same time and the earlier one answer false.
 */
package jp.soldario.userapp.data.db.repository;

import static jp.soldario.userapp.screens.StandInSignUp.run;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;
import app.booking.PrefectureAddress;
import app.converter.ReserveDateTimeStringConverter;
import java.util.Collections;
import jp.soldario.userapp.data.db.SoldarioSystemDatabase;
import jp.soldario.userapp.domain.model.AreaSectionId;
import jp.soldario.userapp.domain.model.ReserveDateTimeString;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The area sections need an update when none are stored, or when the reserve time is later than the stored one. */
@RunWith(RobolectricTestRunner.class)
public class ReserveAreaSectionDbRepositoryImplTest {
    private static final ReserveDateTimeString TEN = new ReserveDateTimeString("2026-12-13T10:00:00.000000+09:00");
    private static final ReserveDateTimeString NINE = new ReserveDateTimeString("2026-12-13T09:00:00.000000+09:00");
    private static final ReserveDateTimeString ELEVEN = new ReserveDateTimeString("2026-12-13T11:00:00.000000+09:00");

    private SoldarioSystemDatabase db;
    private ReserveAreaSectionDbRepositoryImpl repository;

    @Before
    public void setUp() {
        // Only the reserve-time converter is added, which lets Room store the time kept with the
        // sections.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SoldarioSystemDatabase.class)
                .addTypeConverter(new ReserveDateTimeStringConverter())
                .build();
        repository = new ReserveAreaSectionDbRepositoryImpl(db.favoritePlaceDao());
    }

    @After
    public void tearDown() {
        db.close();
    }

    @Test
    public void nothingStoredNeedsAnUpdate() throws Exception {
        // With no sections stored there is no time to compare against, so an update is needed.
        assertTrue((Boolean) run(c -> repository.findIsUpdate(TEN, c)));
    }

    @Test
    public void onlyALaterReserveTimeNeedsAnUpdate() throws Exception {
        PrefectureAddress shibuya = new PrefectureAddress(new AreaSectionId(1), "東京都", "渋谷区", "1-2");
        run(c -> repository.insert(Collections.singletonList(shibuya), TEN, c));

        // This time equals the stored one, so it is not later and the answer is false.
        assertFalse((Boolean) run(c -> repository.findIsUpdate(TEN, c)));
        assertFalse((Boolean) run(c -> repository.findIsUpdate(NINE, c)));
        // This time is an hour past the stored one, so the sections count as stale.
        assertTrue((Boolean) run(c -> repository.findIsUpdate(ELEVEN, c)));
    }
}
