/*
 * Builds the card binding on its inflated layout with a fake item source, then checks what the
 * card shows for premium, normal and empty items and that a tap reaches the source. The helper
 * inflates, constructs the binding, sets the source and runs pending bindings, so each test sees
 * the final view state.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.branemex.ui.CardItemSource;
import app.di2.ResourceIds4;
import jp.soldario.userapp.R;
import jp.soldario.userapp.view.branemex.BraneMexCardItem;

/** Job 20, points programme: the card's binding (point_card_view, as the mapper builds it) shows the premium badge on the premium card only, and a tap acts on the card. */
@RunWith(RobolectricTestRunner.class)
public class BraneMexCardBindingTest {

    /**
     * Test double that hands out one fixed card item and counts how often the card's action is
     * performed.
     */
    private static final class Source implements CardItemSource {
        final BraneMexCardItem item;
        /**
         * Incremented once per performAction call; the tap test expects exactly 1.
         */
        int actions;

        Source(BraneMexCardItem item) {
            this.item = item;
        }

        @Override
        public BraneMexCardItem getCardItem() {
            return item;
        }

        @Override
        public void performAction() {
            actions++;
        }
    }

    private BraneMexCardBinding bind(Source source) {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar));
        View root = inflater.inflate(ResourceIds4.point_card_view, null, false);
        BraneMexCardBinding binding = new BraneMexCardBinding(null, root);
        // The source is set before pending bindings run, so the run reads it.
        binding.setItem(source);
        binding.executePendingBindings();
        return binding;
    }

    @Test
    public void premiumCardShowsItsBadgeAndLabel() {
        // 1200 points and no second value; the status text is compared with the item's own point
        // text, so its formatting is not pinned here.
        BraneMexCardItem.Registered.Premium card = new BraneMexCardItem.Registered.Premium(1200, null);
        BraneMexCardBinding binding = bind(new Source(card));

        assertEquals(View.VISIBLE, binding.badgeGroup.getVisibility());
        assertEquals(View.VISIBLE, binding.badgeImage.getVisibility());
        assertEquals(View.VISIBLE, binding.footerGroup.getVisibility());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.premium_point_card_label),
                binding.titleText.getText().toString());
        assertEquals(card.getPointText(), binding.statusText.getText().toString());
    }

    @Test
    public void normalCardHasNoBadgeAndEmptyCardNoFooter() {
        // A normal card differs from premium in the badge only; the empty item also hides the
        // footer and the detail text.
        BraneMexCardBinding normal = bind(new Source(new BraneMexCardItem.Registered.Normal(10, null)));
        assertEquals(View.GONE, normal.badgeGroup.getVisibility());
        assertEquals(View.VISIBLE, normal.footerGroup.getVisibility());

        BraneMexCardBinding empty = bind(new Source(BraneMexCardItem.EmptyCardItem.INSTANCE));
        assertEquals(View.GONE, empty.badgeGroup.getVisibility());
        assertEquals(View.GONE, empty.footerGroup.getVisibility());
        assertEquals(View.GONE, empty.detailText.getVisibility());
    }

    @Test
    public void tapActsOnTheCard() {
        Source source = new Source(new BraneMexCardItem.Registered.Normal(10, null));
        BraneMexCardBinding binding = bind(source);

        // One click on the card view must produce exactly one action, so the click listener is
        // wired through the item source.
        binding.cardView.performClick();

        assertEquals(1, source.actions);
    }
}
