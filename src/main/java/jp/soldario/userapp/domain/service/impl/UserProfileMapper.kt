/*
 * Converts a User into KarteUserProperties holding gender, birth date and the email verification
 * flag.
 */
package jp.soldario.userapp.domain.service.impl

import io.reactivex.rxjava3.functions.Function
import jp.soldario.userapp.domain.model.karte.KarteGender
import jp.soldario.userapp.model.datastore.local.config.Gender
import jp.soldario.userapp.util.Optionals
import app.karte.DateFormatter
import app.karte.KarteUserProperties
import app.karte.RawValue
import app.booking.DateString
import app.booking.User
import org.threeten.bp.format.DateTimeFormatter

/**
 * ユーザープロフィール（性別・誕生日・メール認証）を KarteUserProperties に変換する
 *
 * 性別が未設定の場合は Gender.OTHER、誕生日が未設定の場合は空文字として扱う
 */
internal object UserProfileMapper : Function<User, KarteUserProperties> {
    override fun apply(it: User): KarteUserProperties {
        val order = it.gender ?: Gender.OTHER
        // The birthday is formatted as four-digit year, two-digit month and two-digit day with no
        // separators, then wrapped in DateString for DateFormatter.fromBirthdate. A null birthday
        // passes the empty string along the same path.
        val karteBirthday = (it.birthday?.format(DateTimeFormatter.ofPattern("yyyyMMdd")) ?: "")
        return KarteUserProperties(
            userId = RawValue(it.userId.toString()),
            gender = Optionals.of(KarteGender.fromGender(order)),
            birthDate = Optionals.of(DateFormatter.fromBirthdate(DateString(karteBirthday))),
            emailRegistration = Optionals.of(it.isEmailVerified)
        )
    }
}
