/*
 * Holds a business account token and whether it is valid, as a DomainModel whose defaults give an
 * empty token marked not valid. Equality, hashing and printing are written by hand over both
 * fields, so two models with the same token and flag compare equal.
 */
package app.business

import stateupdate.DomainModel

class RegisterBusinessAccountActivityDomainModel(
    val businessAccountToken: String = "",
    val isBusinessAccountTokenValid: Boolean = false
) : DomainModel {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegisterBusinessAccountActivityDomainModel) return false

        if (businessAccountToken != other.businessAccountToken) return false
        if (isBusinessAccountTokenValid != other.isBusinessAccountTokenValid) return false

        return true
    }

    override fun hashCode(): Int {
        var result = businessAccountToken.hashCode()
        // The flag adds 1 or 0 to 31 times the token's hash, so equal tokens with different flags
        // hash differently.
        result = 31 * result + if (isBusinessAccountTokenValid) 1 else 0
        return result
    }

    override fun toString(): String {
        return "RegisterBusinessAccountActivityDomainModel(" +
                "businessAccountToken=$businessAccountToken, " +
                "isBusinessAccountTokenValid=$isBusinessAccountTokenValid" +
                ")"
    }
}
