package jp.soldario.userapp.screens;

import static jp.soldario.userapp.screens.StandInSignUp.find;
import static jp.soldario.userapp.screens.StandInSignUp.idleUntil;
import static jp.soldario.userapp.screens.StandInSignUp.json;
import static jp.soldario.userapp.screens.StandInSignUp.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.squareup.moshi.Moshi;

import java.time.OffsetDateTime;
import java.util.List;
import java.util.Map;

import app.di2.ResourceIds;
import jp.soldario.userapp.R;
import jp.soldario.userapp.model.datastore.local.pref.SharedPrefKt;
import jp.soldario.userapp.view.message.MessageActivity;
import jp.soldario.userapp.view.message.MessageEnterLocationDetailsActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import standin.BackEndStandIn;

/**
 * Job 8 from its screens, as the on-order page's message button starts them, against the stand-in back end: the
 * message screen's quick-chat page lists the back end's templates (in the device's language, the reserved one left
 * out) and sends the one tapped to the driver; the location page opens the location-detail screen, whose text the
 * message screen sends as the location template. The driver's text comes to the user as a notification.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenApplication.class)
public class MessageScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Moshi moshi = api.client.MoshiProvider.provideMoshi(new api.client.RepositoryModule());
    private BackEndStandIn standIn;
    private String userToken;

    @Before
    public void signInWithACarOnItsWay() throws Exception {
        standIn = StandInSignUp.startWithClientInfo(context);
        StandInSignUp signUp = new StandInSignUp(standIn);
        String appKey = signUp.appKey;
        String userId = signUp.userId;
        userToken = signUp.userToken;
        StandInSignUp.clearSession(context);
        signUp.store(SharedPrefKt.shared(context));
        StandInSignUp.fetchClientInfo(context);

        // A template in two languages, and the reserved one (user0008) that the quick-chat page never offers.
        standIn.messageTemplates.add(Map.of("messageId", "user0001", "texts", List.of(
                Map.of("languageCode", "ja", "messageText", "北口にいます"),
                Map.of("languageCode", "en", "messageText", "I am at the north gate"))));
        standIn.messageTemplates.add(Map.of("messageId", "user0008",
                "texts", List.of(Map.of("languageCode", "en", "messageText", "Reserved"))));
        StandInSignUp.putACarTakingMessages(standIn, moshi, userId);
        StandInSignUp.storeTheNewestOrder(context, moshi, userToken, appKey);
    }

    @After
    public void stopStandIn() {
        standIn.stop();
    }

    @Test
    public void quickChatListsTheTemplatesAndSendsTheOneTapped() throws Exception {
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // The call page shows the car's number (its radio number).
        View call = page(activity, 2).requireView();
        idleUntil(() -> shows(call, "77"));
        RecyclerView templates = (RecyclerView) page(activity, 0).requireView();
        // The one template on offer, in the device's language (English).
        idleUntil(() -> templates.getAdapter().getItemCount() > 0 && templates.getChildCount() > 0);
        assertEquals(1, templates.getAdapter().getItemCount());
        assertTrue(shows(templates, "I am at the north gate"));

        templates.getChildAt(0).performClick();
        idleUntil(() -> texts().size() == 1);
        assertEquals("user0001", texts().get(0).get("messageId"));
        assertEquals("I am at the north gate", texts().get(0).get("messageText"));
        // The screen fetches the order's texts again and lists the one sent.
        RecyclerView sent = find(activity.findViewById(android.R.id.content), RecyclerView.class);
        idleUntil(() -> shows(sent, "I am at the north gate"));
    }

    // Each template on offer and each of the driver's texts has its row on the screen.
    @Test
    public void theTemplatesAndTheTextsEachHaveARow() throws Exception {
        standIn.messageTemplates.add(Map.of("messageId", "user0002",
                "texts", List.of(Map.of("languageCode", "en", "messageText", "I am at the south gate"))));
        standIn.putDriverText("R0001", "Arriving in two minutes", OffsetDateTime.now().minusMinutes(1));
        standIn.putDriverText("R0001", "I am here", OffsetDateTime.now());
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        StandInSignUp.assertARowPerItem((RecyclerView) page(activity, 0).requireView(), 2);
        StandInSignUp.assertARowPerItem(find(activity.findViewById(android.R.id.content), RecyclerView.class), 2);
    }

    @Test
    public void locationDetailIsSentAsTheLocationTemplate() throws Exception {
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        find(page(activity, 1).requireView(), MaterialButton.class).performClick();
        idleUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MessageEnterLocationDetailsActivity.class.getName(), started.getComponent().getClassName());

        MessageEnterLocationDetailsActivity details = Robolectric.buildActivity(MessageEnterLocationDetailsActivity.class,
                started).setup().get();
        android.widget.EditText input = find(details.getWindow().getDecorView(), android.widget.EditText.class);
        input.setText("3F");
        idleUntil(() -> find(details.getWindow().getDecorView(), MaterialButton.class).isEnabled());
        find(details.getWindow().getDecorView(), MaterialButton.class).performClick();
        idleUntil(details::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());

        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, shadowOf(details).getResultIntent());
        idleUntil(() -> texts().size() == 1);
        String label = context.getString(ResourceIds.locationDetailLabel);
        assertEquals("tpl5", texts().get(0).get("messageId"));
        assertEquals(label + " 3F", texts().get(0).get("messageText"));
    }

    // The driver's text: the back end's silent push (FCM, the app in the background) brings it as a notification.
    @Test
    public void theDriversTextComesAsANotification() throws Exception {
        standIn.putDriverText("R0001", "Arriving in two minutes", OffsetDateTime.now());
        StandInSignUp.push();
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        idleUntil(() -> !shadowOf(notifications).getAllNotifications().isEmpty());
        assertEquals("Arriving in two minutes",
                shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentText().toString());
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> texts() {
        return (List<Map<String, Object>>) standIn.order("R0001").getOrDefault("texts", List.of());
    }

    // The pager's page at a position (ViewPager2's FragmentStateAdapter tags its pages "f" + item id).
    private static Fragment page(MessageActivity activity, int position) throws InterruptedException {
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("f" + position) != null);
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag("f" + position);
        idleUntil(() -> page.getView() != null);
        return page;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
