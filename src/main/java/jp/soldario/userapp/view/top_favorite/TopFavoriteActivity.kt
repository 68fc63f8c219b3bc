/*
 * Opens a screen that hosts RideFavoriteRegistrationFragment in fragment_container. createIntent
 * stores a RegisterFavoritePlace under "favorite_register_place", and onCreate copies that same
 * extra into the fragment's arguments.
 */
package jp.soldario.userapp.view.top_favorite

import android.content.Context
import android.content.Intent
import android.os.Bundle

import jp.soldario.userapp.domain.model.ui.RegisterFavoritePlace
import jp.soldario.userapp.util.extentions.commitFragment

import jp.soldario.userapp.R

class TopFavoriteActivity : TopFavoriteBaseActivity(R.layout.activity_top_favorite) {

    companion object {
        fun createIntent(context: Context, registerPlace: RegisterFavoritePlace): Intent {
            return Intent(context, TopFavoriteActivity::class.java).apply {
                putExtra("favorite_register_place", registerPlace)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The Parcelable is passed on unchanged under the same key, so the fragment reads it as
        // "favorite_register_place". A missing extra is passed on as null.
        RideFavoriteRegistrationFragment().apply {
            arguments = Bundle().also {
                it.putParcelable(
                    "favorite_register_place",
                    intent.getParcelableExtra("favorite_register_place")
                )
            }
        }.also {
            commitFragment(it, R.id.fragment_container)
        }
    }
}
