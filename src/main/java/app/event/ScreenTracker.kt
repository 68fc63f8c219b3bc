/*
 * Maps app screens to analytics event name and title pairs and sends them through Analytics.
 * ScreenTracker offers two paths: sendViewEvent forwards a KarteViewEvent's own name and title
 * unchanged, while attachTo turns the shown activity class and optional fragment class into a
 * string key and sends the ScreenEvent stored under that key in the screenEvents table. Both the
 * table and the lookup build their keys through KeyBuilder.buildKey, so they agree on the key
 * format only because they share that one function. A screen whose key has no table entry sends
 * nothing and raises no error.
 */
package app.event

import tracking.Analytics
import android.app.Activity
import androidx.fragment.app.Fragment
import jp.soldario.userapp.analytics.karte.KarteViewEvent
import jp.soldario.userapp.view.appinfo.AppInfoActivity
import jp.soldario.userapp.view.appinfo.AppInfoNewsFragment
import jp.soldario.userapp.view.edit_area.EditAreaActivity
import jp.soldario.userapp.view.edit_area.EditAreaFragment
import jp.soldario.userapp.view.edit_area.EditPickupLocationFragment
import jp.soldario.userapp.view.external_link.ExternalServiceLinkActivity
import jp.soldario.userapp.view.external_link.ExternalServiceLinkConcurSettingsFragment
import jp.soldario.userapp.view.external_link.ExternalServiceLinkFragment
import jp.soldario.userapp.view.external_link.ExternalServiceLinkMirairoFragment
import jp.soldario.userapp.view.external_link.ExternalServiceLinkMoneyforwardSettingsFragment
import jp.soldario.userapp.view.fareinfo.NormalOrderFareInfoActivity
import jp.soldario.userapp.view.favorite.EditFavoriteActivity
import jp.soldario.userapp.view.favorite.EditFavoriteDataFragment
import jp.soldario.userapp.view.favorite.FavoriteActivity
import jp.soldario.userapp.view.help.HelpActivity
import jp.soldario.userapp.view.help.HelpContactFragment
import jp.soldario.userapp.view.help.HelpTopFragment
import jp.soldario.userapp.view.history.IssueReceiptFragment
import jp.soldario.userapp.view.history.RideHistoryReceiptFragment
import jp.soldario.userapp.view.history.UsageHistoriesActivity
import jp.soldario.userapp.view.history.UsageHistoriesFragment
import jp.soldario.userapp.view.intro.IntroActivity
import jp.soldario.userapp.view.intro.IntroFragment
import jp.soldario.userapp.view.intro.LoginFragment
import jp.soldario.userapp.view.intro.RegisterCreditCardFragment
import jp.soldario.userapp.view.intro.RegisterProfileFragment
import jp.soldario.userapp.view.intro.RegisterTelephoneNumberFragment
import jp.soldario.userapp.view.intro.SelectCountryCodeFragment
import jp.soldario.userapp.view.intro.SmsNumberFragment
import jp.soldario.userapp.view.message.MessageActivity
import jp.soldario.userapp.view.message.MessageEnterLocationDetailsActivity
import jp.soldario.userapp.view.payment.AddCreditCardFragment
import jp.soldario.userapp.view.payment.CardDetailFragment
import jp.soldario.userapp.view.payment.CashPaymentDetailFragment
import jp.soldario.userapp.view.payment.MenuCreditCardListFragment
import jp.soldario.userapp.view.payment.NormalPaymentMethodListFragment
import jp.soldario.userapp.view.payment.PaymentSettingActivity
import jp.soldario.userapp.view.branemex.BraneMexActivity
import jp.soldario.userapp.view.branemex.BraneMexTopFragment
import jp.soldario.userapp.view.predetermined.PredeterminedAgreementActivity
import jp.soldario.userapp.view.predetermined.PredeterminedAgreementFragment
import jp.soldario.userapp.view.premium.PremiumActivity
import jp.soldario.userapp.view.premium.PremiumUsagePlanFragment
import jp.soldario.userapp.view.profile.EditLoginInfoFragment
import jp.soldario.userapp.view.profile.EditUserInfoFragment
import jp.soldario.userapp.view.profile.ProfileActivity
import jp.soldario.userapp.view.profile.ProfileFragment
import jp.soldario.userapp.view.profile.UnregisterFragment
import jp.soldario.userapp.view.qr.QRCameraActivity
import jp.soldario.userapp.view.qr.QRCameraFragment
import jp.soldario.userapp.view.qr.QRIntroFragment
import jp.soldario.userapp.view.qr.QRPaymentCompleteFragment
import jp.soldario.userapp.view.qr.QrPaymentMethodListActivity
import jp.soldario.userapp.view.qr.QrPaymentMethodListFragment
import jp.soldario.userapp.view.ride_receipt.RideReceiptActivity
import jp.soldario.userapp.view.splash.SplashActivity
import jp.soldario.userapp.view.top.TopViewActivity
import jp.soldario.userapp.view.top_favorite.RideFavoriteRegistrationFragment
import jp.soldario.userapp.view.top_favorite.TopFavoriteActivity

