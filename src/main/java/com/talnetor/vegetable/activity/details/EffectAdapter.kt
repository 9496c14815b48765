/*
 * Binds each ProductMenuItem into an item_label_s row. It puts the item's menuName, turned into a
 * string, on the ShapeButton with id title and shows no other field.
 */
package com.talnetor.vegetable.activity.details

import com.allen.library.shape.ShapeButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnetor.vegetable.R
import com.talnetor.vegetable.business.model.ProductMenuItem

class EffectAdapter :
    BaseQuickAdapter<ProductMenuItem, BaseViewHolder>(R.layout.item_label_s) {
    override fun convert(holder: BaseViewHolder, item: ProductMenuItem) {
        val title = holder.getView<ShapeButton>(R.id.title)
        title.text = item.menuName.toString()
    }
}
