/*
 * Steps of initial setup, each exposed through value as a PascalCase string. Without a toString
 * override an entry prints its name, for example SMS_AUTHENTICATION_PASSED, so callers read value.
 */
package jp.soldario.userapp.analytics.firebase

enum class InitialSettingEventValue(var value: String) {
    PHONE_NUMBER_REGISTRATION("PhoneNumberRegistration"),
    SMS_AUTHENTICATION("SMSAuthentication"),
    SMS_AUTHENTICATION_PASSED("SMSAuthenticationPassed"),
    USER_REGISTRATION("UserRegistration"),
    CREDITCARD_REGISTRATION("CreditcardRegistration"),
    CREDITCARD_REGISTRATION_PASSED("CreditcardRegistrationPassed"),
    CREDITCARD_SKIP("CreditcardSkip"),
    CASH_REGISTRATION_PASSED("CashRegistrationPassed"),
    INTRO_PAYMENT("IntroPayment"),
}
