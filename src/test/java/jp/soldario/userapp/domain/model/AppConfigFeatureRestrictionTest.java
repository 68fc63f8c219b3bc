/*
 * Builds one FeatureRestriction with three country-wide flags and a single prefecture entry,
 * converts it with toFeatureRestrictions, and asks whether two features are enabled in a listed
 * and an unlisted prefecture.
 */
package jp.soldario.userapp.domain.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import org.junit.Test;

/** A set restriction flag turns its feature off; a prefecture's own entry replaces the country-wide flags there. */
public class AppConfigFeatureRestrictionTest {
    /**
     * Given that a set flag disables its feature, the assertions pair the first flag with
     * CAR_TYPE_SPECIFICATION and the second with MIRAIRO_COOPERATION. Country-wide, only MIRAIRO
     * is off; in the Tokyo entry, only CAR_TYPE is off.
     */
    private final AppConfigModel.FeatureRestriction restriction = new AppConfigModel.FeatureRestriction(
            false, true, false,
            Collections.singletonList(new AppConfigModel.FeatureRestriction.Prefecture("東京都", true, false, false)));

    @Test
    public void countryWideFlagsApplyOutsideListedPrefectures() {
        FeatureRestrictions features = restriction.toFeatureRestrictions();
        assertTrue(features.isEnabledInPrefecture(RestrictableFeature.CAR_TYPE_SPECIFICATION, "大阪府"));
        assertFalse(features.isEnabledInPrefecture(RestrictableFeature.MIRAIRO_COOPERATION, "大阪府"));
    }

    @Test
    public void prefectureEntryReplacesTheCountryWideFlags() {
        FeatureRestrictions features = restriction.toFeatureRestrictions();
        assertFalse(features.isEnabledInPrefecture(RestrictableFeature.CAR_TYPE_SPECIFICATION, "東京都"));
        // Tokyo's entry leaves MIRAIRO's flag unset, so the feature is on there even though the
        // country-wide flag is set: the entry replaces the country-wide flags instead of combining
        // with them.
        assertTrue(features.isEnabledInPrefecture(RestrictableFeature.MIRAIRO_COOPERATION, "東京都"));
    }
}
