/*
 * Glide-based ImageView extensions, each building one request with its own transforms, sizing,
 * cache and placeholder choices. Most return early on a null or blank path and leave the view's
 * current image. imageBackground supplies a randomly colored drawable that several loaders use as
 * a placeholder or error image.
 */
package com.talnetor.vegetable.utils

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * 加载圆角网络图片,图片地址为空则不加载
 * @receiver ImageView
 * @param imgPath String? 图片地址
 * @param roundingRadius 圆角尺寸
 */
fun ImageView.loadImgUrl(imgPath: String?, roundingRadius: Int = 1) {
    // The return inside the inline let leaves the whole function, so blank paths start no request.
    imgPath?.let {
        if (it.isBlank()) {
            return
        }
        // imageBackground is called twice, so the placeholder and error drawables are separate
        // objects and may differ in color.
        Glide.with(this).load(imgPath).placeholder(imageBackground()).error(imageBackground())
            .apply(RequestOptions.bitmapTransform(RoundedCorners(roundingRadius))).into(this)
    }
}

/**
 * Same rounding as loadImgUrl but with no placeholder or error image.
 */
fun ImageView.loadImgUserBgUrl(imgPath: String?, roundingRadius: Int = 1) {
    imgPath?.let {
        if (it.isBlank()) {
            return
        }
        Glide.with(this).load(imgPath)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(roundingRadius))).into(this)
    }
}

/**
 * 加载指定高度网络图片,图片地址为空则不加载
 * @receiver ImageView
 * @param imgPath String? 图片地址
 * @param height px
 */
fun ImageView.loadImgSizeUrl(imgPath: String?, height: Int = 160) {
    imgPath?.let {
        if (it.isBlank()) {
            return
        }
        // The height is in pixels, and the width is passed as the MATCH_PARENT constant.
        Glide.with(this).load(imgPath).override(ViewGroup.LayoutParams.MATCH_PARENT, height)
            .into(this)
    }
}

/**
 * 加载圆形网络图片,图片地址为空则不加载
 * @receiver ImageView
 * @param imgPath String? 图片地址
 * @param roundingRadius Int
 */
fun ImageView.loadImgCircularUrl(imgPath: String?, roundingRadius: Int = 1) {
    imgPath?.let {
        if (it.isBlank()) {
            return
        }
        // The image is cropped to a full circle, with no placeholder or error image.
        Glide.with(this).load(imgPath)
            .apply(RequestOptions.bitmapTransform(CircleCrop())).into(this)
    }
}
/**
 * This Boolean overload adds the random-color drawable while loading and on failure.
 */
fun ImageView.loadImgCircularUrl(imgPath: String?, isColor: Boolean) {
    imgPath?.let {
        if (it.isBlank()) {
            return
        }
        Glide.with(this).load(imgPath).placeholder(imageBackground()).error(imageBackground())
            .apply(RequestOptions.bitmapTransform(CircleCrop())).into(this)
    }
}

/**
 * 加载居中裁剪的圆角网络图片
 * @receiver ImageView
 * @param imgPath String?
 * @param roundingRadius Int
 */
fun ImageView.loadImgUrls(imgPath: String?, roundingRadius: Int = 1) {
    imgPath?.let {
        if (it.isBlank()) {
            return
        }
        // Center-cropping first means the corners are rounded on the cropped frame; ALL keeps both
        // the source and the transformed result in the disk cache.
        Glide.with(context).load(imgPath).transform(CenterCrop(), RoundedCorners(roundingRadius))
            .diskCacheStrategy(DiskCacheStrategy.ALL).into(this)
    }
}

/**
 * The caller picks the disk cache strategy; a placeholder is shown, but there is no error image.
 */
fun ImageView.loadImgUrlBg(
    imgPath: String?,
    roundingRadius: Int = 1,
    cache: DiskCacheStrategy = DiskCacheStrategy.ALL
) {
    imgPath?.let {
        if (it.isBlank()) {
            return
        }
        Glide.with(context).load(imgPath).transform(CenterCrop(), RoundedCorners(roundingRadius))
            .diskCacheStrategy(cache).placeholder(imageBackground()).into(this)
    }
}

fun ImageView.loadImgUrlChat(imgPath: Uri, roundingRadius: Int = 1) {
    // A non-null Uri is taken, so there is no blank check before loading.
    Glide.with(context).load(imgPath).transform(CenterCrop(), RoundedCorners(roundingRadius))
        .diskCacheStrategy(DiskCacheStrategy.ALL).into(this)
}

/**
 * 方法描述 加载图片
 */
fun ImageView.loadImgUrlCompress(imgPath: String?, roundingRadius: Int = 1) {
    imgPath?.let {
        if (it.isBlank()) {
            return
        }
        // The override asks Glide for a 220 by 300 px result, which keeps decoded bitmaps small.
        Glide.with(context).load(imgPath).transform(CenterCrop(), RoundedCorners(roundingRadius))
            .override(220, 300).into(this)
    }
}

/**
 * 加载图片及变换效果
 * @receiver ImageView
 * @param imgPath String?
 */
fun ImageView.loadGaussianBlurImgUrl(imgPath: String?) {
    imgPath?.let {
        if (it.isBlank()) {
            return
        }
        val img = this
        // A CustomTarget receives the raw bitmap so it can be blurred before it is shown, rather
        // than Glide setting it on the view itself.
        Glide.with(context).asBitmap().load(imgPath).dontAnimate().into(object : CustomTarget<Bitmap>() {
            override fun onLoadCleared(placeholder: Drawable?) {
            }

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // The blurred bitmap with radius 35 is set here, which bypasses any Glide
                // transition.
                img.setImageBitmap(ImageUtils.stackBlur(resource, 35))
            }
        })
    }
}

/**
 * 加载图片及变换效果
 * @receiver ImageView
 * @param imgPath String?
 */
fun ImageView.loadImgUrlPlaceholder(imgPath: String?, placeholder: Int = 1) {
    imgPath?.let {
        if (it.isBlank()) {
            return
        }
        // The corner radius is fixed at 1 px; placeholder is treated as a drawable resource id.
        Glide.with(this).load(imgPath)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(1))).placeholder(placeholder).into(this)
    }
}

/**
 * 加载资源图片，并变换尺寸
 * @receiver ImageView
 * @param imgResource Int
 * @param roundingRadius Int
 */
fun ImageView.loadImgResource(imgResource: Int, roundingRadius: Int = 1) {
    // A drawable resource id is loaded and given the same corner rounding as the URL loaders.
    Glide.with(this).load(imgResource).apply(RequestOptions.bitmapTransform(RoundedCorners(roundingRadius)))
        .into(this)
}

/**
 * 加载头像
 * @receiver ImageView
 * @param imgPath String?
 */
fun ImageView.loadAvatarImgUrl(imgPath: String?) {
    // Unlike the other loaders, a blank string is still passed on to Glide.
    imgPath?.let {
        Glide.with(this).load(imgPath).into(this)
    }
}

fun imageBackground(): Drawable {
    val list: ArrayList<String> =
        arrayListOf("#A3A6B9", "#C8BC98", "#BDABA9", "#DBBFB2", "#B1C5A3", "#AF9AB2", "#8FA3A7", "#B6ADAD")

    // One of the 8 colors is picked at random; for example, index 3 gives "#DBBFB2".
    val index = (0..7).random()
    // Both gradient stops use the same color, so the drawable is a solid fill.
    val colors = intArrayOf(Color.parseColor(list[index]), Color.parseColor(list[index]))
    val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
    gradientDrawable.mutate()
    return gradientDrawable
}
