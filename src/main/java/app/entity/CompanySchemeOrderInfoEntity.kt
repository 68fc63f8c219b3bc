/*
 * Wraps a single companySchemeOrderInfo string with an integer id that defaults to 0.
 */
package app.entity

data class CompanySchemeOrderInfoEntity(
    val id : Int = 0,
    val companySchemeOrderInfo: String
) {
    override fun toString(): String {
        return "LaunchSettingCompanySchemeOrderInfoEntity(id=$id, companySchemeOrderInfo=$companySchemeOrderInfo)"
    }
}
