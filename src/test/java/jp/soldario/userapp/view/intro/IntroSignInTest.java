package jp.soldario.userapp.view.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.text.Editable;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import app.databinding.IntroBinding;
import app.databinding.IntroBinding2;
import app.databinding.IntroFragmentBinding;
import app.databinding.RegisterCreditCardBinding;
import app.databinding.OtpVerificationBinding;
import com.google.firebase.firestore.FirebaseFirestore;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import jp.soldario.userapp.R;
import jp.soldario.userapp.PlayServicesInstalled;
import jp.soldario.userapp.TestTaxiApplication;
import jp.soldario.userapp.model.datastore.local.config.CountryCodeData;
import jp.soldario.userapp.model.datastore.local.pref.CipherKeys;
import jp.soldario.userapp.model.datastore.local.pref.SharedKey;
import jp.soldario.userapp.model.datastore.local.pref.SharedPrefKt;
import jp.soldario.userapp.model.datastore.remote.api.v1.user.AuthPhoneNumberResponse;
import jp.soldario.userapp.model.datastore.remote.api.v1.user.AuthPhoneNumberResultCode;
import jp.soldario.userapp.screens.StandInSignUp;
import jp.soldario.userapp.viewmodel.intro.IntroSignRoute;
import jp.soldario.userapp.viewmodel.intro.IntroViewModel;
import jp.soldario.userapp.viewmodel.intro.IntroViewStatement;
import kotlin.Unit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import jp.soldario.userapp.view.splash.SplashActivity;
import jp.soldario.userapp.view.top.TopViewActivity;
import standin.BackEndStandIn;

