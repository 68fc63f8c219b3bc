/*
 * Loads images into an ImageView through Picasso, and an empty URI string skips the load.
 */
@file:JvmName("ImageViewKt")

package jp.soldario.userapp.util.extentions

import android.widget.ImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import logging.ErrorLogger

fun ImageView.loadResource(imageResource: Int) {
    Picasso.get().load(imageResource).into(this)
}

fun ImageView.loadUri(imageUri: String) {
    if (imageUri.isNotEmpty()) {
        Picasso.get().load(imageUri).into(this)
    }
}

/**
 * Calls onFinally once on each path: after onSuccess even if onSuccess throws, after a load error
 * is logged, or at once for an empty URI. In the empty case the error resource is not shown.
 */
fun ImageView.imageUriWithErrorResource(
    imageUri: String,
    error: Int,
    onSuccess: () -> Unit = {},
    onFinally: () -> Unit = {}
) {
    if (imageUri.isNotEmpty()) {
        Picasso.get().load(imageUri).error(error).into(this, object : Callback {
            override fun onSuccess() {
                try {
                    onSuccess()
                } finally {
                    onFinally()
                }
            }

            override fun onError(e: Exception?) {
                ErrorLogger.log(e.toString())
                onFinally()
            }
        })
    } else {
        onFinally()
    }
}

fun ImageView.setResource(imageResource: Int) {
    setImageResource(imageResource)
}
