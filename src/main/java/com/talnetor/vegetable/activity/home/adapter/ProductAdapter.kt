/*
 * Shows menu categories as tabs. The row whose layout position equals the position field gets
 * primary-colored text on a white fill, and every other row gets grey text on a light fill.
 * Styling is applied only inside convert, so a new selection appears only after the affected rows
 * are bound again.
 */
package com.talnetor.vegetable.activity.home.adapter

import androidx.core.content.ContextCompat

import com.allen.library.shape.ShapeTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnetor.vegetable.R
import com.talnetor.vegetable.business.model.EffectTypeVo

/**
 * @Description:产品
 */
class ProductAdapter : BaseQuickAdapter<EffectTypeVo, BaseViewHolder>(R.layout.item_product_type) {
    /**
     * Index of the highlighted row, compared against layoutPosition; the first row starts
     * highlighted.
     */
    var position: Int = 0

    override fun convert(baseViewHolder: BaseViewHolder, item: EffectTypeVo) {
        val textView = baseViewHolder.getView<ShapeTextView>(R.id.textName)
        textView.text = item.menuName.toString()
        // When shapeBuilder is null, only the text color follows the selection.
        if (position == baseViewHolder.layoutPosition) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            textView.shapeBuilder?.setShapeSolidColor(ContextCompat.getColor(context, R.color.white))
                ?.into(textView)
        } else {
            textView.setTextColor(ContextCompat.getColor(context, R.color.photo_color_717382))
            textView.shapeBuilder?.setShapeSolidColor(
                ContextCompat.getColor(
                    context,
                    R.color.photo_color_F6F7FB
                )
            )?.into(textView)
        }

    }
}
