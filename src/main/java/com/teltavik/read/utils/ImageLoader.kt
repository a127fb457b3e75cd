package com.teltavik.read.utils

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Loads an image (a URL, a file, a resource id) into a view with Glide; radius rounds its corners
 * in pixels, and onLoaded runs once it is shown. A view a holder lacks (null) is skipped.
 */
object ImageLoader {

    @JvmStatic
    @JvmOverloads
    fun load(imageView: ImageView?, model: Any?, radius: Int = 0, onLoaded: (() -> Unit)? = null) {
        if (imageView == null) return
        var request = Glide.with(imageView).load(model)
        // Corners are rounded only for a positive radius.
        if (radius > 0) request = request.transform(RoundedCorners(radius))
        if (onLoaded != null) {
            request = request.listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean
                ) = false

                override fun onResourceReady(
                    resource: Drawable?, model: Any?, target: Target<Drawable>?,
                    dataSource: DataSource?, isFirstResource: Boolean
                ): Boolean {
                    // Runs just before Glide puts the image into the view, since returning false
                    // hands it on to the target.
                    onLoaded()
                    return false
                }
            })
        }
        request.into(imageView)
    }

    /**
     * JvmName keeps this from clashing on the JVM with load(ImageView, Any) above, which has the
     * same parameters once the receiver is the first one.
     */
    @JvmName("loadInto")
    fun ImageView.load(model: Any?) = load(this, model)
}
