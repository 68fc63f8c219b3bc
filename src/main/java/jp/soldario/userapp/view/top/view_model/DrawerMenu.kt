/*
 * Holds everything the drawer menu shows as one immutable value: texts, an icon source, a text
 * color, point text, a banner event and visibility ints for three views.
 */
package jp.soldario.userapp.view.top.view_model

import android.view.View
import jp.soldario.userapp.domain.model.ui.ImageSource
import jp.soldario.userapp.domain.model.ui.TextColor
import app.di2.ColorIds
import app.di2.ResourceIds2

/**
 * Each field has a default, so DrawerMenu() yields an empty drawer with the premium icon and
 * banner hidden and the profile notification icon shown.
 */
data class DrawerMenu(
    // ユーザ名
    val userName: CharSequence = "",

    // 累計走行距離
    val totalDistance: CharSequence = "",

    // プレミアムユーザの表示制御
    val premiumUserIconVisibility: Int = View.GONE,

    // NEWアイコン
    val newsIcon: ImageSource = ImageSource.Res(ResourceIds2.newsIconDefault),

    // ユーザプロフィール通知アイコン
    val userProfileNotificationIconVisibility: Int = View.VISIBLE,

    // サービス表示テキスト
    val serviceText: String = "",
    val serviceTextColor: TextColor = TextColor.ColorResource(ColorIds.serviceTextDefault),

    // ポイント表示テキスト
    val pointsText: PointText = PointText.EmptyPointText.INSTANCE,

    // バナー
    val bannerVisibility: Int = View.GONE,
    val banner: TopNavigationEvent = TopNavigationEvent.TopNavigationNone.INSTANCE
)
