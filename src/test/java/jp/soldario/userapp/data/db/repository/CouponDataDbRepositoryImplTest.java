/*
 * Saves a coupon response through the coupon store over the in-memory app database and reads all
 * three lists back. The available list holds a fare-discount coupon and a coupon of UNKNOWN
 * discount type, the latest-expired list is empty, and the using list holds a reserve-fee coupon.
 * The read keeps the fare-discount coupon, drops the UNKNOWN one, returns the empty list as empty
 * and keeps the using coupon.
 */
package jp.soldario.userapp.data.db.repository;

import static org.junit.Assert.assertEquals;

import java.util.List;

import app.booking.CouponLists;
import app.dao.ObservableDao;
import jp.soldario.userapp.data.db.InMemoryAppDatabase;
import jp.soldario.userapp.domain.model.CouponDiscountType;
import jp.soldario.userapp.domain.model.CouponHistoryId;
import jp.soldario.userapp.domain.model.CouponUseStatus;
import jp.soldario.userapp.domain.model.ReserveDateTimeString;
import jp.soldario.userapp.domain.model.persist.api.soldario.coupon.CouponHistory;
import jp.soldario.userapp.domain.model.persist.api.soldario.coupon.CouponHistoryListResponse;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 11: the coupon lists the server sends are kept in the in-memory database (the base row and its three lists,
 * read back through CouponDao2), without the coupons whose discount type the app doesn't know.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponDataDbRepositoryImplTest {
    /**
     * Builds a coupon history entry that differs from the others only in id and discount type; the
     * title is tagged ja and the description en, and the read-back check on getJa shows that the
     * language tag decides which field the text lands in.
     */
    private static CouponHistory coupon(long id, CouponDiscountType type) {
        return new CouponHistory(new CouponHistoryId(id), type, new ReserveDateTimeString("2027-01-01T10:00:00.000000+09:00"),
                null, CouponUseStatus.UNUSED, null, 500, null, null,
                List.of(new CouponHistory.Title("title", "ja")), List.of(new CouponHistory.Description("description", "en")));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Test
    public void savedCouponsComeBackWithoutThoseOfAnUnknownDiscountType() throws Exception {
        InMemoryAppDatabase db = InMemoryAppDatabase.Companion.getDatabase(RuntimeEnvironment.getApplication());
        // The store takes the database itself, one DAO for the base row and one DAO for each of
        // the three lists.
        CouponDataDbRepositoryImpl store = new CouponDataDbRepositoryImpl(db, db.couponBaseDao(), (ObservableDao) db.observableDao(),
                db.couponAvailableDao(), db.couponLatestExpiredDao(), db.couponUsingDao());
        // The constructor's three lists are, in order, available, latest expired and using, as the
        // assertions below read them.
        CouponHistoryListResponse response = new CouponHistoryListResponse(
                List.of(coupon(1, CouponDiscountType.FARE_DISCOUNT), coupon(2, CouponDiscountType.UNKNOWN)),
                List.of(), List.of(coupon(3, CouponDiscountType.RESERVE_SYSTEM_FEE_FREE)));

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> store.saveCoupons(response, (Continuation) c));
        CouponLists stored = (CouponLists) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> store.fetchCoupons((Continuation) c));

        // One entry is left: id 1 is kept, and id 2, of UNKNOWN type, was dropped on save.
        assertEquals(1, stored.getAvailableList().size());
        assertEquals(new CouponHistoryId(1), stored.getAvailableList().get(0).getCouponHistoryId());
        assertEquals("title", stored.getAvailableList().get(0).getCouponTitle().getJa());
        assertEquals(0, stored.getLatestExpiredList().size());
        assertEquals(new CouponHistoryId(3), stored.getUsingList().get(0).getCouponHistoryId());
    }
}