/**
 * Holds the screenEvents table as an instance property, built when the tracker is constructed.
 * Each key there is either an activity's simple name alone or "Activity:Fragment", and each value
 * is the event to send for that screen. Because mapOf keeps the last value for a repeated key, two
 * entries resolving to the same simple-name key would leave only the later one in effect.
 * Activities that host several tracked fragments, such as IntroActivity or PaymentSettingActivity,
 * appear once per fragment.
 */
class ScreenTracker : ViewEventTracker {

    /**
     * Sends the event's name and title as given, without consulting screenEvents.
     * TopViewActivity's table entry is built from KarteViewEvent.TOP, so sending TOP here and
     * attaching to TopViewActivity with no fragment produce the same name and title pair.
     */
    override fun sendViewEvent(event: KarteViewEvent) {
        Analytics.sendEvent(event.eventName, event.title)
    }

    /**
     * Looks up the screen by exact key only, with no fallback from a fragment key to an
     * activity-only key. For example, ProfileActivity with EditUserInfoFragment gives
     * "ProfileActivity:EditUserInfoFragment" and sends "User_information_edit_screen".
     * TopViewActivity with any fragment gives "TopViewActivity:<fragment>", which is not in the
     * table, so nothing is sent. Likewise, IntroActivity with a null fragment gives
     * "IntroActivity", which is also absent, because every IntroActivity entry includes a
     * fragment.
     */
    override fun attachTo(activity: Activity, fragment: Fragment?) {
        // A null fragment makes the key just the activity's simple name, matching the table
        // entries built with null.
        val key = KeyBuilder.buildKey(activity.javaClass, fragment?.javaClass)
        // The safe call skips sending when the lookup returns null, so untracked screens are
        // ignored.
        screenEvents[key]?.let { Analytics.sendEvent(it.name, it.title) }
    }

    /**
     * An immutable pair of the event name and the human-readable title passed to
     * Analytics.sendEvent. The titles in the table are in Japanese, while the names use
     * underscores in place of spaces.
     */
    class ScreenEvent(val name: String, val title: String) {
        /**
         * Two ScreenEvents are equal when both name and title match, regardless of instance
         * identity.
         */
        override fun equals(other: Any?): Boolean {
            // Same instance: equal without comparing fields.
            if (this === other) return true
            // Any other type, or null, is never equal.
            if (other !is ScreenEvent) return false

            // Name is compared first, and a mismatch returns false without checking the title.
            if (name != other.name) return false
            if (title != other.title) return false

            // Both fields matched.
            return true
        }

        /**
         * Combines the two fields that equals compares, so equal events always produce equal hash
         * codes.
         */
        override fun hashCode(): Int {
            var result = name.hashCode()
            // The usual 31 multiplier makes field order matter, so swapping name and title
            // generally changes the hash.
            result = 31 * result + title.hashCode()
            return result
        }

        /**
         * Readable form for logs. It is labelled ViewEventData rather than ScreenEvent.
         */
        override fun toString(): String {
            return "ViewEventData(name=$name, title=$title)"
        }
    }

    /**
     * A named companion, so buildKey can be called as KeyBuilder.buildKey, as both the table and
     * attachTo do.
     */
    companion object KeyBuilder {
        /**
         * Uses Class.simpleName, so the package is ignored and two classes with the same simple
         * name map to the same key. The colon separator keeps an activity-only key distinct from
         * any activity-plus-fragment key.
         */
        fun buildKey(activityClass: Class<*>, fragmentClass: Class<*>?): String {
            // For example, SplashActivity with no fragment gives "SplashActivity", and
            // QRCameraActivity with QRIntroFragment gives "QRCameraActivity:QRIntroFragment".
            return if (fragmentClass == null) activityClass.simpleName
            else "${activityClass.simpleName}:${fragmentClass.simpleName}"
        }
    }

