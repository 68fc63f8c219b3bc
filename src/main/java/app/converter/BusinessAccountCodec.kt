/*
 * Converts a business account type to and from one string. Private maps to an empty string, and a
 * business account joins its id and group name with a triple-pipe separator. fromString splits on
 * that separator to rebuild the account.
 */
package app.converter

import app.entity.BusinessAccountEntity.BusinessAccountType
import jp.soldario.userapp.domain.model.business.BusinessAccountId

/**
 * Stores a business account as "<businessAccountId>|||<groupName>"; an empty string means private.
 */
class BusinessAccountCodec {

    fun fromString(account: String): BusinessAccountType = when {
        account.isEmpty() -> BusinessAccountType.Private
        else -> {
            // With no separator present, first and last are both the whole string, so the id and
            // the group name come out equal.
            val split = account.split("|||")
            val id = BusinessAccountId(split.first())
            val groupName = split.last()
            BusinessAccountType.Business(id, groupName)
        }
    }

    fun toKey(account: BusinessAccountType): String = when (account) {
        is BusinessAccountType.Business ->
            "${account.businessAccountId}|||${account.groupName}"
        BusinessAccountType.Private -> ""
    }

    companion object
}
