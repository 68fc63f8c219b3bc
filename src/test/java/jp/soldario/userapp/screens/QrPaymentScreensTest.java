package jp.soldario.userapp.screens;

import static jp.soldario.userapp.screens.StandInSignUp.find;
import static jp.soldario.userapp.screens.StandInSignUp.idleUntil;
import static jp.soldario.userapp.screens.StandInSignUp.provided;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import app.barcode.BarcodeTracker;
import app.booking.CabCardData;
import app.databinding.CarouselItemBinding;
import app.databinding.DialogButtonBarBinding;
import app.databinding.QRIntroBinding;
import app.databinding.QrPaymentMethodListBinding;
import app.databinding.QrScannerBinding;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import jp.soldario.userapp.data.repository.NewPaymentRepository;
import jp.soldario.userapp.domain.model.PaymentMethod;
import jp.soldario.userapp.view.qr.QRCameraActivity;
import jp.soldario.userapp.view.qr.QRIntroFragment;
import jp.soldario.userapp.view.qr.QRPaymentCompleteFragment;
import jp.soldario.userapp.view.qr.QrPaymentMethodListActivity;
import jp.soldario.userapp.view.qr.QrPaymentMethodListFragment;
import jp.soldario.userapp.view.qr.vision.camera.CameraSourcePreview;
import jp.soldario.userapp.viewmodel.qr.QrPaymentMethodListViewModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import standin.BackEndStandIn;

