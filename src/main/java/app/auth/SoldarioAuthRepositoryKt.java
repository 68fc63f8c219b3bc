package app.auth;

import app.core.AesCipher;

import jp.soldario.userapp.model.repository.soldario.user.SoldarioAuthDataRepository;

public abstract class SoldarioAuthRepositoryKt {
    /**
     * All three keys encrypt a different credential with the same ride program client secret.
     */
    public static final String getAuthKey(SoldarioAuthDataRepository soldarioAuthDataRepository) {
        return AesCipher.INSTANCE.encrypt(soldarioAuthDataRepository.getAppKey(), soldarioAuthDataRepository.getRideProgramClientSecret());
    }

    public static final String getDeviceKey(SoldarioAuthDataRepository soldarioAuthDataRepository) {
        // The device key is derived from the user access token.
        return AesCipher.INSTANCE.encrypt(soldarioAuthDataRepository.getUserAccessToken(), soldarioAuthDataRepository.getRideProgramClientSecret());
    }

    public static final String getSessionKey(SoldarioAuthDataRepository soldarioAuthDataRepository) {
        // The session key is derived from the user refresh token.
        return AesCipher.INSTANCE.encrypt(soldarioAuthDataRepository.getUserRefreshToken(), soldarioAuthDataRepository.getRideProgramClientSecret());
    }
}
