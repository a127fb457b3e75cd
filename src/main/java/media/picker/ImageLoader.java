/*
 * Loads images for the picture selector through Glide and keeps a shared instance that is built
 * lazily. Each method starts a Glide request bound to the given Context and writes into the given
 * view. Folder thumbnails are shrunk and given rounded corners, and grid cells are cropped to
 * squares. Preview images go to either a plain ImageView or a zooming long-image view, chosen by
 * their width and height, with optional loading callbacks around the request.
 */
package media.picker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.app.reader.ppxs.R;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;

/**
 * Glide-backed ImageEngine. PictureLauncher hands the singleton to the selection
 * model.
 */
public class ImageLoader implements ImageEngine {
    /**
     * Set on the first getInstance call and reused afterwards.
     */
    public static ImageLoader instance;

    public ImageLoader() {

    }

    public static ImageLoader getInstance() {
        // Double-checked: the unlocked test skips locking once the instance exists. The second
        // test inside the lock stops two threads that both saw null from building two instances.
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    // GIF
    public void loadAsGifImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // asGif makes Glide decode the source as an animated GIF into the view.
        Glide.with(context).asGif().load(url).into(imageView);

    }

    // 圆角缩略图
    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // The bitmap is requested at 180 by 180, and sizeMultiplier 0.5 halves that to 90 by 90
        // before centerCrop fills it. The placeholder shows until the bitmap arrives.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .centerCrop()
                .sizeMultiplier(0.5f)
                .apply(new RequestOptions().placeholder(R.drawable.picture_image_placeholder))
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    public void setResource(Bitmap resource) {
                        // The custom target wraps the bitmap in a rounded drawable instead of
                        // setting it directly. The radius of 8 is in pixels, not dp, so the
                        // corners look smaller on denser screens.
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(8);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Plain load with Glide's default sizing for the target view.
        Glide.with(context).load(url).into(imageView);

    }

    // 长图用 longImageView 显示，其余用 imageView
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                  SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // callback.onShowLoading() fires on start and callback.onHideLoading() on both failure and success, so it must
        // handle either outcome. callback may be null.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new ImageViewTarget<Bitmap>(imageView) {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // super keeps the target's own failure handling, such as showing an error
                        // drawable, before the callback is told to hide loading.
                        super.onLoadFailed(errorDrawable);
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                    }

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        if (callback != null) {
                            callback.onShowLoading();
                        }
                    }

                    @Override
                    public void setResource(@Nullable Bitmap resource) {
                        // onHideLoading() runs before the bitmap is shown, and also when resource is null.
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                        if (resource != null) {
                            // MediaUtils.isLongImg decides from width and height alone. Exactly
                            // one of the two views is made visible, so a pair of views reused for
                            // another image switches back correctly.
                            boolean isLongImg = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                            longImageView.setVisibility(isLongImg ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(isLongImg ? View.GONE : View.VISIBLE);
                            // The long view gets quick scale, pinch zoom, panning and a 100 ms
                            // double-tap zoom, with center-crop as its smallest scale. The
                            // ImageViewState starts it at scale 0, center (0,0) and orientation 0.
                            if (isLongImg) {
                                // 加载长图
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setPanEnabled(true);
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                                longImageView.setDoubleTapZoomDpi(2);
                                longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0), 0));
                            } else {
                                // 普通图片
                                imageView.setImageBitmap(resource);
                            }
                        }
                    }
                });
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Grid cells are decoded at 200 by 200 and centerCropped, so each thumbnail fills a square
        // cell without stretching.
        Glide.with(context).load(url)
                .override(200, 200)
                .centerCrop()
                .into(imageView);
    }
}
