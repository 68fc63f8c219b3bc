package app.company

import androidx.lifecycle.MutableLiveData
import app.booking.Company
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The company lists' shared selection (`CompanySettingViewModel.companyListViewModel`, read by the
 * current-area and all-areas pages): the companies with their selection, `canSaveFlow` (true once
 * the companies are loaded), `canSaveLiveData` (whether every company in the shown prefecture is
 * selected), the legal service areas of a prefecture in display order, and the selection changes.
 */
interface CompanyListViewModel {
    var companies: List<Company>
    val canSaveFlow: MutableStateFlow<Boolean>
    val canSaveLiveData: MutableLiveData<Boolean>

    suspend fun getLegalAreas(prefecture: String): List<String>

    fun selectCompany(company: Company, isSelected: Boolean, prefecture: String)

    fun selectAll(isChecked: Boolean)

    fun selectPrefecture(isChecked: Boolean, prefecture: String)

    fun updateCanSave(prefecture: String)
}