/**
 * Job 2, sign-up by phone number and SMS code: IntroActivity opens from the component (its injector and its view
 * model in the view-model map), fetches the client info, the app token and the app key from the stand-in, and the
 * view model is then driven as its pages drive it: the phone number, the SMS code the stand-in texted, the profile.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestTaxiApplication.class)
public class IntroSignInTest {
    private BackEndStandIn standIn;
    private final SharedPreferences prefs = SharedPrefKt.shared(RuntimeEnvironment.getApplication());

    @Before
    public void startStandIn() throws Exception {
        StandInSignUp.clearSession(RuntimeEnvironment.getApplication());
        standIn = BackEndStandIn.start(RuntimeEnvironment.getApplication().getString(R.string.configBaseUrl));
        FirebaseFirestore.getInstance().collection("client_info").document("client_info").set(Map.of("base_system",
                Map.of("client_id", standIn.clientId, "client_secret", standIn.clientSecret)));
    }

    @After
    public void stopStandIn() {
        standIn.stop();
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
    }

    private String cipher(CipherKeys key) {
        return SharedPrefKt.getCipherString(prefs, key, "");
    }

    private AuthPhoneNumberResponse sendCode(IntroViewModel viewModel, String code) throws InterruptedException {
        AtomicReference<AuthPhoneNumberResponse> answer = new AtomicReference<>();
        viewModel.setSmsCode(code);
        viewModel.sendAuthCode(response -> { answer.set(response); return Unit.INSTANCE; }, () -> Unit.INSTANCE);
        idleUntil(() -> answer.get() != null);
        return answer.get();
    }

    // IntroActivity, started as the splash starts it, shows its intro page in its container.
    @Test
    public void theIntroOpensOnItsIntroPage() {
        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof IntroFragment);
    }

    // The phone-number page starts on Japan's calling code (the app's country_list.json), and the country picker
    // (SelectCountryCodeFragment) offers the other countries of the list.
    @Test
    public void thePhoneNumberStartsOnJapanAndThePickerOffersTheOtherCountries() {
        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class).create().get();
        IntroViewModel viewModel = new ViewModelProvider(activity).get(IntroViewModel.class);
        CountryCodeData initial = viewModel.getCountryCodeData().getValue();
        assertNotNull(initial);
        assertEquals("81", initial.getCode());
        List<CountryCodeData> offered = viewModel.loadFilterCountryCodeDataList();
        assertFalse(offered.isEmpty());
        assertTrue(offered.stream().noneMatch(country -> country.getId().equals(initial.getId())));
    }

    // From the splash on, through the pages' own views: the intro's sign-up button opens the phone-number page, the
    // number typed there and submitted brings the stand-in's SMS code, and that code typed on the code page moves on to
    // the profile; its button (under the terms notice) registers the name typed, and the
    // card page's skip ends the intro on the top screen.
    @Test
    @Config(shadows = PlayServicesInstalled.class)
    public void aNumberTypedOnThePhonePageReachesTheSmsCodeAndTheCodeSignsUp() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class, shadowOf(splash).getNextStartedActivity())
                .setup().get();
        FragmentManager pages = activity.getSupportFragmentManager();
        idleUntil(() -> !cipher(CipherKeys.APP_KEY).isEmpty());
        ((IntroFragment) pages.findFragmentById(R.id.container)).binding.rightContainer.performClick();
        ShadowLooper.idleMainLooper();
        IntroBinding phonePage = DataBindingUtil.getBinding(pages.findFragmentById(R.id.container).requireView());
        phonePage.mPhoneInput.setText("09012345678");
        phonePage.mSubmitButton.performClick();
        idleUntil(() -> pages.findFragmentById(R.id.container) instanceof SmsNumberFragment);
        String code = standIn.smsCodeFor("81", "09012345678");
        OtpVerificationBinding codePage = DataBindingUtil.getBinding(pages.findFragmentById(R.id.container).requireView());
        codePage.otpView.setText(code);
        codePage.positiveButton.performClick();
        idleUntil(() -> pages.findFragmentById(R.id.container) instanceof RegisterProfileFragment);
        IntroFragmentBinding profile = DataBindingUtil.getBinding(pages.findFragmentById(R.id.container).requireView());
        profile.inputText.setText("たろう");
        profile.submitButton.performClick();
        idleUntil(() -> pages.findFragmentById(R.id.container) instanceof RegisterCreditCardFragment);
        DataBindingUtil.<RegisterCreditCardBinding>getBinding(pages.findFragmentById(R.id.container).requireView())
                .saveButton.performClick(); // its skip
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(TopViewActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    // A user who signed up and gave a login e-mail and password signs in on a new device, from the splash on, through
    // the pages' own views: the intro's login button, the e-mail and password on the login page, the phone page (as
    // UPDATE_TELEPHONE_NUMBER), the code the stand-in texted to the number typed there; the intro ends on the top screen.
    @Test
    @Config(shadows = PlayServicesInstalled.class)
    public void aSignedUpUserLogsInByEmailThroughThePhoneAndCodePagesToTheTop() throws Exception {
        StandInSignUp user = new StandInSignUp(standIn).authPhoneNumber(standIn);
        user.registerUser();
        user.withVerifiedEmail(standIn, "Taro");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class, shadowOf(splash).getNextStartedActivity())
                .setup().get();
        FragmentManager pages = activity.getSupportFragmentManager();
        idleUntil(() -> !cipher(CipherKeys.APP_KEY).isEmpty());
        ((IntroFragment) pages.findFragmentById(R.id.container)).binding.leftContainer.performClick();
        ShadowLooper.idleMainLooper();
        IntroBinding2 loginPage = DataBindingUtil.getBinding(pages.findFragmentById(R.id.container).requireView());
        loginPage.firstInput.setText("taro@example.com");
        loginPage.secondInput.setText("Taro1234");
        assertTrue(loginPage.secondButton.isEnabled());
        loginPage.secondButton.performClick();
        idleUntil(() -> pages.findFragmentById(R.id.container) instanceof RegisterTelephoneNumberFragment);
        IntroBinding phonePage = DataBindingUtil.getBinding(pages.findFragmentById(R.id.container).requireView());
        phonePage.mPhoneInput.setText("09087654321");
        phonePage.mSubmitButton.performClick();
        idleUntil(() -> pages.findFragmentById(R.id.container) instanceof SmsNumberFragment);
        OtpVerificationBinding codePage = DataBindingUtil.getBinding(pages.findFragmentById(R.id.container).requireView());
        codePage.otpView.setText(standIn.smsCodeFor("81", "09087654321"));
        codePage.positiveButton.performClick();
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(TopViewActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(SharedPrefKt.getSharedBoolean(prefs, SharedKey.IS_LOGIN, false));
    }

    // The login page's password reset through its views (the reset button, its dialog's OK): for the signed-up user's
    // login e-mail the stand-in sends the reset mail and the page says so; for an e-mail no user has it is refused.
    @Test
    public void theLoginPagesResetMailsAKnownEmailAndRefusesAnUnknownOne() throws Exception {
        StandInSignUp user = new StandInSignUp(standIn).authPhoneNumber(standIn);
        user.registerUser();
        user.withVerifiedEmail(standIn, "Taro");
        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class).setup().get();
        FragmentManager pages = activity.getSupportFragmentManager();
        idleUntil(() -> !cipher(CipherKeys.APP_KEY).isEmpty());
        ((IntroFragment) pages.findFragmentById(R.id.container)).binding.leftContainer.performClick();
        ShadowLooper.idleMainLooper();
        IntroBinding2 loginPage = DataBindingUtil.getBinding(pages.findFragmentById(R.id.container).requireView());
        assertEquals(activity.getString(R.string.MSG_INFORM_RESENDING_EMAIL), reset(loginPage, "taro@example.com"));
        assertNotNull(standIn.user(user.userId).get("passwordResetMail"));
        assertEquals(activity.getString(R.string.CAUTION_RESET_ADDRESS_ERROR), reset(loginPage, "hanako@example.com"));
    }

    private static String reset(IntroBinding2 loginPage, String email) throws InterruptedException {
        loginPage.firstInput.setText(email);
        loginPage.firstButton.performClick();
        ShadowLooper.idleMainLooper();
        Dialog asked = ShadowDialog.getLatestDialog();
        asked.findViewById(R.id.custom_dialog_positive_button).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != asked
                && ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_message) != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_message)).getText().toString();
    }

    @Test
    public void signsUpWithTheCodeTheStandInTextedAndRefusesAnother() throws Exception {
        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class).create().get();
        IntroViewModel viewModel = new ViewModelProvider(activity).get(IntroViewModel.class);
        idleUntil(() -> !cipher(CipherKeys.APP_KEY).isEmpty());

        // IntroFragment's sign-up button, then the phone-number page.
        viewModel.setSignRoute(IntroSignRoute.SIGN_UP);
        viewModel.setViewStatement(IntroViewStatement.REGISTER_TELEPHONE_NUMBER);
        ShadowLooper.idleMainLooper();
        // The country the picker (SelectCountryCodeFragment) hands over.
        CountryCodeData japan = new CountryCodeData();
        japan.setCode("81");
        viewModel.setCountryCodeData(japan);
        viewModel.getPhoneNumber().setValue("090-1234-5678");
        AtomicReference<Boolean> sent = new AtomicReference<>(false);
        viewModel.savePhoneNumberAndNavigate(() -> { sent.set(true); return Unit.INSTANCE; });
        idleUntil(sent::get);
        ShadowLooper.idleMainLooper();
        assertEquals(IntroViewStatement.REGISTER_SMS_AUTH_CODE, viewModel.getViewStatement().getValue());
        assertFalse(cipher(CipherKeys.USER_ACCESS_TOKEN).isEmpty());
        String code = standIn.smsCodeFor("81", "09012345678");
        assertNotNull(code);

        // A code the stand-in did not text is answered as incorrect, which SmsNumberFragment shows as an error.
        AuthPhoneNumberResponse refused = sendCode(viewModel, code.equals("0000") ? "1111" : "0000");
        assertEquals(AuthPhoneNumberResultCode.ERROR_INCORRECT, AuthPhoneNumberResultCode.Companion.getResult(refused.getResultCode()));
        AuthPhoneNumberResponse accepted = sendCode(viewModel, code);
        assertEquals(AuthPhoneNumberResultCode.SUCCESS, AuthPhoneNumberResultCode.Companion.getResult(accepted.getResultCode()));
        assertFalse(SharedPrefKt.getSharedBoolean(prefs, SharedKey.IS_LOGIN, false));

        // SmsNumberFragment moves a sign-up on to the profile; RegisterProfileFragment registers it, then payment.
        viewModel.setViewStatement(IntroViewStatement.REGISTER_PROFILE);
        viewModel.setPassengerName(Editable.Factory.getInstance().newEditable("たろう"));
        AtomicReference<Boolean> registered = new AtomicReference<>(false);
        viewModel.registerUserProfile(() -> { registered.set(true); return Unit.INSTANCE; });
        idleUntil(registered::get);
        viewModel.setViewStatement(IntroViewStatement.REGISTER_PAYMENT);
        assertTrue(SharedPrefKt.getSharedBoolean(prefs, SharedKey.IS_LOGIN, false));
    }
}
