/*
 * Binds each TypeVo in the search list to the item_search layout, showing its product name and
 * using only the first path entry, through Constant.getPhoto, as the icon.
 */
package com.talnetor.vegetable.activity.search

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnetor.vegetable.R
import com.talnetor.vegetable.activity.type.TypeVo
import com.talnetor.vegetable.utils.Constant
import com.talnetor.vegetable.utils.loadImgUrl
import com.talnetor.vegetable.widget.roundImage.RoundImageView

class SearchAdapter : BaseQuickAdapter<TypeVo, BaseViewHolder>(R.layout.item_search) {
    override fun convert(holder: BaseViewHolder, item: TypeVo) {
        val name = holder.getView<TextView>(R.id.name)
        val icon = holder.getView<RoundImageView>(R.id.icon)
        name.text = item.productName.toString()
        // A null or empty path leaves the icon without a new image.
        item.path?.firstOrNull()?.let { icon.loadImgUrl(Constant.getPhoto(it)) }
    }
}
