/*
 * IllegalArgumentException tagged with one of six CauseOption values; the message defaults to an
 * empty string.
 */
package jp.soldario.userapp.domain.error

class OrderSettingLaunchException(
	val causeOption: CauseOption,
	message: String = ""
) : IllegalArgumentException(message) {

	enum class CauseOption {
		PICKUP,
		DROPOFF,
		FARETYPE,
		COMPANIES,
		REFERRER,
		FARE;
	}
}
