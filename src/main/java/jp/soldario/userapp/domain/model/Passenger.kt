/*
 * Passenger holds one passenger's contact and booking details, built either from an API response
 * (fromResponse) or a database entity (fromEntity), and moves between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel share one fixed field order, and that
 * order must match on both sides. Each nullable enum or Int is preceded by an int flag, where 0
 * means null and 1 means a value follows. Nullable Strings need no flag because Parcel.writeString
 * accepts null.
 */
package jp.soldario.userapp.domain.model

import android.os.Parcel
import android.os.Parcelable
import jp.soldario.userapp.data.api.base_system.response.PassengerResponse
import jp.soldario.userapp.data.db.entity.PassengerEntity
import jp.soldario.userapp.model.datastore.local.config.Gender

data class Passenger(
    val passengerName: String,
    val kanjiName: String?,
    val englishName: String?,
    val phoneCountryCode: String,
    val tel: String,
    val email: String?,
    val gender: Gender?,
    val passportNumber: String?,
    val numberPassenger: Int?,
    val numberLuggage: Int?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(passengerName)
        parcel.writeString(kanjiName)
        parcel.writeString(englishName)
        parcel.writeString(phoneCountryCode)
        parcel.writeString(tel)
        parcel.writeString(email)
        // The Gender is stored by its enum name, and createFromParcel resolves that name with
        // Gender.valueOf, which throws if no constant has that name.
        if (gender == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(gender.name)
        }
        parcel.writeString(passportNumber)
        // A primitive int cannot carry null, so the flag marks absence; for example,
        // numberPassenger = 3 writes 1 then 3, and null writes only 0.
        if (numberPassenger == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(numberPassenger)
        }
        if (numberLuggage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(numberLuggage)
        }
    }

    companion object {

        /**
         * Arguments are positional, so their order must follow the constructor's parameter order
         * exactly; two swapped String fields would still compile.
         */
        fun fromResponse(response: PassengerResponse): Passenger =
            Passenger(
                response.passengerName,
                response.kanjiName,
                response.englishName,
                response.phoneCountryCode,
                response.tel,
                response.email,
                response.gender,
                response.passportNumber,
                response.numberPassenger,
                response.numberLuggage
            )

        fun fromEntity(entity: PassengerEntity): Passenger =
            Passenger(
                entity.passengerName,
                entity.kanjiName,
                entity.englishName,
                entity.phoneCountryCode,
                entity.tel,
                entity.email,
                entity.gender,
                entity.passportNumber,
                entity.numberPassenger,
                entity.numberLuggage
            )

        @JvmField
        val CREATOR: Parcelable.Creator<Passenger> = object : Parcelable.Creator<Passenger> {

            // Kotlin evaluates arguments left to right, which keeps these reads in the same order
            // as writeToParcel. Each flag int is read before its value. The three !! reads line up
            // with passengerName, phoneCountryCode and tel, the only non-null String fields.
            override fun createFromParcel(parcel: Parcel): Passenger = Passenger(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else Gender.valueOf(parcel.readString()!!),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
            )

            override fun newArray(size: Int): Array<Passenger?> = arrayOfNulls(size)
        }
    }
}
