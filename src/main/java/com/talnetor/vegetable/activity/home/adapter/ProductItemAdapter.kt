/*
 * Binds product cells. Each cell shows the name and sizes its icon to a third of the screen width,
 * less a margin given in dp. The first image path is loaded as the icon's background. Size is
 * recomputed on every bind.
 */
package com.talnetor.vegetable.activity.home.adapter

import android.widget.TextView

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnetor.vegetable.R
import com.talnetor.vegetable.activity.type.TypeVo
import com.talnetor.vegetable.utils.Constant
import com.talnetor.vegetable.utils.loadImgUrlBg
import com.talnetor.vegetable.widget.roundImage.RoundImageView

/**
 * distance is in dp and is converted to pixels on each bind.
 */
class ProductItemAdapter(var distance: Float) :
    BaseQuickAdapter<TypeVo, BaseViewHolder>(R.layout.item_type_index) {

    override fun convert(baseViewHolder: BaseViewHolder, item: TypeVo) {
        val name = baseViewHolder.getView<TextView>(R.id.name)
        val typeIcon = baseViewHolder.getView<RoundImageView>(R.id.typeIcon)
        name.text = item.productName.toString()
        val screeWidth = ScreenUtils.getScreenWidth()
        val layoutParams = typeIcon.layoutParams
        // Integer math: on a 1080 px screen with distance 10 dp at density 3 (30 px), width is 360
        // − 30 = 330 and height is 330 − 46 = 284.
        layoutParams.width = screeWidth / 3 - SizeUtils.dp2px(distance)
        layoutParams.height = screeWidth / 3 - SizeUtils.dp2px(distance) - 46
        typeIcon.layoutParams = layoutParams
        // Cells with a null or empty path load no image.
        if (item.path != null && item.path!!.isNotEmpty()) {
            typeIcon.loadImgUrlBg(Constant.getPhoto(item.path!![0]))
        }
    }
}
