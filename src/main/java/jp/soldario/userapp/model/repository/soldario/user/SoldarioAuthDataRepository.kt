/*
 * Stores user and ride-program tokens and secrets in SharedPreferences through cipher-aware
 * extension helpers keyed by CipherKeys. Each getter reads preferences on every call, and each
 * setter writes straight back. getSignedCredentials builds an OAuthSigner header from the three
 * ride-program values only when hasAllCredentials finds them all non-empty. So the three setters
 * must run before a non-empty header can be produced. decryptClientSecret decrypts a string
 * resource with a caller-supplied key and does not store the result.
 */
package jp.soldario.userapp.model.repository.soldario.user

import android.content.SharedPreferences
import app.core.AesCipher
import app.core.OAuthSigner
import jp.soldario.userapp.TaxiApplication
import jp.soldario.userapp.model.datastore.local.pref.CipherKeys
import jp.soldario.userapp.model.datastore.local.pref.getCipherString
import jp.soldario.userapp.model.datastore.local.pref.putCipherString
import jp.soldario.userapp.model.datastore.local.pref.shared
import jp.soldario.userapp.R

class SoldarioAuthDataRepository {

    /**
     * Resolved from the application context on first access and reused afterwards; Kotlin's lazy
     * is synchronized by default.
     */
    val sharedPreferences: SharedPreferences by lazy { TaxiApplication.applicationContext.shared() }

    fun getUserAccessToken(): String {
        return sharedPreferences.getCipherString(CipherKeys.USER_ACCESS_TOKEN)
    }

    fun getUserRefreshToken(): String {
        return sharedPreferences.getCipherString(CipherKeys.USER_REFRESH_TOKEN)
    }

    fun getAppKey(): String {
        return sharedPreferences.getCipherString(CipherKeys.APP_KEY)
    }

    fun getRideProgramClientSecret(): String {
        return sharedPreferences.getCipherString(CipherKeys.RIDE_PROGRAM_CLIENT_SECRET)
    }

    fun getRideProgramAuthToken(): String {
        return sharedPreferences.getCipherString(CipherKeys.RIDE_PROGRAM_AUTH_TOKEN)
    }

    fun getRideProgramAuthSecret(): String {
        return sharedPreferences.getCipherString(CipherKeys.RIDE_PROGRAM_AUTH_SECRET)
    }

    fun setRideProgramClientSecret(clientSecret: String) {
        sharedPreferences.putCipherString(CipherKeys.RIDE_PROGRAM_CLIENT_SECRET, clientSecret)
    }

    fun setRideProgramAuthToken(authToken: String) {
        sharedPreferences.putCipherString(CipherKeys.RIDE_PROGRAM_AUTH_TOKEN, authToken)
    }

    fun setRideProgramAuthSecret(authSecret: String) {
        sharedPreferences.putCipherString(CipherKeys.RIDE_PROGRAM_AUTH_SECRET, authSecret)
    }

    /**
     * Returns the value signed with the stored ride program credentials.
     * Empty if credentials are missing.
     */
    fun getSignedCredentials(): String {
        // hasAllCredentials reads these same three keys again, and the header is built from these
        // first reads.
        val clientSecret = getRideProgramClientSecret()
        val authToken = getRideProgramAuthToken()
        val authSecret = getRideProgramAuthSecret()

        // An empty string stands for missing credentials rather than an exception or null.
        return if (hasAllCredentials()) {
            OAuthSigner.INSTANCE.buildAuthHeader(clientSecret, authToken, authSecret)
        } else {
            ""
        }
    }

    /**
     * A value counts as missing when it is empty, so any single empty value makes the result
     * false.
     */
    fun hasAllCredentials(): Boolean {
        val secret = getRideProgramClientSecret()
        val token = getRideProgramAuthToken()
        val authSecret = getRideProgramAuthSecret()
        return secret.isNotEmpty() && token.isNotEmpty() && authSecret.isNotEmpty()
    }

    /**
     * Decrypts the client secret kept in the string resources with the given key.
     */
    fun decryptClientSecret(decryptKey: String): String {
        val encrypted = TaxiApplication.applicationContext.getString(R.string.ride_program_client_secret)
        // The ciphertext format and key must match what AesCipher expects, and the decrypted value
        // is only returned, not persisted.
        return AesCipher.INSTANCE.decrypt(encrypted, decryptKey)
    }
}
