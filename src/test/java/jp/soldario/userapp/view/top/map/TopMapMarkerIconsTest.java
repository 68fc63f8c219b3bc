/*
 * Builds the top map page in a host activity, finds its map view by walking the view tree, and
 * takes the marker-icon provider that view holds. Through that provider it draws one car icon and
 * checks its pixel size. It then draws route-label icons for three spot markers and checks the
 * icon count, the content of one descriptor and the keys of the size map the factory publishes.
 * The other two tests check route rows and interchange points on plain model objects, without the
 * map. The descriptor-factory stub is installed first, because the unwrap casts that follow assume
 * every descriptor holds the wrapped bitmap.
 */
package jp.soldario.userapp.view.top.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import app.booking.CompanyRadio;
import app.di2.ResourceIds;
import app.map.pin.MapPin;
import app.map.pin.MarkerDataList;
import app.map.pin.RouteInfo2;
import app.map.style.MarkerIconProvider;
import app.res.StringIds;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import jp.soldario.userapp.R;
import jp.soldario.userapp.domain.model.CompanyCode;
import jp.soldario.userapp.domain.model.RadioNo;
import jp.soldario.userapp.domain.model.car.CarTypeCode;
import jp.soldario.userapp.model.datastore.local.config.DiscountInfo;
import jp.soldario.userapp.model.datastore.local.config.FareType;
import jp.soldario.userapp.model.datastore.local.config.Route;
import jp.soldario.userapp.model.datastore.local.config.RouteData;
import jp.soldario.userapp.model.datastore.local.config.RouteInfo;
import jp.soldario.userapp.screens.ScreenApplication;
import jp.soldario.userapp.view.top.MTMapView;
import jp.soldario.userapp.view.top.MapViewFragment;
import jp.soldario.userapp.view.top.TopMapPageTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.threeten.bp.Duration;

