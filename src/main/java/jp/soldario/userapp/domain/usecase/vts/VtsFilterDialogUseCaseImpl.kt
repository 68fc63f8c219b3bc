/*
 * Links a record source to the VTS filter contract: applying a range sends its maximum transit
 * minutes to the source, and observing maps each stored record back to a FilterRange.
 */
package jp.soldario.userapp.domain.usecase.vts

import app.datasource.RecordSource
import app.vts.filter.VtsFilterSource
import jp.soldario.userapp.domain.model.vts.FilterRange
import jp.soldario.userapp.util.Option
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class VtsFilterDialogUseCaseImpl(
    private val vtsFilterDbRepository: RecordSource
) : VtsFilterSource {

    override suspend fun applyVtsFilter(range: FilterRange) {
        vtsFilterDbRepository.fetchPage(range.maxTransitMinutes)
    }

    override fun getVtsFilterFlow(): Flow<FilterRange> {
        return vtsFilterDbRepository.observeRecords().map { option ->
            if (option is Option.Some) {
                FilterRange.findRange(option.value)
            } else {
                FilterRange.defaultRange()
            }
        }
    }
}
