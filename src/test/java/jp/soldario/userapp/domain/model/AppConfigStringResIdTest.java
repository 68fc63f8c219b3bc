/*
 * Calls findUiText with a one-entry string list and with null. A matching id gives a
 * MultilingualText built from that entry's two languages. A missing id, or a null list, gives a
 * ResText pointing at the constant's bundled resource.
 */
package jp.soldario.userapp.domain.model;

import static org.junit.Assert.assertEquals;

import app.di2.ResourceIds;
import app.map.state.MultilingualText;
import app.map.state.ResText;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

/** An App Config string with the enum's lowercased id wins; without one the bundled resource stands in. */
public class AppConfigStringResIdTest {
    /**
     * This id is REFER_A_FRIEND_MESSAGE_TEMPLATE lowercased, so it matches only that constant;
     * WALLET_GUIDANCE_MESSAGE finds nothing in the list.
     */
    private final List<AppConfigModel.StringResource> strings = Collections.singletonList(
            new AppConfigModel.StringResource("refer_a_friend_message_template", new MultilingualString("紹介", "Refer")));

    @Test
    public void configStringWithMatchingIdWins() {
        assertEquals(new MultilingualText("紹介", "Refer"),
                AppConfigStringResId.Companion.findUiText(strings, AppConfigStringResId.REFER_A_FRIEND_MESSAGE_TEMPLATE));
    }

    @Test
    public void missingIdFallsBackToTheBundledResource() {
        assertEquals(new ResText(ResourceIds.walletGuidanceMessage),
                AppConfigStringResId.Companion.findUiText(strings, AppConfigStringResId.WALLET_GUIDANCE_MESSAGE));
        // A null list behaves like a list without the id and falls back to the resource.
        assertEquals(new ResText(ResourceIds.referAFriendMessageTemplate),
                AppConfigStringResId.Companion.findUiText(null, AppConfigStringResId.REFER_A_FRIEND_MESSAGE_TEMPLATE));
    }
}
