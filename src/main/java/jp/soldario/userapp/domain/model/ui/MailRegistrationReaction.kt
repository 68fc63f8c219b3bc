/*
 * Enumerates two reactions, CLOSE and REGISTER, for mail registration.
 */
package jp.soldario.userapp.domain.model.ui

enum class MailRegistrationReaction {
    CLOSE, REGISTER
}
