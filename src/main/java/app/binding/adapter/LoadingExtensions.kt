@file:JvmName("LoadingExtensions")

package app.binding.adapter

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
