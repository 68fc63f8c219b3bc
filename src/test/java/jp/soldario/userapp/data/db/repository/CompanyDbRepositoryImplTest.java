/*
 * Saves a company list, its extra info and a prefecture list through the repository over the
 * in-memory app database, then reads the joined rows back and checks names, ids, prefecture names
 * and selection flags. A second save of selected and unselected code lists then swaps the flags.
 * The two repository calls share only the database rows, so each read reflects every save before
 * it.
 */
package jp.soldario.userapp.data.db.repository;

import static org.junit.Assert.assertEquals;

import app.booking.Company;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import jp.soldario.userapp.data.api.base_system.response.GetCompanyListResponse;
import jp.soldario.userapp.data.api.base_system.response.TaxiService;
import jp.soldario.userapp.data.db.InMemoryAppDatabase;
import jp.soldario.userapp.domain.model.persist.api.soldario.config.CompanyExtraInfoListResponse;
import jp.soldario.userapp.domain.model.persist.api.soldario.config.PrefectureListResponse;
import jp.soldario.userapp.model.datastore.local.config.CompanySettingPreference;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The launch config is stored one company a row, joined with its extra info by company code and with the prefecture
 * list by name; companies the preference turns off are stored unselected, and the settings screen's lists flip them.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyDbRepositoryImplTest {
    /**
     * Reads the stored companies back through refreshConfig; the cast gives the untyped
     * runBlocking result its list type.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<Company> ordered(CompanyDbRepositoryImpl repository) throws InterruptedException {
        return (List<Company>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repository.refreshConfig((Continuation) c));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Test
    public void storesTheJoinedConfigAndTheSelection() throws Exception {
        InMemoryAppDatabase db = InMemoryAppDatabase.Companion.getDatabase(RuntimeEnvironment.getApplication());
        CompanyDbRepositoryImpl repository = new CompanyDbRepositoryImpl(db.companyDao());
        // C2 comes first here, yet the read puts C1 first, so the assertions below rely on the
        // stored order and not on the order of this list; C1's null service list is saved next to
        // C2's one-entry list.
        GetCompanyListResponse companies = new GetCompanyListResponse(List.of(
                new GetCompanyListResponse.Company("C2", "Osaka Taxi", "", List.of(new TaxiService("S000013", true)), "Osaka"),
                new GetCompanyListResponse.Company("C1", "Tokyo Taxi", "", null, "Tokyo")));
        // Each extra-info entry is tied to a company by its second argument, the company code, so
        // id1 becomes C1's id.
        CompanyExtraInfoListResponse extraInfo = new CompanyExtraInfoListResponse();
        extraInfo.setCompanyExtraInfoList(List.of(
                new CompanyExtraInfoListResponse.CompanyExtraInfo("id1", "C1", 1, "Tokyo", null),
                new CompanyExtraInfoListResponse.CompanyExtraInfo("id2", "C2", 1, "Osaka", null)));
        // Prefectures are matched to companies by the name in their first argument, so Tokyo's
        // display name ends up on C1's row.
        PrefectureListResponse prefectures = new PrefectureListResponse();
        prefectures.setPrefectureList(List.of(
                new PrefectureListResponse.Prefecture("Tokyo", 1, new PrefectureListResponse.DisplayName("Tokyo-to")),
                new PrefectureListResponse.Prefecture("Osaka", 2, new PrefectureListResponse.DisplayName("Osaka-fu"))));

        // The preference names C2, so C2 is saved unselected, while C1, not named, is saved
        // selected.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repository.saveConfig(companies, extraInfo,
                prefectures, new CompanySettingPreference(List.of("C2"), true), (Continuation) c));
        List<Company> stored = ordered(repository);
        assertEquals("Tokyo Taxi", stored.get(0).getName().getJa());
        assertEquals("id1", stored.get(0).getId().getValue());
        // The prefecture's display name is read back through getEn.
        assertEquals("Tokyo-to", stored.get(0).getPrefecture().getEn());
        assertEquals(true, stored.get(0).isSelected());
        assertEquals("Osaka Taxi", stored.get(1).getName().getJa());
        assertEquals(false, stored.get(1).isSelected());

        // The first list holds codes to select and the second holds codes to unselect: C2 turns on
        // and C1 turns off, the reverse of the first save.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repository.saveCompanyLists(List.of("C2"),
                List.of("C1"), (Continuation) c));
        stored = ordered(repository);
        assertEquals(false, stored.get(0).isSelected());
        assertEquals(true, stored.get(1).isSelected());
    }
}
