/*
 * Lists the OAuth grant types; toString gives the lowercase wire value, such as
 * client_credentials.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem.oauth

enum class GrantType(private val rawValue: String) {

    CLIENT_CREDENTIALS("client_credentials"),
    PASSWORD("password"),
    REFRESH_TOKEN("refresh_token");

    override fun toString() = rawValue

}
