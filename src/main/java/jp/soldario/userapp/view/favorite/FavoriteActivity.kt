/*
 * Shows the user's favorite places and routes taps to the matching editor. Three view model flows
 * are collected in lifecycleScope. One carries navigation effects, one carries the list rows,
 * title visibility and loading flag, and one carries errors shown as alert dialogs. The loading
 * state drives an APNG drawable on backButton: it is decoded once, played one time, and stopped
 * and recycled when loading ends. The first fetch starts once the collectors are launched, and
 * every resume refreshes the data and restarts any drawable still present.
 */
package jp.soldario.userapp.view.favorite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.FavoriteActivityBinding
import app.databinding.SimpleListBinding
import app.di2.PinResources
import app.di2.ResourceIds
import app.di2.ResourceIds4
import app.ui.favoriteplace.FavoritePlaceItem
import com.linecorp.apng.ApngDrawable
import com.wada811.databinding.dataBinding
import jp.soldario.userapp.domain.model.place.FavoritePlace
import jp.soldario.userapp.util.ActivityAnimType
import jp.soldario.userapp.util.extentions.overrideAnim
import jp.soldario.userapp.util.extentions.visibilityOrGone
import jp.soldario.userapp.view.dialog.AlertDialogFragment
import jp.soldario.userapp.view.edit_area.EditAreaActivity
import jp.soldario.userapp.view.favorite.view_model.FavoriteActivityViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import jp.soldario.userapp.view.BaseActivity

class FavoriteActivity : BaseActivity(ResourceIds4.BOOK_MARK_VIEW) {

  private val binding: FavoriteActivityBinding by dataBinding()
  private val viewModel: FavoriteActivityViewModel by viewModels()

  private fun releaseDrawable(drawable: ApngDrawable) {
    drawable.stop()
    drawable.recycle()
  }

  /**
   * Returns null once the activity is destroyed, so the binding is not read. It is also null when
   * the button has no drawable or one that is not an ApngDrawable.
   */
  private val apngDrawable: ApngDrawable? get() = if (isDestroyed) null else binding.backButton.drawable as? ApngDrawable

  private fun startAnimation(drawable: ApngDrawable) {
    // rewind to the first frame before starting
    drawable.seekToFrame(0, 0)
    drawable.start()
  }

  private fun setLoadingVisible(loading: Boolean) {
    binding.contentLayout.visibility = visibilityOrGone(loading)
    if (loading) {
      // A drawable already on the button is reused, so repeated loading emissions do not decode
      // again. A newly decoded one plays a single loop.
      val drawable = apngDrawable ?: ApngDrawable.decode(resources, PinResources.LOADING).also {
        it.loopCount = 1
      }
      binding.backButton.setImageDrawable(drawable)
      startAnimation(drawable)
    } else {
      val drawable = apngDrawable
      if (drawable != null) {
        // The drawable is stopped before it is recycled, and the button is cleared right after, so
        // the view keeps no recycled drawable.
        releaseDrawable(drawable)
      }
      binding.backButton.setImageDrawable(null)
    }
  }

  override fun finish() {
    super.finish()
    // The pop transition is applied after super.finish(); onCreate uses the same type with false
    // for the opening transition.
    overrideAnim(ActivityAnimType.POP, true)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    overrideAnim(ActivityAnimType.POP, false)

    setSupportActionBar(binding.toolbar)

    binding.viewModel = viewModel


    viewModel.effects.onEach { effect ->
      when (effect) {
        is FavoriteActivityViewModel.ViewEffect.ShowEditArea -> {
          val place: FavoritePlace = effect.place
          // A place whose id rawValue is 0 goes to the area editor as a Favorite with place = null
          // and isEditKey = false. Any other id opens the favorite editor.
          if (place.id.rawValue == 0) {
            openEditArea(place)
          } else {
            openEditFavorite(place)
          }
        }
      }
    }.launchIn(lifecycleScope)



    viewModel.viewInfo.onEach { info ->
      val uiModels: List<FavoritePlaceItem> = info.uiModels
      val addFavoriteTextVisibility = info.addFavoriteTextVisibility
      val shouldShowFavoriteAnimation = info.shouldShowFavoriteAnimation

      // The container is emptied before rows are added, so each emission replaces the list. Two
      // rows followed by a three-item emission gives three rows, not five.
      binding.tabContainer.removeAllViews()
      val views = uiModels.map { item: FavoritePlaceItem ->
        val binding = SimpleListBinding.inflate(LayoutInflater.from(this@FavoriteActivity)).apply {
          // Setting the lifecycle owner lets each row's data binding observe LiveData in the item.
          this.setLifecycleOwner(this@FavoriteActivity)
          this.setItem(item)
        }
        binding.root
      }
      views.forEach {
        binding.tabContainer.addView(it)
      }
      binding.titleView.visibility = addFavoriteTextVisibility
      setLoadingVisible(shouldShowFavoriteAnimation)
    }.launchIn(lifecycleScope)




    viewModel.errors.onEach { error ->
      val alert = AlertDialogFragment.createWithPositive(ResourceIds.ERROR_TITLE, error.messageResId)
      alert.show(supportFragmentManager, null)
    }.launchIn(lifecycleScope)

    viewModel.fetchFavoritePlaces()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      android.R.id.home -> {
        // The toolbar's up button acts like back, so finish() still applies the pop transition.
        onBackPressed()
        return true
      }
    }
    return super.onOptionsItemSelected(item)
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, not only the first, so data is refreshed after returning from an
    // editor.
    viewModel.updateData()

    val drawable = apngDrawable
    if (drawable != null) {
      // The drawable restarts from frame 0 rather than continuing where it stopped.
      startAnimation(drawable)
    }
  }

  private fun openEditFavorite(place: FavoritePlace) {
    startActivity(EditFavoriteActivity.createIntent(this, place))
  }

  private fun openEditArea(place: FavoritePlace) {
    startActivity(EditAreaActivity.createIntent(this, EditAreaActivity.EditAreaActivityInfo.Favorite(place, place = null, isEditKey = false)))
  }
}
