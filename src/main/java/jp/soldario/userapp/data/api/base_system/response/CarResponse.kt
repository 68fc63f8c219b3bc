package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import jp.soldario.userapp.domain.model.BaseSystemDateTimeString
import jp.soldario.userapp.domain.model.CancelReasonCode
import jp.soldario.userapp.domain.model.CarStatus
import jp.soldario.userapp.domain.model.CompanyCode
import jp.soldario.userapp.domain.model.RadioNo
import jp.soldario.userapp.domain.model.cancel_order.CancelFeePaymentMethod
import jp.soldario.userapp.domain.model.cancel_order.CollectedCancelFee
import jp.soldario.userapp.domain.model.car.CarTypeCode
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode
import jp.soldario.userapp.domain.model.persist.api.basesystem.Point
import jp.soldario.userapp.model.datastore.local.config.FareType
import jp.soldario.userapp.model.datastore.local.config.OrderPaymentType

/**
 * 車両レスポンス
 */
@JsonClass(generateAdapter = true)
data class CarResponse(
    /**
     * 車両情報の順番
     */
    @Json(name = "carIndex")
    val carIndex: Int,
    /**
     * 会社コード
     */
    @Json(name = "companyCode")
    val companyCode: CompanyCode?,
    /**
     * 会社名
     */
    @Json(name = "companyName")
    val companyName: String?,
    /**
     * 子会社名
     */
    @Json(name = "subCompanyName")
    val subCompanyName: String?,
    /**
     * 営業所名
     */
    @Json(name = "salesOfficeName")
    val salesOfficeName: String?,
    /**
     * 営業所住所
     */
    @Json(name = "salesOfficeAddress")
    val salesOfficeAddress: String?,
    /**
     * コールセンター電話番号
     */
    @Json(name = "callCenterTel")
    val callCenterTel: String?,
    /**
     * 営業所電話
     */
    @Json(name = "salesOfficeTel")
    val salesOfficeTel: String?,
    /**
     * タクシーライトマークURL
     */
    @Json(name = "taxiLightMarkUrl")
    val taxiLightMarkUrl: String?,
    /**
     * オーナードライバータクシー
     */
    @Json(name = "ownerDrivenTaxi")
    val ownerDrivenTaxi: String?,
    /**
     * ドア番号
     */
    @Json(name = "doorNo")
    val doorNo: String?,
    /**
     * 無線番号
     */
    @Json(name = "radioNo")
    val radioNo: RadioNo?,
    /**
     * 車両ステータス
     */
    @Json(name = "carStatus")
    val carStatus: CarStatus,
    /**
     * 車両キャンセル理由コード
     */
    @Json(name = "cancelReasonCode")
    val cancelReasonCode: CancelReasonCode?,
    /**
     * ナンバープレート上部
     */
    @Json(name = "plateNoUpper")
    val plateNoUpper: String?,
    /**
     * ナンバープレート下部
     */
    @Json(name = "plateNoBottom")
    val plateNoBottom: String?,
    /**
     * 車種コード
     */
    @Json(name = "carTypeCode")
    val carTypeCode: CarTypeCode?,
    /**
     * 車両カラーRGB
     */
    @Json(name = "carColorRgb")
    val carColorRgb: String?,
    /**
     * ドライバーコード
     */
    @Json(name = "driverCode")
    val driverCode: String?,
    /**
     * 乗車日時
     */
    @Json(name = "pickupDate")
    val pickupDate: BaseSystemDateTimeString?,
    /**
     * 実出発日時
     */
    @Json(name = "actualDepartureDate")
    val actualDepartureDate: BaseSystemDateTimeString?,
    /**
     * 降車日時
     */
    @Json(name = "actualDestinationDate")
    val actualDestinationDate: BaseSystemDateTimeString?,
    /**
     * 乗車地情報
     */
    @Json(name = "actualDeparturePoint")
    val actualDeparturePoint: Point?,
    /**
     * 降車地情報
     */
    @Json(name = "actualDestinationPoint")
    val actualDestinationPoint: Point?,
    /**
     * 決済方法
     */
    @Json(name = "actualPaymentMethod")
    val actualPaymentMethod: OrderPaymentType?,
    /**
     * 決済手段
     */
    @Json(name = "actualSettlementType")
    val actualSettlementType: String?,
    /**
     * おつり預かりフラグ
     */
    @Json(name = "predeterminedChange")
    val predeterminedChange: Boolean?,
    /**
     * タクシーサービス
     */
    @Json(name = "taxiServices")
    val taxiServices: List<TaxiServiceResponse>?,
    /**
     * キャンセル料回収状況
     */
    @Json(name = "collectedCancelFee")
    val collectedCancelFee: CollectedCancelFee?,
    /**
     * キャンセル料徴収日時
     */
    @Json(name = "cancelFeePaymentDatetime")
    val cancelFeePaymentDate: BaseSystemDateTimeString?,
    /**
     * キャンセル料決済方法
     */
    @Json(name = "cancelFeePaymentMethod")
    val cancelFeePaymentMethod: CancelFeePaymentMethod?,
    /**
     * キャンセル料
     */
    @Json(name = "cancelFee")
    val cancelFee: Int?,
    /**
     * キャンセル料回収に失敗したときのエラー内容
     */
    @Json(name = "collectedCancelFeeErrorCode")
    val collectedCancelFeeErrorCode: BaseSystemErrorCode?,
    /**
     * キャンセル料回収済みフラグ
     */
    @Json(name = "isCancelFeeCollect")
    val isCancelFeeCollect: Boolean?,
    /**
     * 配車日時
     */
    @Json(name = "carDispatchDate")
    val carDispatchDate: BaseSystemDateTimeString?,
    /**
     * キャンセル料回収日時
     */
    @Json(name = "isCancelFeeCollectDate")
    val isCancelFeeCollectDate: BaseSystemDateTimeString?,
    /**
     * 到着日時
     */
    @Json(name = "arrivedLocationDate")
    val arrivedLocationDate: BaseSystemDateTimeString?,
    /**
     * 到着地点座標
     */
    @Json(name = "arrivedLocationPoint")
    val arrivedLocationPoint: Point?,
    /**
     * キャンセル発生日時
     */
    @Json(name = "cancelDate")
    val cancelDate: BaseSystemDateTimeString?,
    /**
     * 料金種類
     */
    @Json(name = "carFareType")
    val carFareType: FareType?
)
