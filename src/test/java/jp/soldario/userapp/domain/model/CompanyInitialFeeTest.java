/*
 * Builds companies with helper factories and asks maxInitialFeeOrNull for a prefecture and an area
 * name. According to the assertions, only selected companies in that prefecture count, only their
 * areas with that name and a fee are considered, and the highest fee wins. When nothing qualifies,
 * the result is null.
 */
package jp.soldario.userapp.domain.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.booking.Company;
import app.booking.CompanyId;
import app.booking.CompanyServiceArea;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

/** The initial fee a reservation's meter fare never goes below (RouteInfo's lower bound). */
public class CompanyInitialFeeTest {

    /**
     * A null fee builds an area with no initial fee at all, which is what the 島しょ case relies on.
     */
    private static CompanyServiceArea area(String name, Integer initialFee) {
        return new CompanyServiceArea(name, new MultilingualString(name, name), 0,
                initialFee == null ? null : new Currency(initialFee),
                new CompanyServiceArea.PickupFees(null, null), null);
    }

    /**
     * The prefecture goes into the Japanese side of the prefecture DisplayNames, and the query is
     * by that Japanese name; the English side is the same for every company.
     */
    private static Company company(String prefecture, boolean selected, CompanyServiceArea... areas) {
        return new Company(new CompanyCode("c"), new CompanyId("1"), new DisplayNames("会社", "Company"), "",
                Collections.emptyList(), Collections.emptyList(), new DisplayNames(prefecture, "Tokyo"),
                selected, Arrays.asList(areas));
    }

    /**
     * Worked case for 東京都 with 特別区・武三: the selected companies offer 500 and 480. The unselected
     * 730 and the Kanagawa 900 are excluded, so the maximum is 500. For 多摩, only 600 exists.
     */
    private final List<Company> companies = Arrays.asList(
            company("東京都", true, area("特別区・武三", 500), area("多摩", 600)),
            company("東京都", true, area("特別区・武三", 480), area("島しょ", null)),
            company("東京都", false, area("特別区・武三", 730)),
            company("神奈川県", true, area("特別区・武三", 900)));

    @Test
    public void highestInitialFeeOfTheSelectedCompaniesInThePrefectureAndArea() {
        assertEquals(500, CompanyKt.maxInitialFeeOrNull(companies, "東京都", "特別区・武三").getRawValue());
        assertEquals(600, CompanyKt.maxInitialFeeOrNull(companies, "東京都", "多摩").getRawValue());
    }

    @Test
    public void noFeeWithoutAnAreaNameOrAMatchingAreaWithAFee() {
        // A null area name gives null outright. 島しょ matches an area, but that area has no fee. No
        // company is in 大阪府.
        assertNull(CompanyKt.maxInitialFeeOrNull(companies, "東京都", null));
        assertNull(CompanyKt.maxInitialFeeOrNull(companies, "東京都", "島しょ"));
        assertNull(CompanyKt.maxInitialFeeOrNull(companies, "大阪府", "特別区・武三"));
    }
}
