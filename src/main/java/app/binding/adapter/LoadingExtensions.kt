@file:JvmName("LoadingExtensions")

package app.binding.adapter

import android.app.Activity
import androidx.lifecycle.ViewModel
import app.core.StreamHolder

/**
 * Shows the loading dialog: the foreground BaseActivity shows it when StreamHolder emits true.
 */
fun ViewModel.showLoading() = StreamHolder.instance.emit(true)

/**
 * Dismisses the loading dialog that [showLoading] opened.
 */
fun ViewModel.hideLoading() = StreamHolder.instance.emit(false)

/** The same loading dialog, shown from a screen (RideProgramActivity). */
fun Activity.showLoading() = StreamHolder.instance.emit(true)

/** Dismisses the loading dialog from a screen. */
fun Activity.hideLoading() = StreamHolder.instance.emit(false)
