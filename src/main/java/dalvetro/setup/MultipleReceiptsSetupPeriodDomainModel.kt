/*
 * Carries one candidates value as a DomainModel, defaulting to a freshly constructed instance.
 */
package dalvetro.setup

import receipt.MultipleReceiptsPeriodCandidates as DatePickerModel
import stateupdate.DomainModel

data class MultipleReceiptsSetupPeriodDomainModel(
    val candidates: DatePickerModel = DatePickerModel()
) : DomainModel
