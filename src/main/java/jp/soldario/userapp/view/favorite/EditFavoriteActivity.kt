/*
 * Runs a multi-step editor for a favorite place, where the view model's typeLiveData decides which
 * step fragment (name, data or pickup location) sits in R.id.content and how the toolbar looks.
 * onCreate passes the intent's place and register flag to prepareFavorite before reading
 * viewModel.place or choosing the first step, so that call must come first. The pickup step's back
 * press is routed through the view model rather than popped directly. Address results come back
 * from fragments under a fragment-result key and go to updatePlace. On finish, register mode
 * returns RESULT_OK once the view model reports a save.
 */
package jp.soldario.userapp.view.favorite

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import com.wada811.databinding.dataBinding
import app.databinding.AppBarToolbarBinding
import java.io.IOException
import jp.soldario.userapp.R
import jp.soldario.userapp.domain.error.BaseSystemApiException
import jp.soldario.userapp.domain.model.place.FavoritePlace
import jp.soldario.userapp.domain.model.place.FavoritePlaceKind
import jp.soldario.userapp.model.datastore.remote.index.ApiId
import jp.soldario.userapp.util.ActivityAnimType
import jp.soldario.userapp.util.extentions.FragmentTransaction
import jp.soldario.userapp.util.extentions.TransitionAnim
import jp.soldario.userapp.util.extentions.commitFragment
import jp.soldario.userapp.util.extentions.hasFragmentOf
import jp.soldario.userapp.view.dialog.SimpleDialogFragment
import jp.soldario.userapp.viewmodel.favorite.EditFavoriteActivityViewModel
import jp.soldario.userapp.viewmodel.favorite.EditFavoriteActivityViewModel.EditFavoriteType
import app.binding.adapter.getParcelableOrThrow
import app.binding.adapter.getExtra
import app.binding.util.setDebouncedClickListener

class EditFavoriteActivity : BaseFavoriteActivity(R.layout.activity_edit_favorite) {

    private val binding by dataBinding<AppBarToolbarBinding>()

    private val viewModel by viewModels<EditFavoriteActivityViewModel>()

    /**
     * Read lazily from the launching intent under the same key that createIntent and
     * createRegisterIntent write; requireNotNull throws if the activity has no intent.
     */
    private val place by lazy { requireNotNull(intent).getExtra<FavoritePlace>("intent_favorite_entity") }

    /**
     * Defaults to false when the extra is absent, so a plain launch is treated as editing rather
     * than registering.
     */
    private val registerMode by lazy { requireNotNull(intent).getBooleanExtra("intent_register_favorite", false) }

    init {
        // スライドイン風のアニメーションを設定
        animType = ActivityAnimType.SLIDE
    }

    override fun onApiError(apiId: ApiId) {
        // Only add and update failures are forwarded; the safe cast means nothing happens if
        // another step's fragment is in content.
        if (apiId == ApiId.ADD_FAVORITE_LOCATION || apiId == ApiId.UPDATE_FAVORITE_LOCATION) {
            // 保存時のapi処理後にボタンの状態を更新
            val fragment = supportFragmentManager.findFragmentById(R.id.content) as? EditFavoriteDataFragment
            fragment?.updateSaveButtonState(apiId)
        }
    }

    private fun isPickupFragmentShown(): Boolean {
        return hasFragmentOf(R.id.content, EditFavoritePickupLocationFragment::class.java)
    }

    /**
     * Each non-NONE step commits its fragment and then sets the toolbar title, expanded state and
     * action button visibility together; NONE changes nothing.
     */
    private fun showInputStep(type: EditFavoriteType) {
        when (type) {
            EditFavoriteType.NONE -> {}
            EditFavoriteType.INPUT_NAME -> {
                // In register mode the name step uses the default commitFragment arguments;
                // otherwise it is committed with true, ADD and PUSH.
                if (viewModel.isRegisterMode) {
                    // シンプル表示
                    commitFragment(EditFavoriteNameFragment(), R.id.content)
                } else {
                    commitFragment(
                        EditFavoriteNameFragment(),
                        R.id.content,
                        true,
                        FragmentTransaction.ADD,
                        TransitionAnim.PUSH
                    )
                }
                binding.setTitle(getString(R.string.favorite_name_step_title))
                binding.setExpanded(false)
                binding.actionButton.visibility = View.GONE
            }
            EditFavoriteType.INPUT_DATA -> {
                // The pushed variant is used only for a new FAVORITES place in register mode when
                // the pickup fragment is not showing; returning from pickup, or any other kind,
                // takes the default commit.
                if (viewModel.isRegisterMode && viewModel.place.kind == FavoritePlaceKind.FAVORITES && !isPickupFragmentShown()) {
                    commitFragment(
                        EditFavoriteDataFragment.newInstance("FRAGMENT_RESULT_REQUEST_KEY_ADDRESS"),
                        R.id.content,
                        true,
                        FragmentTransaction.ADD,
                        TransitionAnim.PUSH
                    )
                } else {
                    commitFragment(
                        EditFavoriteDataFragment.newInstance("FRAGMENT_RESULT_REQUEST_KEY_ADDRESS"),
                        R.id.content
                    )
                }
                binding.setTitle(getString(R.string.favorite_data_step_title))
                binding.setExpanded(true)
                binding.actionButton.visibility = View.VISIBLE
            }
            EditFavoriteType.INPUT_PICKUP_LOCATION -> {
                // Added with false as the third argument, whereas the data step's pushed variant
                // passes true.
                commitFragment(
                    EditFavoritePickupLocationFragment(),
                    R.id.content,
                    false,
                    FragmentTransaction.ADD,
                    TransitionAnim.PUSH
                )
                binding.setTitle(getString(R.string.title_edit_pickup))
                binding.setExpanded(false)
                binding.actionButton.visibility = View.GONE
            }
        }
    }

