/*
 * Resolves one DisplayNames pair through Robolectric's resources under the default qualifiers and
 * under "ja". The default locale gives the English name and "ja" gives the Japanese one.
 * replaceText produces a copy with the placeholder filled.
 */
package jp.soldario.userapp.domain.model;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A place name shows in the language of the resources' locale; reserve messages fill in the reserve number. */
@RunWith(RobolectricTestRunner.class)
public class DisplayNamesTest {
    /**
     * Both names carry the reserve-number placeholder, so each test can see whether it was
     * replaced.
     */
    private final DisplayNames names = new DisplayNames("東京駅 {$reserve_no}", "Tokyo Station {$reserve_no}");

    private static Resources resources() {
        return RuntimeEnvironment.getApplication().getResources();
    }

    @Test
    public void englishLocaleShowsTheEnglishNameWithTheNumberFilledIn() {
        // replaceText returns a new DisplayNames; the shared names field keeps its placeholder,
        // which the Japanese tests still show.
        DisplayNames filled = names.replaceText("{$reserve_no}", "42", false);
        assertEquals("Tokyo Station 42", filled.toText().resolve(resources()).toString());
    }

    @Test
    @Config(qualifiers = "ja")
    public void japaneseLocaleShowsTheJapaneseName() {
        // The placeholder survives because toText only picks a language and does not substitute
        // anything.
        assertEquals("東京駅 {$reserve_no}", names.toText().resolve(resources()).toString());
    }

    @Test
    @Config(qualifiers = "ja")
    public void localizedInContextGivesTheNameOfTheContextsLanguage() {
        assertEquals("東京駅 {$reserve_no}", names.getLocalizedInContext(RuntimeEnvironment.getApplication()));
    }
}
