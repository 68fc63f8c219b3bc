package jp.soldario.userapp.domain.repository.impl

import app.pref.SharedPrefStore
import app.storage.ManagedStore

import io.reactivex.rxjava3.core.Flowable

import jp.soldario.userapp.domain.model.persist.AutoPaymentFailureSign
import jp.soldario.userapp.model.datastore.local.pref.SharedKey

internal class AutoPaymentFailureSignRepositoryImpl(
    private val keyValueRepository: SharedPrefStore
) : ManagedStore<AutoPaymentFailureSign> {

    /**
     * Each emission rebuilds the whole sign from both stored flags, so a change to either key
     * yields the full current value.
     */
    override val updates: Flowable<AutoPaymentFailureSign>
        get() = keyValueRepository.observe { repository, valueKey ->
            // Only a null or empty key or one of this sign's own keys yields a value; other keys map to null
            when (valueKey) {
                // A null or empty key also builds the sign, so it is emitted without naming one of
                // its own keys; any other key change maps to null.
                null,
                "",
                "AUTO_PAYMENT_FAILURE_SHOW_DIALOG",
                "AUTO_PAYMENT_FAILURE_SHOW_NOTIFICATION_ICON" -> {
                    AutoPaymentFailureSign(
                        dialogAlreadyDisplayed = repository.readBoolean(
                            SharedKey.AUTO_PAYMENT_FAILURE_SHOW_DIALOG,
                            AutoPaymentFailureSign.default.dialogAlreadyDisplayed
                        ),
                        notificationIconAlreadyDisplayed = repository.readBoolean(
                            SharedKey.AUTO_PAYMENT_FAILURE_SHOW_NOTIFICATION_ICON,
                            AutoPaymentFailureSign.default.notificationIconAlreadyDisplayed
                        )
                    )
                }

                else -> {
                    null
                }
            }
        }

    /**
     * Reads both flags synchronously; a flag never written falls back to the value in
     * AutoPaymentFailureSign.default.
     */
    override fun get(): AutoPaymentFailureSign {
        return AutoPaymentFailureSign(
            dialogAlreadyDisplayed = keyValueRepository.getBoolean(
                SharedKey.AUTO_PAYMENT_FAILURE_SHOW_DIALOG,
                AutoPaymentFailureSign.default.dialogAlreadyDisplayed
            ),
            notificationIconAlreadyDisplayed = keyValueRepository.getBoolean(
                SharedKey.AUTO_PAYMENT_FAILURE_SHOW_NOTIFICATION_ICON,
                AutoPaymentFailureSign.default.notificationIconAlreadyDisplayed
            )
        )
    }

    override fun put(value: AutoPaymentFailureSign) {
        // Both flags are written inside one execute block so the two values are set together.
        keyValueRepository.execute {
            putBoolean(SharedKey.AUTO_PAYMENT_FAILURE_SHOW_DIALOG, value.dialogAlreadyDisplayed)
            putBoolean(
                SharedKey.AUTO_PAYMENT_FAILURE_SHOW_NOTIFICATION_ICON,
                value.notificationIconAlreadyDisplayed
            )
        }
    }

    override fun clear() {
        // Removing the keys, rather than writing false, makes later reads return the defaults
        // again.
        keyValueRepository.execute {
            remove(SharedKey.AUTO_PAYMENT_FAILURE_SHOW_DIALOG)
            remove(SharedKey.AUTO_PAYMENT_FAILURE_SHOW_NOTIFICATION_ICON)
        }
    }
}
