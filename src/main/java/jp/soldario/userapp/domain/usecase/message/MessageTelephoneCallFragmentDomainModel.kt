package jp.soldario.userapp.domain.usecase.message

import stateupdate.DomainModel

/**
 * The telephone tab's car number, as its use case builds it from the order's car; empty until an
 * order with a car arrives.
 */
data class MessageTelephoneCallFragmentDomainModel(
    val carNumber: String = "",
) : DomainModel
