/*
 * Builds ProfileFragmentUiState from a FetchModel that pairs a user with a list of business
 * account groups. The state is built through StringResources over the Robolectric application, so
 * the not-set label comes from the app's real resources. One test maps a filled address and a
 * single account. The other test checks that an empty address and a null user both yield the
 * resources' not-set text.
 */
package jp.soldario.userapp.domain.usecase.profile;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import app.account.group.AccountGroup;
import app.booking.User;
import app.core.StringResources;
import app.di2.ResourceIds;
import app.fetch.state.FetchModel;
import app.profile.business.ProfileBusinessAccountListItem;
import jp.soldario.userapp.domain.model.UserId;
import jp.soldario.userapp.domain.model.business.BusinessAccountId;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The profile screen's state: the user's address (or "not set") and one row per linked business account. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentUiStateTest {
    /**
     * Needs the Robolectric runner declared on the class, because
     * RuntimeEnvironment.getApplication() supplies the context.
     */
    private final StringResources resources = new StringResources(RuntimeEnvironment.getApplication());

    private static User userWithEmail(String email) {
        // Every field but the e-mail is fixed, so each test changes only the address.
        return new User(new UserId(1L), "Taro", null, null, "81", "9012345678", true, email, true, false);
    }

    @Test
    public void showsTheAddressAndOneRowPerBusinessAccount() {
        AccountGroup.Business account = new AccountGroup.Business(new BusinessAccountId("b-1"), "Sales", false);
        ProfileFragmentUiState state = ProfileFragmentUiState.Companion.from(
                new FetchModel(userWithEmail("taro@example.com"), Collections.singletonList(account)), resources);

        assertEquals("taro@example.com", state.getEmailValue());
        // The expected row keeps only the account's id and name. The third Business argument,
        // false, has no counterpart in it.
        assertEquals(Arrays.asList(new ProfileBusinessAccountListItem(new BusinessAccountId("b-1"), "Sales")), state.getItems());
    }

    @Test
    public void missingOrEmptyAddressShowsNotSet() {
        String notSet = resources.getString(ResourceIds.notSet);
        assertEquals(notSet, ProfileFragmentUiState.Companion.from(new FetchModel(userWithEmail(""), Collections.emptyList()), resources).getEmailValue());
        // A null user in the FetchModel must also map to the not-set text rather than fail.
        assertEquals(notSet, ProfileFragmentUiState.Companion.from(new FetchModel(null, Collections.emptyList()), resources).getEmailValue());
    }
}
