/*
 * Stores the auto payment failure flags as two booleans in a SharedPrefStore and exposes them
 * through the ManagedStore contract. get reads both keys and falls back to the values of
 * AutoPaymentFailureSign.default. put writes both keys in one execute block, and clear removes
 * both. getDataSource builds a Flowable from the store: when the store reports a key, the lambda
 * builds a fresh sign from both keys for the keys it recognises and returns null for any other
 * key.
 */
package jp.soldario.userapp.domain.repository.impl

import app.pref.SharedPrefStore
import app.storage.ManagedStore

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable

import jp.soldario.userapp.domain.model.persist.AutoPaymentFailureSign
import jp.soldario.userapp.model.datastore.local.pref.SharedKey

internal class AutoPaymentFailureSignRepositoryImpl(
    private val keyValueRepository: SharedPrefStore
) : ManagedStore<AutoPaymentFailureSign> {

    /**
     * The cast is unchecked because the lambda can return null. BackpressureStrategy.LATEST keeps
     * only the newest sign when a subscriber falls behind.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getDataSource(): Flowable<AutoPaymentFailureSign> =
        keyValueRepository.asFlowable({ _, valueKey ->
            // Only a null or empty key or one of this sign's own keys yields a value; other keys map to null
            when (valueKey) {
                // These literals are compared with the key string that the store hands to the
                // lambda, so they have to match the strings under which the two SharedKey entries
                // are reported.
                null,
                "",
                "AUTO_PAYMENT_FAILURE_SHOW_DIALOG",
                "AUTO_PAYMENT_FAILURE_SHOW_NOTIFICATION_ICON" -> {
                    // Both flags are read again here, so if only the dialog key changed, the
                    // emitted sign still carries the current notification-icon flag.
                    AutoPaymentFailureSign(
                        isDialogAlreadyDisplayed = keyValueRepository.getBoolean(
                            SharedKey.AUTO_PAYMENT_FAILURE_SHOW_DIALOG,
                            AutoPaymentFailureSign.default.isDialogAlreadyDisplayed
                        ),
                        isNotificationIconAlreadyDisplayed = keyValueRepository.getBoolean(
                            SharedKey.AUTO_PAYMENT_FAILURE_SHOW_NOTIFICATION_ICON,
                            AutoPaymentFailureSign.default.isNotificationIconAlreadyDisplayed
                        )
                    )
                }

                else -> {
                    null
                }
            }
        }, BackpressureStrategy.LATEST) as Flowable<AutoPaymentFailureSign>

    override fun get(): AutoPaymentFailureSign {
        return AutoPaymentFailureSign(
            isDialogAlreadyDisplayed = keyValueRepository.getBoolean(
                SharedKey.AUTO_PAYMENT_FAILURE_SHOW_DIALOG,
                AutoPaymentFailureSign.default.isDialogAlreadyDisplayed
            ),
            isNotificationIconAlreadyDisplayed = keyValueRepository.getBoolean(
                SharedKey.AUTO_PAYMENT_FAILURE_SHOW_NOTIFICATION_ICON,
                AutoPaymentFailureSign.default.isNotificationIconAlreadyDisplayed
            )
        )
    }

    /**
     * Both flags are written inside a single execute block, so every put rewrites both keys
     * together.
     */
    override fun put(value: AutoPaymentFailureSign) {
        keyValueRepository.execute(false) { with(it as SharedPrefStore.PrefEditor) {
            putBoolean(SharedKey.AUTO_PAYMENT_FAILURE_SHOW_DIALOG, value.isDialogAlreadyDisplayed)
            putBoolean(
                SharedKey.AUTO_PAYMENT_FAILURE_SHOW_NOTIFICATION_ICON,
                value.isNotificationIconAlreadyDisplayed
            )
        } }
    }

    /**
     * After both keys are removed, get and later emissions return the defaults of
     * AutoPaymentFailureSign.default until the next put.
     */
    override fun clear() {
        keyValueRepository.execute(false) { with(it as SharedPrefStore.PrefEditor) {
            remove(SharedKey.AUTO_PAYMENT_FAILURE_SHOW_DIALOG)
            remove(SharedKey.AUTO_PAYMENT_FAILURE_SHOW_NOTIFICATION_ICON)
        } }
    }
}
