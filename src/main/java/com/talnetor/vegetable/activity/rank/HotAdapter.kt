/*
 * Binds TypeVo items into ranked rows of the hot list. Each row's 1-based position decides how the
 * rank is drawn: the first three rows get a medal image, and later rows show the number as text.
 * Each row also shows the product name and the first image of the item's path list.
 */
package com.talnetor.vegetable.activity.rank

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnetor.vegetable.R
import com.talnetor.vegetable.activity.type.TypeVo
import com.talnetor.vegetable.utils.Constant
import com.talnetor.vegetable.utils.gone
import com.talnetor.vegetable.utils.loadImgUrl
import com.talnetor.vegetable.utils.visible
import com.talnetor.vegetable.widget.roundImage.RoundImageView

/**
 *@Description 热门适配器
 **/
class HotAdapter : BaseQuickAdapter<TypeVo, BaseViewHolder>(R.layout.item_hot) {

    override fun convert(holder: BaseViewHolder, item: TypeVo) {
        // layoutPosition is 0-based, so adding 1 gives the displayed rank; the row at
        // layoutPosition 2 shows rank 3.
        val position: Int = holder.layoutPosition + 1
        val mRankView = holder.getView<ImageView>(R.id.rank)
        val mCountView = holder.getView<TextView>(R.id.count)
        val mNameView = holder.getView<TextView>(R.id.name)
        val mImgView = holder.getView<RoundImageView>(R.id.icon)

        mRankView.visible()
        mCountView.visible()

        // The number is set on every row, even ranks 1 to 3, where the count view is then hidden.
        mCountView.text = position.toString()
        // Every branch sets the visibility of both the medal and the count view. Holders are
        // reused, so a row bound as rank 2 may later be bound as rank 7 and must switch back to
        // showing text.
        when (position) {
            1 -> {
                mRankView.visible()
                mCountView.gone()
                mRankView.setImageResource(R.mipmap.ic_rank_one)
            }
            2 -> {
                mRankView.visible()
                mCountView.gone()
                mRankView.setImageResource(R.mipmap.ic_rank_two)
            }
            3 -> {
                mRankView.visible()
                mCountView.gone()
                mRankView.setImageResource(R.mipmap.ic_rank_three)
            }
            else -> {
                mRankView.gone()
                mCountView.visible()
            }
        }

        mNameView.text = item.productName.toString()

        // Only the first path entry is loaded. A null or empty list skips image loading for this
        // row.
        if (!item.path.isNullOrEmpty()) {
            val path = item.path!![0]
            // The stored path goes through Constant.getPhoto before being loaded into the round
            // image view.
            mImgView.loadImgUrl(Constant.getPhoto(path))
        }
    }


}
