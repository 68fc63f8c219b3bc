/*
 * Builds AddCABCardViewModel over an AddCardUseCase that records each card, and an event callback
 * that records each analytics event and counts down a latch. The validity test starts from a valid
 * form, changes one field at a time, and reads isValid, which an empty observer keeps active. The
 * registration test fills the form, calls addCABCard, and waits on the latch for up to five
 * seconds. It then compares the recorded card and event.
 */
package jp.soldario.userapp.viewmodel.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import analytics.AnalyticsData;
import app.booking.CabCardData;
import app.network2.AddCardUseCase;
import jp.soldario.userapp.analytics.AnalyticsEventType;
import jp.soldario.userapp.analytics.EventParamsKey;
import jp.soldario.userapp.analytics.firebase.PaymentMethodRegistrationValue;
import jp.soldario.userapp.domain.model.ui.ComeFromPageType;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

/**
 * Job 10, adding a CAB card: the form is valid only with a 16-digit number starting 6800, a 4-character
 * pass code and an expiry no earlier than this month; the card goes out with its expiry as yyMM and
 * the registration is tracked with the screen it came from.
 */
@RunWith(RobolectricTestRunner.class)
public class AddCABCardViewModelTest {
    /**
     * CopyOnWriteArrayList, so that entries added from another thread are seen by the test thread
     * after the latch wait.
     */
    private final List<CabCardData> cards = new CopyOnWriteArrayList<>();
    private final List<AnalyticsData> events = new CopyOnWriteArrayList<>();
    /**
     * Counted down by the first event; the await in the registration test blocks until that event
     * arrives or five seconds pass.
     */
    private final CountDownLatch tracked = new CountDownLatch(1);
    private final AddCardUseCase useCase = (card, continuation) -> {
        cards.add(card);
        return Unit.INSTANCE;
    };
    private final AddCABCardViewModel viewModel = new AddCABCardViewModel(useCase, data -> {
        events.add(data);
        tracked.countDown();
    }, ComeFromPageType.MENU_PAYMENT);

    /** The picker hands over a timestamp within the year and the zero-based month. */
    private void pickExpiry(ZonedDateTime month) {
        // Any instant inside the target year works; midnight on the fifteenth of June at +09:00
        // stays within that same year in every time zone.
        long yearMillis = ZonedDateTime.of(month.getYear(), 6, 15, 0, 0, 0, 0, ZoneId.of("+09:00")).toInstant().toEpochMilli();
        // The month is passed zero-based: March, month value 3, is passed as 2.
        viewModel.setExpiredDate(yearMillis, month.getMonthValue() - 1);
    }

    private boolean valid() {
        // Unboxes the LiveData's Boolean; a null value would throw NullPointerException.
        return viewModel.isValid().getValue();
    }

    @Test
    public void formIsValidOnlyWithA6800NumberA4CharacterPassAndACurrentExpiry() {
        // Observing keeps isValid active so it recomputes as each field is set.
        viewModel.isValid().observeForever(v -> { });
        viewModel.setCabCardNo("6800123456789012");
        viewModel.setCardPass("1234");
        pickExpiry(ZonedDateTime.now());
        assertTrue(valid());

        // Wrong prefix (5800), then one digit short (15 digits); each on its own makes the form
        // invalid.
        viewModel.setCabCardNo("5800123456789012");
        assertFalse(valid());
        viewModel.setCabCardNo("680012345678901");
        assertFalse(valid());
        viewModel.setCabCardNo("6800123456789012");
        viewModel.setCardPass("123");
        assertFalse(valid());
        viewModel.setCardPass("1234");
        // Last month is earlier than the current month, so the form is invalid, while the current
        // month above passes.
        pickExpiry(ZonedDateTime.now().minusMonths(1));
        assertFalse(valid());
    }

    @Test
    public void registersTheCardWithItsExpiryAsYyMm() throws InterruptedException {
        // March of next year, so the expiry is always in the future no matter when the test runs.
        ZonedDateTime march = ZonedDateTime.now().plusYears(1).withMonth(3);
        viewModel.setCabCardNo("6800123456789012");
        viewModel.setCardPass("1234");
        viewModel.setDescription("commute");
        pickExpiry(march);
        viewModel.addCABCard();
        assertTrue(tracked.await(5, TimeUnit.SECONDS));

        // Two-digit year, zero-padded, followed by 03; a year ending in 07 gives "0703".
        String yyMm = String.format("%02d03", march.getYear() % 100);
        assertEquals(new CabCardData("6800123456789012", "1234", yyMm, "commute", false), cards.get(0));
        assertEquals(AnalyticsEventType.PAYMENT_METHOD_REGISTRATION, events.get(0).getEventType());
        // MENU_PAYMENT, given at construction, is reported as the MENU value under the SCREEN key.
        assertEquals(PaymentMethodRegistrationValue.MENU, events.get(0).getEventParams().get(EventParamsKey.SCREEN));
    }
}
