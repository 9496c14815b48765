/*
 * Feeds the banner from a list of BannerVo. onCreateHolder builds each page's view in code, a
 * rounded, center-cropped image that fills the page, and onBindView loads the item's url into it.
 * The holder exists only to carry that image view.
 */
package com.talnetor.vegetable.activity.home.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.talnetor.vegetable.business.model.BannerVo
import com.talnetor.vegetable.utils.loadImgUrl
import com.talnetor.vegetable.widget.roundImage.RoundImageView
import com.youth.banner.adapter.BannerAdapter

/**
 * @Description: 图片
 */
class ImageBannerAdapter(mDatas: List<BannerVo>) :
    BannerAdapter<BannerVo, ImageBannerAdapter.BannerViewHolder>(mDatas) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val imageView = RoundImageView(parent.context)
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // These are raw pixels, not dp, so the gap left on each side of the image varies with
        // screen density.
        params.setMargins(28, 0, 28, 0)
        imageView.layoutParams = params
        imageView.setType(RoundImageView.TYPE_ROUND)
        imageView.setCornerRadius(12)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return BannerViewHolder(imageView)
    }

    override fun onBindView(
        holder: BannerViewHolder,
        data: BannerVo,
        position: Int,
        size: Int
    ) {
        // The url is passed as is, unlike the other adapters here, which build photo paths through
        // Constant.getPhoto.
        holder.imageView.loadImgUrl(data.url)
    }


    inner class BannerViewHolder(var imageView: RoundImageView) :
        RecyclerView.ViewHolder(imageView)
}
