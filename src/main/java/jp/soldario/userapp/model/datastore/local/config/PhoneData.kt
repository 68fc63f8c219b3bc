/*
 * Mutable phone entry that defaults to Japanese, no country code and an empty number.
 */
package jp.soldario.userapp.model.datastore.local.config

class PhoneData {
  var phoneCountryCode: CountryCodeData? = null
  var phoneCountry: LanguageCode = LanguageCode.JAPANESE
  var phoneNumber = ""
}