    // キーはActivityクラス名、Fragmentクラス名も指定可能
    val screenEvents = mapOf(
        // splash
        KeyBuilder.buildKey(SplashActivity::class.java, null) to ScreenEvent("Splash_startupscreen", "スプラッシュ_起動画面"),

        // top
        KeyBuilder.buildKey(TopViewActivity::class.java, null) to
            ScreenEvent(KarteViewEvent.TOP.eventName, KarteViewEvent.TOP.title),

        // receipt
        KeyBuilder.buildKey(RideReceiptActivity::class.java, null) to ScreenEvent("Payment_completion_screen", "決済完了画面"),

        // message
        KeyBuilder.buildKey(MessageActivity::class.java, null) to ScreenEvent("Message_screen", "メッセージ画面"),
        KeyBuilder.buildKey(MessageEnterLocationDetailsActivity::class.java, null) to ScreenEvent("Message_input_screen", "メッセージ入力画面"),

        // intro
        KeyBuilder.buildKey(IntroActivity::class.java, IntroFragment::class.java) to
            ScreenEvent("Initial_setting_screen_entrance", "初期設定画面_入り口"),
        KeyBuilder.buildKey(IntroActivity::class.java, RegisterTelephoneNumberFragment::class.java) to
            ScreenEvent("Initial_setting_screen_phone_number_input", "初期設定画面_電話番号入力"),
        KeyBuilder.buildKey(IntroActivity::class.java, SelectCountryCodeFragment::class.java) to
            ScreenEvent("Initial_setting_screen_phone_number_input_/_country_selection", "初期設定画面_電話番号入力/国選択"),
        KeyBuilder.buildKey(IntroActivity::class.java, SmsNumberFragment::class.java) to
            ScreenEvent("Initial_setting_screen_SMS_verification_code_input", "初期設定画面_SMS認証コード入力"),
        KeyBuilder.buildKey(IntroActivity::class.java, RegisterProfileFragment::class.java) to
            ScreenEvent("Initial_setting_screen_user_information_input", "初期設定画面_ユーザー情報入力"),
        KeyBuilder.buildKey(IntroActivity::class.java, RegisterCreditCardFragment::class.java) to
            ScreenEvent("Initial_setting_screen_payment_setting", "初期設定画面_支払い設定"),
        KeyBuilder.buildKey(IntroActivity::class.java, LoginFragment::class.java) to
            ScreenEvent("Initial_setting_screen_login", "初期設定画面_ログイン"),

        // edit_area
        KeyBuilder.buildKey(EditAreaActivity::class.java, EditAreaFragment::class.java) to
            ScreenEvent("Location_input_screen", "場所入力画面"),
        KeyBuilder.buildKey(EditAreaActivity::class.java, EditPickupLocationFragment::class.java) to
            ScreenEvent("Attachment_location_input_screen", "付け場所入力画面"),

        // top_favorite_registration_top
        KeyBuilder.buildKey(TopFavoriteActivity::class.java, RideFavoriteRegistrationFragment::class.java) to
            ScreenEvent("Favorite_point_registration_screen_Top", "お気に入り地点登録画面_Top"),

        // price_details
        KeyBuilder.buildKey(NormalOrderFareInfoActivity::class.java, null) to
            ScreenEvent("Price_details_screen", "料金詳細画面"),

        // payment_method_selection
        KeyBuilder.buildKey(PaymentSettingActivity::class.java, NormalPaymentMethodListFragment::class.java) to
            ScreenEvent("Payment_method_selection_screen_Top", "支払い方法選択画面_Top"),

        // predetermined_agreement_top
        KeyBuilder.buildKey(PredeterminedAgreementActivity::class.java, PredeterminedAgreementFragment::class.java) to
            ScreenEvent("Pre-determined_fare_introduction_screen_4", "事前確定運賃紹介画面4"),

        // profile
        KeyBuilder.buildKey(ProfileActivity::class.java, ProfileFragment::class.java) to
            ScreenEvent("Account_setting_screen", "アカウント設定画面"),
        KeyBuilder.buildKey(ProfileActivity::class.java, EditUserInfoFragment::class.java) to
            ScreenEvent("User_information_edit_screen", "ユーザー情報編集画面"),
        KeyBuilder.buildKey(ProfileActivity::class.java, EditLoginInfoFragment::class.java) to
            ScreenEvent("Login_information_edit_screen", "ログイン情報編集画面"),
        KeyBuilder.buildKey(ProfileActivity::class.java, UnregisterFragment::class.java) to
            ScreenEvent("Account_deletion_confirmation_screen", "アカウント削除確認画面"),

        // external_service_link
        KeyBuilder.buildKey(ExternalServiceLinkActivity::class.java, ExternalServiceLinkFragment::class.java) to
            ScreenEvent("External_service_cooperation_list_screen", "外部サービス連携一覧画面"),
        KeyBuilder.buildKey(ExternalServiceLinkActivity::class.java, ExternalServiceLinkMirairoFragment::class.java) to
            ScreenEvent("Mirairo_cooperation_screen", "ミライロ連携画面"),
        KeyBuilder.buildKey(ExternalServiceLinkActivity::class.java, ExternalServiceLinkConcurSettingsFragment::class.java) to
            ScreenEvent("Concur_cooperation_screen", "コンカー連携画面"),
        KeyBuilder.buildKey(ExternalServiceLinkActivity::class.java, ExternalServiceLinkMoneyforwardSettingsFragment::class.java) to
            ScreenEvent("Money_forward_cooperation_screen", "マネーフォワード連携画面"),

        // qr_camera
        KeyBuilder.buildKey(QRCameraActivity::class.java, QRIntroFragment::class.java) to
            ScreenEvent("S.RIDE_WALLET_introduction_screen", "S.RIDE WALLET紹介画面"),
        KeyBuilder.buildKey(QRCameraActivity::class.java, QRCameraFragment::class.java) to
            ScreenEvent("S.RIDE_WALLET_camera_screen", "S.RIDE WALLETカメラ画面"),
        KeyBuilder.buildKey(QRCameraActivity::class.java, QRPaymentCompleteFragment::class.java) to
            ScreenEvent("S.RIDE_WALLET_cooperation_completion_screen", "S.RIDE WALLET連携完了画面"),

        // qr_payment_method_list
        KeyBuilder.buildKey(QrPaymentMethodListActivity::class.java, QrPaymentMethodListFragment::class.java) to
            ScreenEvent("S.RIDE_WALLET_payment_method_selection_screen", "S.RIDE WALLET支払い方法選択画面"),

        // payment_credit
        KeyBuilder.buildKey(PaymentSettingActivity::class.java, MenuCreditCardListFragment::class.java) to
            ScreenEvent("Payment_method_list_screen", "支払い方法一覧画面"),
        KeyBuilder.buildKey(PaymentSettingActivity::class.java, CardDetailFragment::class.java) to
            ScreenEvent("Credit_card_details_screen", "クレジットカード詳細画面"),
        KeyBuilder.buildKey(PaymentSettingActivity::class.java, CashPaymentDetailFragment::class.java) to
            ScreenEvent("In-car_payment_details_screen", "車内支払い詳細画面"),
        KeyBuilder.buildKey(PaymentSettingActivity::class.java, AddCreditCardFragment::class.java) to
            ScreenEvent("Credit_card_registration_screen", "クレジットカード登録画面"),

        // favorite_list
        KeyBuilder.buildKey(FavoriteActivity::class.java, null) to
            ScreenEvent("Favorite_setting_screen", "お気に入り設定画面"),
        KeyBuilder.buildKey(EditFavoriteActivity::class.java, EditFavoriteDataFragment::class.java) to
            ScreenEvent("Favorite_point_confirmation_screen", "お気に入り地点確認画面"),

        // usage_history_top
        KeyBuilder.buildKey(UsageHistoriesActivity::class.java, UsageHistoriesFragment::class.java) to
            ScreenEvent("Boarding_history_list_screen", "乗車履歴一覧画面"),

        // usage_history_detail
        KeyBuilder.buildKey(UsageHistoriesActivity::class.java, RideHistoryReceiptFragment::class.java) to
            ScreenEvent("Boarding_history_details_screen", "乗車履歴詳細画面"),

        // send_contact_receipt_mail
        KeyBuilder.buildKey(UsageHistoriesActivity::class.java, IssueReceiptFragment::class.java) to
            ScreenEvent("Receipt_mail_sending_screen", "領収書メール送信画面"),

        // app_info_top
        KeyBuilder.buildKey(AppInfoActivity::class.java, AppInfoNewsFragment::class.java) to
            ScreenEvent("Notification_screen", "お知らせ画面"),

        // help_top
        KeyBuilder.buildKey(HelpActivity::class.java, HelpTopFragment::class.java) to
            ScreenEvent("Contact_Top", "お問い合わせTop"),

        // help_contact_top
        KeyBuilder.buildKey(HelpActivity::class.java, HelpContactFragment::class.java) to
            ScreenEvent("Inquiry_submission_form", "お問い合わせ投稿フォーム"),

        // premium_top
        KeyBuilder.buildKey(PremiumActivity::class.java, PremiumUsagePlanFragment::class.java) to
            ScreenEvent("Premium_auto_renewal_screen", "プレミアム自動更新変更画面"),

        // point_program_top
        KeyBuilder.buildKey(BraneMexActivity::class.java, BraneMexTopFragment::class.java) to
            ScreenEvent("Soldario_point_Top_screen", "ポイントTop画面"),

    )
}
