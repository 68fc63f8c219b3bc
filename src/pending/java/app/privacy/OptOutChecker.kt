/*
 * Decides whether the user has opted out: the process-wide flag set by optOut wins, and otherwise
 * the stored "opt_out" value is used, defaulting to the configured value.
 */
package app.privacy

import config.PrivacyConfig
import repository.PrivacyRepository

class OptOutChecker(
    private val config: PrivacyConfig,
    private val repository: PrivacyRepository
) {
    fun isOptedOut(): Boolean {
        if (OPTED_OUT) {
            return true
        }

        // The cast throws ClassCastException if the stored value is not a Boolean.
        return repository.get(
            "opt_out",
            config.optOutDefault()
        ) as Boolean
    }

    companion object {
        // Process-wide override; once set, the stored preference is no longer consulted
        private var OPTED_OUT = false

        fun optOut() {
            OPTED_OUT = true
        }
    }
}
