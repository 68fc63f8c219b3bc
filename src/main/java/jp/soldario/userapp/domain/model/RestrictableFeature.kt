package jp.soldario.userapp.domain.model

/**
 * ユーザー毎に制限される機能
 *
 * @property CAR_TYPE_SPECIFICATION 車種指定
 * @property MIRAIRO_COOPERATION みらいろ連携
 */
enum class RestrictableFeature {
    CAR_TYPE_SPECIFICATION,
    MIRAIRO_COOPERATION,
    /**
     * 相乗り指定
     */
    RIDE_SHARE_SPECIFICATION;
}
