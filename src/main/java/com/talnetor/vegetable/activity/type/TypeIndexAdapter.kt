/*
 * Binds a TypeVo to a name label and a rounded icon, sizing the icon from the screen width so
 * three cells fit across the grid ProductTypeAdapter sets up.
 */
package com.talnetor.vegetable.activity.type

import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnetor.vegetable.R
import com.talnetor.vegetable.utils.Constant
import com.talnetor.vegetable.utils.loadImgUrlBg
import com.talnetor.vegetable.widget.roundImage.RoundImageView

class TypeIndexAdapter : BaseQuickAdapter<TypeVo, BaseViewHolder>(R.layout.item_type_index) {

    override fun convert(holder: BaseViewHolder, item: TypeVo) {
        val nameTv = holder.getView<TextView>(R.id.name)
        val typeIcon = holder.getView<RoundImageView>(R.id.typeIcon)

        nameTv.text = item.productName.toString()
        val screenWidth = ScreenUtils.getScreenWidth()
        val layoutParams = typeIcon.layoutParams
        // Example: if the screen is 1080 px and dp2px(16f) returns 48, the width is 360 - 48 = 312
        // and the height is 312 - 46 = 266.
        layoutParams.width = screenWidth / 3 - SizeUtils.dp2px(16f)
        layoutParams.height = screenWidth / 3 - SizeUtils.dp2px(16f) - 46
        typeIcon.layoutParams = layoutParams
        // An empty path list skips loading, and only the first path is shown.
        if (item.path.isNotEmpty()) {
            typeIcon.loadImgUrlBg(Constant.getPhoto(item.path[0]))
        }
    }
}
