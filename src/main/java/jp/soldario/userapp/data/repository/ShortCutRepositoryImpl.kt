/*
 * Mirrors the user's favorite places as Android launcher shortcuts. fetchFavoritePlaces combines
 * the current user id with the favorites stream and rebuilds the dynamic shortcut list on every
 * change. deleteBy disables a pinned shortcut, and clearFavoritePlaces removes only the dynamic
 * shortcuts. Every shortcut ID is "<encoded user id>_<place id>", plus any "_<suffix>" that
 * timestampToBranchNumber finds on an already pinned shortcut, so each place keeps the same ID as
 * its pinned copy.
 */
package jp.soldario.userapp.data.repository

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.net.Uri
import app.datasource.FavoritePlaceSource
import jp.soldario.userapp.domain.model.UserId
import jp.soldario.userapp.domain.model.place.FavoritePlace
import jp.soldario.userapp.domain.model.place.FavoritePlaceKind
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import jp.soldario.userapp.R

internal class ShortCutRepositoryImpl(
    private val context: Context,
    private val favoritePlaceDbRepository: FavoritePlaceSource,
    private val userRepository: UserRepository2
) : FavoritePlaceRepository {

    /**
     * Pinned shortcuts are left in place; if no ShortcutManager is returned, nothing happens and
     * the call yields null.
     */
    override suspend fun clearFavoritePlaces() =
        withContext(Dispatchers.IO) { context.getSystemService(ShortcutManager::class.java)?.removeAllDynamicShortcuts() }

    override suspend fun deleteBy(place: FavoritePlace) {
        val id = userRepository.fetchUserSession().userId
        // The ID is built the same way as roomId in fetchFavoritePlaces, so this disables the
        // pinned shortcut for that place, and the launcher shows the given message when the user
        // taps it.
        context.getSystemService(ShortcutManager::class.java)?.disableShortcuts(
            listOf(id.encode() + "_" + place.id.rawValue + timestampToBranchNumber(place, id)),
            context.getString(R.string.TEXT_SHORTCUT_DISABLED)
        )
    }

    override suspend fun fetchFavoritePlaces() {
        // launchIn(this) starts a child of the withContext scope, and withContext waits for its
        // children, so this call suspends until the collection ends or is cancelled.
        withContext(Dispatchers.IO) {
            // Session updates that keep the same userId are dropped, so shortcuts are rebuilt only
            // when the user changes or the favorites change.
            userRepository.userSessionFlow()
                .distinctUntilChanged { old, new ->
                    old.userId == new.userId
                }
                .map {
                    it.userId
                }
                .combine(
                    favoritePlaceDbRepository.observeFavorites()
                ) { userId, favoritePlaces ->
                    Pair(userId, favoritePlaces)
                }
                .onEach { (id, favoritePlaces) ->
                    val shortCutFavoriteList = favoritePlaces.filter {
                        // A place with an empty name gets no shortcut, whatever its kind.
                        !it.name.isEmpty()
                    }
                    // Declared inside onEach, so numbering restarts on each emission; with [HOME,
                    // FAV A, OFFICE, FAV B] the keys are home, favorite1, office, favorite2.
                    var favoriteNumber = 1
                    val shortcut = shortCutFavoriteList.mapNotNull { favoritePlace ->
                        val favoritePlaceId = when (favoritePlace.kind) {
                            FavoritePlaceKind.MY_HOME -> "home"
                            FavoritePlaceKind.MY_OFFICE -> "office"
                            FavoritePlaceKind.FAVORITES -> {
                                val number = favoriteNumber
                                favoriteNumber += 1
                                "favorite$number"
                            }
                        }
                        val drawableId = when (favoritePlace.kind) {
                            FavoritePlaceKind.MY_HOME -> R.drawable.ic_shortcut_home
                            FavoritePlaceKind.MY_OFFICE -> R.drawable.ic_shortcut_office
                            FavoritePlaceKind.FAVORITES -> R.drawable.ic_shortcut_favorite
                        }
                        // With encoded user "abc", place id 42 and a pinned "abc_42_3", this is
                        // "abc_42_3"; with no match it is "abc_42".
                        val roomId = id.encode() + "_" + favoritePlace.id.rawValue + timestampToBranchNumber(favoritePlace, id)
                        val text = when (favoritePlace.kind) {
                            FavoritePlaceKind.MY_HOME -> context.getString(R.string.TEXT_FAVORITE_HOME)
                            FavoritePlaceKind.MY_OFFICE -> context.getString(R.string.TEXT_COMPANY_COMPANY)
                            FavoritePlaceKind.FAVORITES -> favoritePlace.name.getLocalizedInContext(context)
                        }
                        // Both labels use the same format string and text.
                        ShortcutInfo.Builder(context, roomId)
                            .setShortLabel(String.format(context.getString(R.string.TEXT_SHORTCUT_DESTINATION_SHORT), text))
                            .setLongLabel(String.format(context.getString(R.string.TEXT_SHORTCUT_DESTINATION_SHORT), text))
                            .setIcon(Icon.createWithResource(context, drawableId))
                            .setIntent(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("s.ride://ordersetting?dropoff=" + favoritePlaceId + "&referrer=shortcut")
                                )
                            )
                            .build()
                    }
                    // Clearing first removes shortcuts left over from deleted places or a previous
                    // user.
                    context.getSystemService(ShortcutManager::class.java)?.run {
                        // 一度DynamicShortcutsを全て削除
                        removeAllDynamicShortcuts()
                        // With a limit of 5 and 4 places, count is 3 and the last place in list
                        // order is left out; a limit of 2 or less adds nothing.
                        val count = min(maxShortcutCountPerActivity - 2, shortcut.size) // DynamicShortcutsの数は（上限 - 2）まで
                        if (count > 0) {
                            addDynamicShortcuts(shortcut.subList(0, count))
                            // updateShortcuts also updates pinned shortcuts with these IDs, so
                            // they pick up the new labels and intents.
                            updateShortcuts(shortcut.subList(0, count))
                        }
                    }
                }
                .launchIn(this)
        }
    }

    // 固定済みショートカットのIDから枝番を取り出し、"_枝番" の形で返す（無ければ空文字）
    private fun timestampToBranchNumber(place: FavoritePlace, id: UserId) =
        context.getSystemService(ShortcutManager::class.java)?.pinnedShortcuts?.asSequence()
            ?.filter { // userIdの一致をチェック
                // substringBefore returns "" for IDs that have no underscore.
                id.encode() == it.id.substringBefore("_", "")
            }
            ?.filter {  // placeIdの一致をチェック
                val currentPlaceId = place.id.rawValue.toString()
                // For an ID with no suffix, such as "abc_42", only the first replace applies,
                // which also gives "42".
                val placeId = it.id.replace(Regex("^[0-9A-Za-z]+_"), "").replace(Regex("_[0-9]+$"), "")// 'XXX_YYY_ZZZ' -> 'YYY'
                currentPlaceId == placeId
            }
            ?.map {
                // Only an ID with a positive place number and a numeric third part yields a
                // suffix; "abc_42" gives "".
                when (it.id.matches(Regex("^[0-9A-Za-z]+_[1-9][0-9]*_[0-9]+$"))) {
                    true -> it.id.substringAfterLast(
                        "_",
                        ""
                    )  // 'XXX_YYY_ZZZ' -> 'ZZZ'
                    false -> ""
                }
            }
            ?.filterNotNull()
            ?.map {
                // An empty suffix adds no underscore; the first pinned match is used, and "" is
                // returned when nothing matches.
                when (it.isEmpty()) {
                    true -> ""
                    false -> "_$it"
                }
            }
            ?.firstOrNull() ?: ""
}