/**
 * Job 10, QR payment from the wallet tab's camera screen, against the stand-in back end: from the intro page the camera
 * page opens and asks for the camera permission, and the code its detector reads off a car's device pays that car's
 * running ride with the method chosen on the QR payment list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenApplication.class)
public class QrPaymentScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private BackEndStandIn standIn;
    private NewPaymentRepository payments;
    private String cabKaiinId;

    @Before
    public void signIn() throws Exception {
        standIn = StandInSignUp.startWithClientInfo(context);
        StandInSignUp signUp = new StandInSignUp(standIn).authPhoneNumber(standIn).withVerifiedEmail(standIn, "Taro");
        signUp.signedIn(context, standIn);
        payments = provided("newPaymentRepositoryProvider");
    }

    @After
    public void removeCardsAndStopStandIn() throws Exception {
        // The cards this test registered leave the shared in-memory database (and the stand-in).
        for (Object card : (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> payments.fetchCABCards(c))) {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> payments.deletePaymentCard((PaymentMethod) card, c));
        }
        standIn.stop();
    }

    @Test
    public void theScannedCodePaysTheCarsRunningRideWithTheMethodChosenOnTheQrList() throws Exception {
        // A hailed ride runs in the car whose device shows the QR code (its device id).
        standIn.putOrder("0", "N0077", 1, 1);
        standIn.order("N0077").put("cars", List.of(new LinkedHashMap<>(Map.of("carIndex", 0, "carStatus", 1))));
        standIn.assignCar("N0077", Map.of("companyCode", "C01", "radioNo", "77", "imei", "TAXI-DEVICE-0077"));

        // The user registered two CAB cards; the wallet tab's intent opens on the intro page, whose start button opens
        // the camera page, which asks for the camera and, once granted, listens to the preview's detector.
        for (String number : List.of("6800000000000001", "6800000000000002")) {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> payments.addCABCard(
                    new CabCardData(number, "1234", "2703", "commute", false), c));
        }
        QRCameraActivity camera = Robolectric.buildActivity(QRCameraActivity.class,
                new Intent(context, QRCameraActivity.class)).setup().get();
        idleUntil(() -> camera.getSupportFragmentManager().findFragmentByTag(QRIntroFragment.class.getName()) != null
                && camera.getSupportFragmentManager().findFragmentByTag(QRIntroFragment.class.getName()).getView() != null);
        DataBindingUtil.<QRIntroBinding>getBinding(camera.getSupportFragmentManager()
                .findFragmentByTag(QRIntroFragment.class.getName()).requireView()).actionButton.performClick();
        idleUntil(() -> shadowOf(camera).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(camera).getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.CAMERA}, asked.requestedPermissions);
        camera.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        CameraSourcePreview preview = DataBindingUtil.<QrScannerBinding>getBinding(camera.getSupportFragmentManager()
                .findFragmentByTag("FRAGMENT_TAG_CAMERA").requireView()).cameraPreview;
        Field listener = CameraSourcePreview.class.getDeclaredField("listener");
        listener.setAccessible(true);
        idleUntil(() -> listening(listener, preview) != null);

        // The detector reads the device's code (no camera under Robolectric: the barcode goes to the listener).
        listening(listener, preview).onBarcode(barcode("TAXI-DEVICE-0077"));
        // No QR method applied (cash, which the QR payment doesn't take): the error dialog's button opens the QR list.
        idleUntil(() -> dialog(camera) != null);
        DialogButtonBarBinding buttons = DataBindingUtil.findBinding(find(dialog(camera).requireDialog().getWindow()
                .getDecorView(), TextView.class));
        buttons.positiveButton.performClick();
        idleUntil(() -> shadowOf(camera).peekNextStartedActivityForResult() != null);
        Intent started = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(QrPaymentMethodListActivity.class.getName(), started.getComponent().getClassName());

        // The list opens on a CAB card and lays out a row for each card, showing its name; the user taps the other card's
        // row and leaves the list with that card chosen.
        QrPaymentMethodListActivity list = Robolectric.buildActivity(QrPaymentMethodListActivity.class, started)
                .setup().get();
        QrPaymentMethodListFragment page = find(list.getSupportFragmentManager(), QrPaymentMethodListFragment.class);
        QrPaymentMethodListViewModel listModel = new ViewModelProvider(page).get(QrPaymentMethodListViewModel.class);
        idleUntil(() -> chosen(listModel) instanceof PaymentMethod.Private.CABCard);
        RecyclerView cards = DataBindingUtil.<QrPaymentMethodListBinding>getBinding(page.requireView()).recyclerPayments;
        StandInSignUp.assertEachRowShows(cards, 2);
        String opened = ((PaymentMethod.Private.CABCard) chosen(listModel)).getMemberId().toString();
        View other = card(cards.getChildAt(0)).equals(opened) ? cards.getChildAt(1) : cards.getChildAt(0);
        cabKaiinId = card(other);
        other.performClick();
        idleUntil(() -> ((PaymentMethod.Private.CABCard) chosen(listModel)).getMemberId().toString().equals(cabKaiinId));
        list.getOnBackPressedDispatcher().onBackPressed();
        idleUntil(list::isFinishing);
        shadowOf(camera).receiveResult(started, Activity.RESULT_OK, shadowOf(list).getResultIntent());

        // The ride is paid at the back end with that card, and the camera screen shows the payment done.
        idleUntil(() -> camera.getSupportFragmentManager().findFragmentByTag(QRPaymentCompleteFragment.class.getName()) != null);
        Map<?, ?> car = (Map<?, ?>) ((List<?>) standIn.order("N0077").get("cars")).get(0);
        assertEquals(6, car.get("actualPaymentMethod")); // CAB_CARD
        assertEquals(cabKaiinId, car.get("qrCabKaiinId"));
    }

    private static BarcodeTracker.BarcodeListener listening(Field listener, CameraSourcePreview preview) {
        try {
            return (BarcodeTracker.BarcodeListener) listener.get(preview);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    // The CAB card a row of the list shows.
    private static String card(View row) {
        return DataBindingUtil.<CarouselItemBinding>getBinding(row).viewModel.getCabMemberId().toString();
    }

    private static DialogFragment dialog(QRCameraActivity camera) {
        DialogFragment dialog = (DialogFragment) camera.getSupportFragmentManager()
                .findFragmentByTag("DIALOG_FRAGMENT_TAG_ERROR_DIALOG");
        return dialog == null || dialog.getDialog() == null ? null : dialog;
    }

    private static Object chosen(QrPaymentMethodListViewModel model) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> model.getSelectedPaymentMethod(c));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** An ML Kit barcode of a QR code with that value, as the scanner hands it out. */
    private static Barcode barcode(String rawValue) {
        return new Barcode((BarcodeSource) Proxy.newProxyInstance(BarcodeSource.class.getClassLoader(),
                new Class<?>[] {BarcodeSource.class}, (proxy, method, args) -> method.getName().equals("getRawValue")
                        || method.getName().equals("getDisplayValue") ? rawValue
                        : method.getName().equals("getFormat") ? (Object) Barcode.FORMAT_QR_CODE
                        : method.getName().equals("getValueType") ? (Object) Barcode.TYPE_TEXT : null));
    }
}
