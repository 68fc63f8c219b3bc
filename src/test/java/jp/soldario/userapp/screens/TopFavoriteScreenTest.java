/*
 * Starts TopFavoriteActivity under Robolectric with an intent carrying a named place and its
 * coordinates, then checks that its fragment container holds the registration page, that the page
 * shows the place's name, and that its submit button starts disabled.
 */
package jp.soldario.userapp.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import jp.soldario.userapp.R;
import jp.soldario.userapp.domain.model.ui.RegisterFavoritePlace;
import jp.soldario.userapp.view.top_favorite.RideFavoriteRegistrationFragment;
import jp.soldario.userapp.view.top_favorite.TopFavoriteActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Job 12 from the top screen: TopFavoriteActivity opens on its registration page for the place it was started with.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenApplication.class)
public class TopFavoriteScreenTest {
    /**
     * The Robolectric application context, needed to build the intent that starts the activity.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void topFavoriteOpensOnItsRegistrationPage() {
        // setup() takes the activity through create, start and resume, so its page is attached and
        // has a view before the lookups below.
        TopFavoriteActivity activity = Robolectric.buildActivity(TopFavoriteActivity.class,
                TopFavoriteActivity.Companion.createIntent(context, new RegisterFavoritePlace("東京駅", 35.681, 139.767)))
                .setup().get();
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(page instanceof RideFavoriteRegistrationFragment);
        // The name passed in the intent ("東京駅") is expected verbatim in the page's description
        // text.
        assertEquals("東京駅", ((TextView) page.requireView().findViewById(R.id.resIdDescriptionText)).getText().toString());
        // Nothing is chosen yet, so the page's submit button waits.
        assertFalse(page.requireView().findViewById(R.id.resIdSubmitButton).isEnabled());
    }
}
