/*
 * Holds a user's optional profile attributes and turns them into a flat map keyed by fixed
 * snake_case names. Every attribute except userId is optional: the Option fields default to empty,
 * and numberOfBusinessAccount defaults to null. The init block rejects inconsistent combinations
 * when an instance is built, and that includes instances made by copy(). So by the time toMap
 * runs, card counts match the card-type list, favorite counts match the favorite-type list, and
 * the designated-company values agree. toMap then writes only the attributes that are present, so
 * absent ones are left out rather than written as empty values.
 */
package app.karte

import jp.soldario.userapp.domain.model.SubscriptionId
import jp.soldario.userapp.domain.model.karte.KarteCreditCardType
import jp.soldario.userapp.domain.model.karte.KarteGender
import jp.soldario.userapp.util.Option
import jp.soldario.userapp.util.none as optionalEmpty

/**
 * ユーザーのプロパティ情報
 *
 * @property userId SRideユーザーが保持するユーザーID
 * @property gender 性別
 * @property birthDate 誕生日
 * @property emailRegistration メールアドレス登録の有無
 * @property numberOfRegisteredCreditCards 登録されているクレジットカードの枚数
 * @property registeredCreditCardTypes 登録されているクレジットカードの種類
 * @property numberOfRegisteredCABCards 登録されているCABカードの枚数
 * @property numberOfRegisteredFavoritePlaces 登録されているお気に入り場所の個数
 * @property registeredFavoritePlaceTypes お気に入り場所の種類
 * @property hasDesignatedCompany 指定会社選択
 * @property designatedTaxiCompanyNames 登録されている指定会社名一覧
 * @property joinedSubscriptionIdList 加入したサブスクリプション一覧
 * @property isEnabledSubscriptionTrial サブスクリプションのトライアルが有効かどうか
 * @property isFailureSubscriptionPayment 支払い失敗の有無
 * @property fareDiscountCouponNum 運賃割引クーポン保有枚数
 * @property reservationFreeCouponNum 予約手数料無料券保有枚数
 * @property friendReferralCodeNum 友達紹介コード保有枚数
 * @property hasDesignatedCarType 車種指定の有無
 * @property subscriptionCreditCardRemainingMonth クレジットカードの残り月数
 * @property userCompanySetting ユーザーの会社設定
 * @property numberOfBusinessAccount 認証済みのビジネスアカウント数
 * @property soldarioPoints 保有ポイント数
 */
