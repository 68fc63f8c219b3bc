/*
 * Builds a normal-order domain model that varies only in its effect and its premium flag, and
 * passes it to fromDomainModel. The tests check that the effect alone selects the overlay state
 * and that the premium flag alone selects the header string. Every other field is fixed, with
 * RequestingState.Free and NoPlace for both places.
 */
package jp.soldario.userapp.view.top.normal_order.normal_before_order.search_progress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.dispatch2.NewDispatchSettings;
import app.domain.normalorder.NormalBeforeOrderDomainModel;
import java.util.Collections;
import jp.soldario.userapp.R;
import jp.soldario.userapp.domain.model.AppMode;
import jp.soldario.userapp.domain.model.place.NoPlace;
import jp.soldario.userapp.domain.usecase.top.normal_order.before_order.BeforeOrderEffect;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import state.RequestingState;

/** The normal-order page's search overlay: which effects show it, and its header under premium search. */
@RunWith(RobolectricTestRunner.class)
public class NormalSearchProgressViewUiModelTest {

    /**
     * premium is the third constructor argument, and effect is the fourth.
     */
    private static NormalBeforeOrderDomainModel model(BeforeOrderEffect effect, boolean premium) {
        return new NormalBeforeOrderDomainModel(AppMode.NormalDispatchMode.Taxi.INSTANCE, false, premium, effect,
                RequestingState.Free.INSTANCE, NoPlace.INSTANCE, NoPlace.INSTANCE, NewDispatchSettings.Companion.getDEFAULT(),
                NewDispatchSettings.Companion.getDEFAULT(), NewDispatchSettings.Companion.getDEFAULT(), false, null, false, true,
                Collections.emptyList(), null);
    }

    @Test
    public void theSearchEffectsDriveTheOverlayAndTheOthersHideIt() {
        // The mapping checked is Haptic to Searching, Analytics to Message, Log to Completed and
        // Toast to Idle, Idle being the state that hides the overlay.
        assertSame(NormalSearchProgressViewUiModel.SearchProgressViewState.Searching.INSTANCE,
                NormalSearchProgressViewUiModel.Companion.fromDomainModel(model(BeforeOrderEffect.Haptic.INSTANCE, false)).getSearchProgressViewState());
        assertSame(NormalSearchProgressViewUiModel.SearchProgressViewState.Message.INSTANCE,
                NormalSearchProgressViewUiModel.Companion.fromDomainModel(model(BeforeOrderEffect.Analytics.INSTANCE, false)).getSearchProgressViewState());
        assertSame(NormalSearchProgressViewUiModel.SearchProgressViewState.Completed.INSTANCE,
                NormalSearchProgressViewUiModel.Companion.fromDomainModel(model(BeforeOrderEffect.Log.INSTANCE, false)).getSearchProgressViewState());
        assertSame(NormalSearchProgressViewUiModel.SearchProgressViewState.Idle.INSTANCE,
                NormalSearchProgressViewUiModel.Companion.fromDomainModel(model(BeforeOrderEffect.Toast.INSTANCE, false)).getSearchProgressViewState());
    }

    @Test
    public void premiumSearchGetsItsOwnHeader() {
        // Both header checks use the Analytics effect, so only the premium flag differs: true
        // gives the premium header and false the plain one.
        assertEquals(R.string.PREMIUM_SEARCH_PROGRESS_HEADER,
                NormalSearchProgressViewUiModel.Companion.fromDomainModel(model(BeforeOrderEffect.Analytics.INSTANCE, true)).getHeaderTextResId());
        assertEquals(R.string.SEARCH_PROGRESS_HEADER,
                NormalSearchProgressViewUiModel.Companion.fromDomainModel(model(BeforeOrderEffect.Analytics.INSTANCE, false)).getHeaderTextResId());
    }
}
