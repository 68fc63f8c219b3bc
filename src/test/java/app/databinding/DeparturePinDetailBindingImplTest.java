/*
 * Builds the on-order card's binding by hand from its inflated layout, binds a panel model wrapped
 * in the airport flat-rate decorator, and checks texts, hint and click routing. The bind helper
 * assembles the positional view array the binding constructor expects, then sets the item and runs
 * pending bindings. A fake action set records its calls in order, so one string shows both which
 * actions ran and in what sequence.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.di2.ResourceIds3;
import app.di2.ResourceIds4;
import app.resources2.Strings;
import jp.soldario.userapp.domain.model.ui.BadgeIcon;
import jp.soldario.userapp.domain.model.ui.HeaderState;
import jp.soldario.userapp.domain.model.ui.ImageSource;
import jp.soldario.userapp.domain.model.ui.Text;
import jp.soldario.userapp.view.top.onorder.DeparturePin;
import order.ui.DecoratedOrderItem;
import order.ui.OnOrderPanelModel;
import order.ui.OrderActions;
import order.ui.OrderDestination;
import order.ui.OrderInfoDispatch;
import order.ui.OrderInfoFare;
import order.ui.OrderInfoPayment;
import order.ui.PanelItem;

/** Job 5, on the order: the order card (on_order_mode_order_item, as the mapper builds it) prompts for a destination
 * that can still be set, and its destination, car-type and fare rows each call their own action. */
@RunWith(RobolectricTestRunner.class)
public class DeparturePinDetailBindingImplTest {

    /**
     * Each action writes its own token ending in a semicolon, so repeats and order stay visible.
     */
    private static final class Actions implements OrderActions {
        final StringBuilder calls = new StringBuilder();

        @Override
        public void onClickDestinationPlace() {
            calls.append("destination;");
        }

        @Override
        public void onClickCarType() {
            calls.append("carType;");
        }

        @Override
        public void onClickFare() {
            calls.append("fare;");
        }
    }

    private DeparturePinDetailBindingImpl bind(OrderDestination destination, OrderActions actions) {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar));
        View root = inflater.inflate(ResourceIds4.on_order_mode_order_item, null, false);
        // The views as mapBindings hands them over; its include needs the mapper (which waits), so the header's
        // binding is made here.
        Object[] views = new Object[18];
        views[0] = root;
        for (int i = 1; i <= 12; i++) {
            // binding_1 to binding_12 are the tags data binding puts on bound views in the layout.
            views[i] = root.findViewWithTag("binding_" + i);
        }
        views[13] = new IconTitleBindingImpl(null, root.findViewWithTag("layout/include_image_text_0"));
        views[14] = root.findViewById(ResourceIds3.resIdPanelDivider);
        views[15] = root.findViewById(ResourceIds3.resIdPanelImage);
        views[16] = root.findViewById(ResourceIds3.resIdPanelCard);
        views[17] = root.findViewById(ResourceIds3.resIdPanelBottomLayout);
        DeparturePinDetailBindingImpl binding = new DeparturePinDetailBindingImpl(null, root, views);
        // Fare text Meter, payment Cash with one view visible and one gone, dispatch Any car; the
        // header is blank and the pin normal, so only the destination argument varies between
        // tests.
        OnOrderPanelModel panel = new OnOrderPanelModel(HeaderState.BlankState.INSTANCE, DeparturePin.Normal, destination,
                new OrderInfoFare(ImageSource.NoImage.INSTANCE, Text.Companion.of("Meter")),
                new OrderInfoPayment(Text.Companion.of("Cash"), ImageSource.NoImage.INSTANCE, View.VISIBLE, View.GONE),
                new OrderInfoDispatch(ImageSource.NoImage.INSTANCE, Text.Companion.of("Any car"), View.VISIBLE, null,
                        BadgeIcon.Factory.of(null), null));
        // The decorator receives the fake actions, which is how the row clicks reach them.
        binding.setItem(new DecoratedOrderItem.AirportFlatRateDecorator(new PanelItem.OrderItem(panel), actions));
        binding.executePendingBindings();
        return binding;
    }

    @Test
    public void settableDestinationShowsThePrompt() {
        DeparturePinDetailBindingImpl binding = bind(OrderDestination.Fixed.INSTANCE, new Actions());

        assertEquals(RuntimeEnvironment.getApplication().getString(Strings.order_info_destination_hint),
                binding.mboundView2.getHint().toString());
        assertEquals("", binding.mboundView2.getText().toString());
        // The fare text lands in routeText, the payment in priceText and the dispatch title in
        // titleText.
        assertEquals("Meter", binding.routeText.getText().toString());
        assertEquals("Cash", binding.priceText.getText().toString());
        assertEquals("Any car", binding.titleText.getText().toString());
        assertEquals(View.GONE, binding.arrowIcon.getVisibility());
        assertNotNull(binding.card);
        assertNotNull(binding.priceLayout);
    }

    @Test
    public void hiddenDestinationShowsNothing() {
        DeparturePinDetailBindingImpl binding = bind(OrderDestination.Hidden.INSTANCE, new Actions());

        // A hidden destination leaves the hint null rather than an empty string.
        assertEquals(null, binding.mboundView2.getHint());
        assertEquals("", binding.mboundView2.getText().toString());
    }

    @Test
    public void eachRowCallsItsAction() {
        Actions actions = new Actions();
        DeparturePinDetailBindingImpl binding = bind(OrderDestination.Fixed.INSTANCE, actions);

        // Header, title and route clicks, in that order, map to destination, car type and fare.
        binding.headerLayout.performClick();
        binding.titleLayout.performClick();
        binding.routeLayout.performClick();

        assertEquals("destination;carType;fare;", actions.calls.toString());
    }
}