data class KarteUserProperties(
        val userId: RawValue,
        val gender: Option<KarteGender> = optionalEmpty(),
        val birthDate: Option<DateFormatter> = optionalEmpty(),
        val emailRegistration: Option<Boolean> = optionalEmpty(),
        val numberOfRegisteredCreditCards: Option<Int> = optionalEmpty(),
        val registeredCreditCardTypes: Option<List<KarteCreditCardType>> = optionalEmpty(),
        val numberOfRegisteredCABCards: Option<Int> = optionalEmpty(),
        val numberOfRegisteredFavoritePlaces: Option<Int> = optionalEmpty(),
        val registeredFavoritePlaceTypes: Option<List<FavoritePlaceType>> = optionalEmpty(),
        val hasDesignatedCompany: Option<Boolean> = optionalEmpty(),
        val designatedTaxiCompanyNames: Option<List<String>> = optionalEmpty(),
        val joinedSubscriptionIdList: Option<List<SubscriptionId>> = optionalEmpty(),
        val isEnabledSubscriptionTrial: Option<Boolean> = optionalEmpty(),
        val isFailureSubscriptionPayment: Option<Boolean> = optionalEmpty(),
        val fareDiscountCouponNum: Option<Int> = optionalEmpty(),
        val reservationFreeCouponNum: Option<Int> = optionalEmpty(),
        val friendReferralCodeNum: Option<Int> = optionalEmpty(),
        val hasDesignatedCarType: Option<Boolean> = optionalEmpty(),
        val subscriptionCreditCardRemainingMonth: Option<Int> = optionalEmpty(),
        val userCompanySetting: Option<Boolean> = optionalEmpty(),
        val numberOfBusinessAccount: Int? = null,
        val soldarioPoints: Option<Int> = optionalEmpty(),
) {
    // Each check throws IllegalArgumentException from requireNotNull or require, so no instance
    // with a mismatched combination can exist.
    init {
        // The pair check runs when either field is present. When both are empty it is skipped, so
        // leaving both out is allowed, but giving one without the other is not.
        if (this.numberOfRegisteredCreditCards.isSome() || this.registeredCreditCardTypes.isSome()) {
            // A count given without a type list, or a type list given without a count, fails at
            // one of these two requireNotNull calls with its message.
            val numberOfRegisteredCreditCards = requireNotNull(this.numberOfRegisteredCreditCards.getOrNull()) {
                "Should have a number of credit cards."
            }.toInt()
            val registeredCreditCardTypes = requireNotNull(this.registeredCreditCardTypes.getOrNull()) {
                "Should have a list of credit card types."
            }
            // Example: a count of 2 with one card type fails. A count of 0 with an empty type list
            // passes.
            require(numberOfRegisteredCreditCards == registeredCreditCardTypes.size) {
                "A number of credit cards is not matched with a number of credit card types."
            }
        }

        // This is the same rule as the credit card pair, applied to the favorite place count and
        // its type list.
        if (this.numberOfRegisteredFavoritePlaces.isSome() || this.registeredFavoritePlaceTypes.isSome()) {
            val numberOfRegisteredFavoritePlaces = requireNotNull(this.numberOfRegisteredFavoritePlaces.getOrNull()) {
                "Should have a number of favorites."
            }.toInt()
            val registeredFavoritePlaceTypes = requireNotNull(this.registeredFavoritePlaceTypes.getOrNull()) {
                "Should have a list of favorite-types."
            }
            // Example: a count of 3 with three place types passes, while a count of 3 with two
            // place types fails.
            require(numberOfRegisteredFavoritePlaces == registeredFavoritePlaceTypes.size) {
                "A number of favorites is not matched with a number of favorite-types."
            }
        }

        // The check runs when both flags are present or when names are present. If only one flag
        // is given and there are no names, no check runs at all.
        if ((this.hasDesignatedCompany.isSome() && this.userCompanySetting.isSome()) || this.designatedTaxiCompanyNames.isSome()) {
            // Once the check runs, all three values are required. So names supplied without both
            // flags fail at one of these requireNotNull calls.
            val hasDesignatedCompany = requireNotNull(this.hasDesignatedCompany.getOrNull()) {
                "Should have a value to indicate having designated taxi company or not."
            }
            val designatedTaxiCompanyNames = requireNotNull(this.designatedTaxiCompanyNames.getOrNull()) {
                "Should have one or more names of designated taxi companies."
            }
            // Cases for the require below: true, true, ["A"] passes; true, false, [] passes
            // because the conjunction is false; true, true, [] fails; and false, true, ["A"]
            // fails.
            val userCompanySetting = requireNotNull(this.userCompanySetting.getOrNull()) {
                "Should have a value of userCompanySetting."
            }
            // 指定会社ありなら会社名が1件以上、指定会社なしなら会社名が空であること
            require((hasDesignatedCompany && userCompanySetting && designatedTaxiCompanyNames.isNotEmpty()) ||
                    ((hasDesignatedCompany && userCompanySetting).not() && designatedTaxiCompanyNames.isEmpty())) { "Inconsistent designated taxi company information." }

        }
    }
    // Builds a new map on each call from the current field values. Nothing here is cached or
    // mutated on the instance.
    fun toMap(): Map<String, Any> {
        // user_id is the only entry that is always written, and it is stored as the String form of
        // userId.
        val userProperties = mutableMapOf<String, Any>(
                "user_id" to userId.toString(),
        )

        // gender is written as its toString() text, not as the KarteGender value.
        if (this.gender.isSome()) {
            userProperties["gender"] = this.gender.unwrap().toString()
        }
        if (this.birthDate.isSome()) {
            // birthDate goes in as its epoch seconds (the value DateFormatter holds), not as the
            // DateFormatter object.
            userProperties["birth_date"] = this.birthDate.unwrap().rawValue
        }
        if (this.emailRegistration.isSome()) {
            userProperties["email_registration"] = this.emailRegistration.unwrap()
        }
        // This count was already checked against the length of the type list in init, so the two
        // entries always agree when both are written.
        if (this.numberOfRegisteredCreditCards.isSome()) {
            userProperties["creditcard_registered_num"] = this.numberOfRegisteredCreditCards.unwrap()
        }
        // List attributes are stored as arrays rather than Lists. Each element is turned into a
        // String, so this entry is an Array<String>.
        if (this.registeredCreditCardTypes.isSome()) {
            userProperties["creditcard_registration_type"] = this.registeredCreditCardTypes.unwrap().map{ it.toString() }.toTypedArray()
        }
        if (this.numberOfRegisteredCABCards.isSome()) {
            userProperties["cabcard_registered_num"] = this.numberOfRegisteredCABCards.unwrap()
        }
        if (this.numberOfRegisteredFavoritePlaces.isSome()) {
            userProperties["favorites_registered_num"] = this.numberOfRegisteredFavoritePlaces.unwrap()
        }
        // The favorite place types follow the same list-to-String-array conversion as the credit
        // card types.
        if (this.registeredFavoritePlaceTypes.isSome()) {
            userProperties["favorite_registration_type"] = this.registeredFavoritePlaceTypes.unwrap().map{ it.toString() }.toTypedArray()
        }
        if (this.hasDesignatedCompany.isSome()) {
            userProperties["company_designation"] = this.hasDesignatedCompany.unwrap()
        }
        // The names are already Strings, so they are copied into an array without any mapping.
        if (this.designatedTaxiCompanyNames.isSome()) {
            userProperties["designated_taxi_company"] = this.designatedTaxiCompanyNames.unwrap().toTypedArray()
        }
        // Only each subscription's value property is kept, not the SubscriptionId object itself.
        if (this.joinedSubscriptionIdList.isSome()) {
            userProperties["subscription_join_status"] = this.joinedSubscriptionIdList.unwrap().map { it.value }.toTypedArray()
        }
        if (this.isEnabledSubscriptionTrial.isSome()) {
            userProperties["subscription_trial_enable"] = this.isEnabledSubscriptionTrial.unwrap()
        }
        if (this.isFailureSubscriptionPayment.isSome()) {
            userProperties["subscription_payment_user_failure"] = this.isFailureSubscriptionPayment.unwrap()
        }
        // Counts are written as raw Ints with no range checks, so a negative or zero value is
        // passed through unchanged.
        if (this.fareDiscountCouponNum.isSome()) {
            userProperties["fare_discount_coupon_num"] = this.fareDiscountCouponNum.unwrap()
        }
        if (this.reservationFreeCouponNum.isSome()) {
            userProperties["reservation_free_coupon_num"] = this.reservationFreeCouponNum.unwrap()
        }
        if (this.friendReferralCodeNum.isSome()) {
            userProperties["friend_referral_code_num"] = this.friendReferralCodeNum.unwrap()
        }
        if (this.hasDesignatedCarType.isSome()) {
            userProperties["car_type_designation"] = this.hasDesignatedCarType.unwrap()
        }
        // The remaining month count is written as given, with no check that it is consistent with
        // the subscription fields.
        if (this.subscriptionCreditCardRemainingMonth.isSome()) {
            userProperties["subscription_creditcard_remaining_month"] = this.subscriptionCreditCardRemainingMonth.unwrap()
        }
        // Unlike the other attributes, this one is a nullable Int. Here null, not an empty Option,
        // leaves the key out, and a value of 0 is still written.
        this.numberOfBusinessAccount?.let { userProperties["sridebiz_authenticated_num"] = it }
        if (this.soldarioPoints.isSome()) {
            userProperties["soldario_points_num"] = this.soldarioPoints.unwrap()
        }
        // toMap() returns a copy typed as a read-only Map, so callers cannot add entries through
        // the returned reference.
        return userProperties.toMap()
    }
}
