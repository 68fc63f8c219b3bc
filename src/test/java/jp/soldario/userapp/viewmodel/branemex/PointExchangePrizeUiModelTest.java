/*
 * Builds a prize UI model for one fixed prize, varying the held points and the selected position.
 * The tests check the count labels offered, the selected count, the required and held point texts,
 * and the shortage marking through a flag, a colour and a visibility.
 */
package jp.soldario.userapp.viewmodel.branemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.di2.ColorIds;
import java.util.Arrays;
import java.util.Collections;
import jp.soldario.userapp.domain.model.MultilingualString;
import jp.soldario.userapp.domain.model.branemex.PointPrize;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The prize page offers as many prizes as the held points buy (at least one) and marks a count the points don't cover. */
@RunWith(RobolectricTestRunner.class)
public class PointExchangePrizeUiModelTest {
    private static final MultilingualString TEXT = new MultilingualString("景品", "Prize");
    /**
     * The tests rely on 100 being the cost of one unit: 250 held points buy 250 / 100 = 2 units,
     * and 2 units require 200pt.
     */
    private static final PointPrize PRIZE = new PointPrize(7, PointPrize.Type.Coupon, 100, TEXT, TEXT,
            "https://img.example/p.png", "https://detail.example/p", "https://prized.example/p", true);

    /**
     * position is a zero-based index into the count labels, so position 1 selects the count 2.
     */
    private static PointExchangePrizeUiModel model(int held, int position) {
        return new PointExchangePrizeUiModel(PRIZE, new PointExchangePrizeUiModel.UserInput(position, false), held, false, null, null);
    }

    @Test
    public void offersTheCountsTheHeldPointsBuy() {
        // With 250 points held, the labels are "1" and "2"; 200 required is within 250, so the
        // prize is not short, the colour is normal and the shortage text is INVISIBLE rather than
        // GONE.
        PointExchangePrizeUiModel two = model(250, 1);
        assertEquals(Arrays.asList("1", "2"), two.getCountLabels());
        assertEquals(2, two.getSelectedCount());
        assertEquals("200pt", two.getRequiredPointsText());
        assertFalse(two.isPointsShort());
        assertEquals(ColorIds.normal, two.getHoldingPointColor());
        assertEquals(View.INVISIBLE, two.getShortageVisibility());
    }

    @Test
    public void tooFewPointsStillOfferOneAndMarkItShort() {
        // With 50 points held, no unit is affordable, yet one label "1" is still offered and
        // selected at position 0, and it is marked short with the shortage colour and a VISIBLE
        // notice.
        PointExchangePrizeUiModel one = model(50, 0);
        assertEquals(Collections.singletonList("1"), one.getCountLabels());
        assertTrue(one.isPointsShort());
        assertEquals("50pt", one.getHoldingPointText());
        assertEquals(ColorIds.shortage, one.getHoldingPointColor());
        assertEquals(View.VISIBLE, one.getShortageVisibility());
    }
}