/**
 * Job 3, the top map's markers: the map view is injected with the component's marker-icon provider, whose factories
 * draw the nearby cars and the route label. Maps' descriptor factory is initialised by Google's servers on a device;
 * here a test-side one wraps each bitmap as it comes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenApplication.class)
public class TopMapMarkerIconsTest {
    /**
     * Shared coordinate used for every pin and as the first point of every route polyline; the
     * interchange test expects it back as the toll road's entry.
     */
    private static final LatLng TOKYO = new LatLng(35.68, 139.76);

    @Test
    public void theMapViewDrawsCarAndRouteLabelIconsThroughItsInjectedProvider() {
        // The proxy answers a call named zzg with ObjectWrapper.wrap of its first argument and
        // every other call with null, so a descriptor made from a bitmap carries that bitmap and
        // ObjectWrapper.unwrap of its zza() gives it back; the casts to Bitmap below depend on
        // this.
        BitmapDescriptorFactory.zza((zzi) Proxy.newProxyInstance(zzi.class.getClassLoader(), new Class<?>[]{zzi.class},
                (proxy, method, args) -> method.getName().equals("zzg") ? ObjectWrapper.wrap(args[0]) : null));
        // setup() takes the activity through create, start and resume, so the fragment's view
        // exists before requireView is called.
        TopMapPageTest.MapHost host = Robolectric.buildActivity(TopMapPageTest.MapHost.class).setup().get();
        // The cast throws if anything other than a MapViewFragment sits in the content container.
        MapViewFragment page = (MapViewFragment) host.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // The field is read straight off the first MTMapView that findMapView finds; if there is
        // none, findMapView returns null and this line throws a NullPointerException.
        MarkerIconProvider provider = findMapView(page.requireView()).markerIconProvider;

        // A nearby car: its icon at 24 by 36 dp.
        MapPin.NormalCar car = new MapPin.NormalCar(new CompanyRadio(new CompanyCode("001"), new RadioNo("12")),
                new CarTypeCode("tst0001"), Duration.ofSeconds(1), TOKYO, 0f, R.drawable.ic_fare_normal);
        // factoryFor chooses the factory from the pin itself, and the same pin is then passed to
        // createIcon.
        Bitmap carIcon = (Bitmap) ObjectWrapper.unwrap(provider.factoryFor(car).createIcon(car).zza());
        // dp() converts with the host's display density: at density 2.0 the expected size would be
        // 48 by 72 px, at 1.0 it would be 24 by 36.
        assertEquals(dp(host, 24), carIcon.getWidth());
        assertEquals(dp(host, 36), carIcon.getHeight());

        // The route label of a predetermined route, a meter route and the ride-share-only label: one icon each,
        // and each label's size kept for its taps.
        List<RouteInfo> routes = Arrays.asList(route(FareType.Predetermined, true), route(FareType.Normal, false));
        // Both routes go into the data under the predetermined fare type, and both route markers
        // below share this data.
        RouteData data = new RouteData(FareType.Predetermined, routes);
        // The two route markers differ only in route index (0 and 1), yet they must stay unequal;
        // if they were equal, the expected key set would hold two elements instead of three and
        // the size check would fail.
        MapPin.SpotMarker first = MapPin.SpotMarker.Route.Companion.create(TOKYO, 0, routes, data, true);
        MapPin.SpotMarker second = MapPin.SpotMarker.Route.Companion.create(TOKYO, 1, routes, data, true);
        MapPin.SpotMarker rideShare = new MapPin.SpotMarker.OnlyRideShare(TOKYO);
        // A single factory, chosen by the SpotMarker class, serves both route markers and the
        // ride-share marker, and createIcons takes them wrapped in a MarkerDataList.
        List<?> icons = provider.factoryForType(MapPin.SpotMarker.class)
                .createIcons(new MarkerDataList(Arrays.asList(first, second, rideShare)));
        assertEquals(3, icons.size());
        // Only the third descriptor is unwrapped, and the check is only that it holds a Bitmap.
        assertTrue(ObjectWrapper.unwrap(((BitmapDescriptor) icons.get(2)).zza()) instanceof Bitmap);
        // The factory's iconsFlow value is a map keyed by marker, so creating the icons must also
        // record an entry for each marker as a side effect.
        Map<?, ?> sizes = (Map<?, ?>) provider.factoryForType(MapPin.SpotMarker.class).iconsFlow().getValue();
        assertEquals(new HashSet<>(Arrays.asList(first, second, rideShare)), sizes.keySet());
    }

    // The label row of each route: a predetermined fare shows its toll prefix and the predetermined badge; a meter
    // fare has no badge (its fare alone, in the footer) and the default label.
    @Test
    public void eachRouteOfTheLabelTakesItsOwnFaresRow() {
        // Index 0 is a predetermined toll route and index 1 is a normal route without toll; both
        // come from the same helper, so they differ only in those two fields.
        List<RouteInfo> routes = Arrays.asList(route(FareType.Predetermined, true), route(FareType.Normal, false));

        // createFromRoute builds the row for the route at the given index, with the same final
        // flag used in both calls.
        RouteInfo2 predetermined = RouteInfo2.Companion.createFromRoute(routes, 0, true);
        assertEquals(Integer.valueOf(R.drawable.ic_fare_predetermined), predetermined.getBadgeRes());
        assertEquals(ResourceIds.toll_route_label_prefix, predetermined.getLabelRes());

        RouteInfo2 meter = RouteInfo2.Companion.createFromRoute(routes, 1, true);
        assertNull(meter.getBadgeRes());
        assertEquals(StringIds.route_label_default, meter.getLabelRes());
    }

    // A route that starts on the toll road: the toll section's entry and exit are its interchange pins.
    @Test
    public void aRouteThatStartsOnTheTollRoadHasItsInterchangesAtTheTollSectionsEnds() {
        LatLng interchange = new LatLng(35.64, 139.74);
        LatLng exit = new LatLng(35.60, 139.72);
        // Three segments, of which the first two are flagged toll and the last is not; the
        // expected result is the first toll segment's first point and the last toll segment's last
        // point, so the point shared between the two toll segments is not reported and the
        // non-toll tail adds nothing.
        RouteInfo route = new RouteInfo("r", null, FareType.Predetermined, false, false, Arrays.asList(
                new Route(true, "road", Arrays.asList(TOKYO, interchange)),
                new Route(true, "road", Arrays.asList(interchange, exit)),
                new Route(false, "road", Arrays.asList(exit, new LatLng(35.58, 139.70)))),
                1500, new DiscountInfo(), 1200, 3000, 600, null, null);
        assertEquals(Arrays.asList(TOKYO, exit), route.toInterChanges());
    }

    /**
     * Builds a one-segment route from TOKYO; every value except fare type and toll flag is fixed,
     * so routes built here differ only in those two.
     */
    private static RouteInfo route(FareType fareType, boolean toll) {
        return new RouteInfo("r", null, fareType, false, false,
                Arrays.asList(new Route(toll, "road", Arrays.asList(TOKYO, new LatLng(35.69, 139.70)))),
                1500, new DiscountInfo(), 1200, 3000, 600, null, null);
    }

    /**
     * applyDimension returns a float and the int cast truncates toward zero, for example 36.75
     * becomes 36.
     */
    private static int dp(android.content.Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Depth-first search: the view itself if it is an MTMapView, otherwise the first match among
     * its children in child order, or null when no view in the subtree matches.
     */
    private static MTMapView findMapView(View view) {
        if (view instanceof MTMapView) {
            return (MTMapView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                MTMapView found = findMapView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
