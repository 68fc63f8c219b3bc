@file:JvmName("GoogleMapExtensionsKt")

package app.binding.adapter

import android.content.Context
import app.model.status.TextSource
import com.google.android.gms.maps.GoogleMap

/**
 * The extension form of [GoogleMapExtensions.applyMapStyle], for Kotlin callers.
 */
fun GoogleMap.applyMapStyle(context: Context, style: TextSource) = GoogleMapExtensions.applyMapStyle(this, context, style)
