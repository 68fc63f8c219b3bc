package app.booking.data

import jp.soldario.userapp.domain.model.AppMode
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.persist.CarType

/**
 * Default settings for dispatch.
 */
data class DefaultDispatchSettings(
    val dispatchMode: AppMode.NormalDispatchMode,
    val paymentMethod: PaymentMethod,
    val companySettings: CompanySettings,
    val carType: CarType
) {
    /**
     * Represent company-restriction to dispatch.
     */
    sealed interface CompanySettings {
        /**
         * Codes of the target companies.
         */
        val companyCodes: List<String>

        /**
         * No Company is specified.
         */
        object AnyCompany : CompanySettings {
            // An empty list here means no company restriction at all.
            override val companyCodes: List<String> = emptyList()
        }

        /**
         * Only the given companies are targeted.
         *
         * @property companyCodes Target company-codes
         */
        data class Specified(
            override val companyCodes: List<String>
        ) : CompanySettings
    }

    /**
     * The default uses Specified with an empty list rather than AnyCompany; both expose empty
     * companyCodes, but they are different types, so checks by type tell them apart.
     */
    companion object {
        /**
         * Default settings.
         */
        private val defaultSettings = DefaultDispatchSettings(
            dispatchMode = AppMode.NormalDispatchMode.Taxi,
            paymentMethod = PaymentMethod.Private.Cash(false),
            companySettings = CompanySettings.Specified(emptyList()),
            carType = CarType.NOT_SELECTED
        )

        /**
         * Get default-settings.
         *
         * @return Default Settings.
         */
        fun getDefaultSettings() = defaultSettings
    }
}
