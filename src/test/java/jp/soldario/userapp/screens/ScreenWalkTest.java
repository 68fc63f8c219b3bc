package jp.soldario.userapp.screens;

import static jp.soldario.userapp.screens.StandInSignUp.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import app.databinding.IntroBinding;
import app.databinding.IntroFragmentBinding;
import app.databinding.MainBinding;
import app.databinding.OtpVerificationBinding;
import app.databinding.RegisterCreditCardBinding;
import jp.soldario.userapp.DeviceLocation;
import jp.soldario.userapp.PlayServicesInstalled;
import jp.soldario.userapp.R;
import jp.soldario.userapp.model.datastore.local.pref.CipherKeys;
import jp.soldario.userapp.model.datastore.local.pref.SharedPrefKt;
import jp.soldario.userapp.state.OrderType;
import jp.soldario.userapp.view.intro.IntroActivity;
import jp.soldario.userapp.view.intro.RegisterCreditCardFragment;
import jp.soldario.userapp.view.intro.RegisterProfileFragment;
import jp.soldario.userapp.view.intro.RegisterTelephoneNumberFragment;
import jp.soldario.userapp.view.intro.SmsNumberFragment;
import jp.soldario.userapp.view.payment.PaymentSettingActivity;
import jp.soldario.userapp.view.profile.ProfileActivity;
import jp.soldario.userapp.view.qr.QRCameraActivity;
import jp.soldario.userapp.view.splash.SplashActivity;
import jp.soldario.userapp.view.top.TopViewActivity;
import jp.soldario.userapp.view.top.view_model.TopViewActivityModel;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import standin.BackEndStandIn;

/**
 * A new user's way in on a 360x740 dp phone, by touch: the launcher SplashActivity routes to IntroActivity, whose sign-up
 * button, phone number and submit, the stand-in's SMS code and confirm, name and submit, and the card page's skip lead
 * to the top screen; there each tab of the bottom bar answers, the menu tab opens the drawer and its payment-settings
 * row opens the payment settings. tap fails on a view 0 px or not wholly in its window; the next step, on a lost touch.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = ScreenApplication.class, shadows = {PlayServicesInstalled.class, DeviceLocation.class},
        qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private BackEndStandIn standIn;

    @After
    public void stop() { standIn.stop(); }

    @Test
    public void aNewUserSignsUpByTouchAndReachesEachTabAndThePaymentSettings() throws Exception {
        standIn = StandInSignUp.startWithClientInfo(context);
        StandInSignUp.clearSession(context);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setClassName(context, SplashActivity.class.getName())).setup().get();
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, started(splash, IntroActivity.class)).setup().get();
        idleUntil(() -> !SharedPrefKt.getCipherString(SharedPrefKt.shared(context), CipherKeys.APP_KEY, "").isEmpty());
        tap(intro.findViewById(R.id.startSection));
        IntroBinding phone = page(intro, RegisterTelephoneNumberFragment.class);
        type(phone.mPhoneInput, "09012345678");
        tap(phone.mSubmitButton);
        OtpVerificationBinding code = page(intro, SmsNumberFragment.class);
        type(code.otpView, standIn.smsCodeFor("81", "09012345678"));
        tap(code.positiveButton);
        IntroFragmentBinding profile = page(intro, RegisterProfileFragment.class);
        type(profile.inputText, "たろう");
        tap(profile.submitButton);
        tap(ScreenWalkTest.<RegisterCreditCardBinding>page(intro, RegisterCreditCardFragment.class).saveButton); // its skip

        TopViewActivity top = Robolectric.buildActivity(TopViewActivity.class, started(intro, TopViewActivity.class))
                .setup().get();
        TopViewActivityModel model = new ViewModelProvider(top).get(TopViewActivityModel.class);
        MainBinding main = DataBindingUtil.findBinding(top.findViewById(R.id.resIdLowerC0));
        tap(main.bottomNav.findViewById(R.id.nav_reservation));
        idleUntil(() -> model.getUiState().getValue().getCurrentOrderType() == OrderType.RESERVATION);
        tap(main.bottomNav.findViewById(R.id.nav_normal));
        idleUntil(() -> model.getUiState().getValue().getCurrentOrderType() == OrderType.NORMAL);
        tap(main.bottomNav.findViewById(R.id.pointTab));
        started(top, ProfileActivity.class);
        tap(main.bottomNav.findViewById(R.id.walletTab));
        started(top, QRCameraActivity.class);
        tap(main.bottomNav.findViewById(R.id.nav_menu));
        // The drawer slides in on the frames' computeScroll, which Robolectric does not draw.
        idleUntil(() -> { main.drawerLayout.computeScroll(); return main.drawerLayout.isDrawerOpen(GravityCompat.START); });
        tap(main.navHeader.headerLayout);
        started(top, PaymentSettingActivity.class);
    }

    /** A touch on the view's centre, DOWN then UP through its window's decor view, once it shows whole in the window. */
    private static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View window = view.getRootView();
        String place = view + " at " + at[0] + "," + at[1] + " " + view.getWidth() + "x" + view.getHeight();
        assertTrue("0 px or not wholly inside its window: " + place, view.isShown() && view.getWidth() > 0
                && view.getHeight() > 0 && at[0] >= 0 && at[1] >= 0 && at[0] + view.getWidth() <= window.getWidth()
                && at[1] + view.getHeight() <= window.getHeight());
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            window.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + view.getWidth() / 2f,
                    at[1] + view.getHeight() / 2f, 0));
        }
        ShadowLooper.idleMainLooper();
    }

    private static void type(EditText field, String text) {
        tap(field);
        field.setText(text);
        ShadowLooper.idleMainLooper(); // the page's binding enables its button on the next frame
    }

    /** The binding of the intro's page once the page is of that class. */
    private static <T extends ViewDataBinding> T page(IntroActivity intro, Class<?> type) throws InterruptedException {
        FragmentManager pages = intro.getSupportFragmentManager();
        idleUntil(() -> type.isInstance(pages.findFragmentById(R.id.container)));
        return DataBindingUtil.getBinding(pages.findFragmentById(R.id.container).requireView());
    }

    /** The intent of the screen the activity starts next (past the system's permission requests), of that class. */
    private static Intent started(Activity activity, Class<? extends Activity> screen) throws InterruptedException {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null && next[0].getComponent() != null);
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return next[0];
    }
}
