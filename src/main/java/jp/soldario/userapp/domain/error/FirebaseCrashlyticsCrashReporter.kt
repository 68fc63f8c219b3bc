/*
 * Forwards exceptions and the user id to Firebase Crashlytics, whose instance is fetched lazily on
 * first use.
 */
package jp.soldario.userapp.domain.error

import com.google.firebase.crashlytics.FirebaseCrashlytics
import crash.CrashReporter
import jp.soldario.userapp.domain.model.UserId

class FirebaseCrashlyticsCrashReporter : CrashReporter {

	private val crashlytics by lazy { FirebaseCrashlytics.getInstance() }

	override fun recordException(e: Throwable) {
		crashlytics.recordException(e)
	}

	override fun setUserId(userId: UserId) {
		// A zero id is sent as an empty string instead of being encoded.
		if (userId.getIsZero()) {
			crashlytics.setUserId("")
		} else {
			crashlytics.setUserId(userId.encode())
		}
	}
}
