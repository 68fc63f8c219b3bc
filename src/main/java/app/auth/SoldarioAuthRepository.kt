/*
 * Derives three keys by encrypting the app key, the access token and the refresh token with the
 * ride program client secret through AesCipher.
 */
package app.auth

import app.core.AesCipher
import jp.soldario.userapp.model.repository.soldario.user.SoldarioAuthDataRepository

fun SoldarioAuthDataRepository.getAuthKey(): String =
    AesCipher.INSTANCE.encrypt(getAppKey(), getRideProgramClientSecret())

fun SoldarioAuthDataRepository.getDeviceKey(): String =
    AesCipher.INSTANCE.encrypt(getUserAccessToken(), getRideProgramClientSecret())

fun SoldarioAuthDataRepository.getSessionKey(): String =
    AesCipher.INSTANCE.encrypt(getUserRefreshToken(), getRideProgramClientSecret())
