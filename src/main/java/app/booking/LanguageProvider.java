package app.booking;

import jp.soldario.userapp.model.datastore.local.config.LanguageCode;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies the current language code to booking code.
 */
public interface LanguageProvider {
    @NotNull
    LanguageCode getLanguageCode();
}