    /**
     * Used as the delete failure callback; pressing OK closes the whole activity.
     */
    private fun showDialog(error: Throwable) {
        SimpleDialogFragment
            .newBuilder(this)
            .setMessageRes(error.toErrorMessageId())
            .setPositiveButton(R.string.ok) {
                finish()
            }.build()
            .show(supportFragmentManager, "TAG_EDIT_FAVORITE_ERROR_DIALOG")
    }

    // エラー内容に応じたメッセージのリソースIDを返す
    private fun Throwable.toErrorMessageId(): Int {
        // A BaseSystemApiException yields its errorCode.category as the message resource id;
        // IOException maps to the network message and anything else to the unexpected-error
        // message.
        return when (this) {
            is BaseSystemApiException -> errorCode.category
            is IOException -> R.string.error_network
            else -> R.string.error_unexpected
        }
    }

    override fun finish() {
        // 保存ボタンが押されていたら結果を返す
        if (registerMode && viewModel.saved) {
            setResult(RESULT_OK)
        }
        super.finish()
    }

    override fun onBackPressed() {
        // With the pickup fragment showing, back switches to the data step, and the observer
        // recommits the data fragment through the default commit branch.
        if (isPickupFragmentShown()) {
            viewModel.setEditType(EditFavoriteType.INPUT_DATA)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)
        window.statusBarColor = Color.WHITE

        binding.actionButton.setDebouncedClickListener {
            // delete receives finish as its success callback and showDialog for failures.
            viewModel.delete(::finish, ::showDialog)
        }
        viewModel.prepareFavorite(place, registerMode)

        // LiveData hands its latest value to a newly started observer, so the current step is
        // shown again after recreation.
        viewModel.typeLiveData.observe(this) {
            showInputStep(it)
        }

        // For example, a FAVORITES place with no saved id starts at the name step, while a place
        // of any other kind without an id starts at data input.
        if (viewModel.hasSavedId) {
            // idがある場合はデータ入力画面からスタートする
            viewModel.setEditType(EditFavoriteType.INPUT_DATA)
        } else {
            // idが無い場合は
            // - お気に入り新規追加 の場合は名前入力画面からスタートする
            // - それ以外はデータ入力画面からスタートする
            when (viewModel.place.kind) {
                FavoritePlaceKind.FAVORITES -> viewModel.setEditType(EditFavoriteType.INPUT_NAME)
                else -> viewModel.setEditType(EditFavoriteType.INPUT_DATA)
            }
        }

        // Whenever the back stack changes and the last fragment in the list is the data fragment,
        // the data step is re-run to restore its title, expanded toolbar and visible action
        // button.
        supportFragmentManager.addOnBackStackChangedListener {
            val last = supportFragmentManager.fragments.lastOrNull()
            if (last is EditFavoriteDataFragment) {
                showInputStep(EditFavoriteType.INPUT_DATA)
            }
        }
        // The key must match the one given to EditFavoriteDataFragment.newInstance, and the bundle
        // must hold the place under intent_favorite_entity.
        supportFragmentManager.setFragmentResultListener("FRAGMENT_RESULT_REQUEST_KEY_ADDRESS", this) { requestKey, bundle ->
            when (requestKey) {
                "FRAGMENT_RESULT_REQUEST_KEY_ADDRESS" -> {
                    val favoritePlace = bundle.getParcelableOrThrow<FavoritePlace>("intent_favorite_entity")
                    viewModel.updatePlace(favoritePlace)
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home arrow goes through onBackPressed so it gets the same pickup-step
        // handling as the system back button.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    companion object {

        /**
         * registerMode defaults to false, which matches the fallback used when reading the extra.
         */
        fun createIntent(
            context: Context,
            favorite: FavoritePlace,
            registerMode: Boolean = false
        ): Intent {
            return Intent(context, EditFavoriteActivity::class.java)
                .putExtra("intent_favorite_entity", favorite)
                .putExtra("intent_register_favorite", registerMode)
        }

        fun createRegisterIntent(favorite: FavoritePlace): Intent {
            // Only the two extras are set, with the register flag fixed to true; this intent names
            // no target component.
            return Intent()
                .putExtra("intent_favorite_entity", favorite)
                .putExtra("intent_register_favorite", true)
        }
    }
}
