/*
 * Shows eating-property names as shape buttons. The label whose layout position equals
 * selectPosition gets white text on the primary color, and every other label gets grey text on a
 * light fill. Changing selectPosition restyles nothing by itself; labels change only when convert
 * runs for them again.
 */
package com.talnetor.vegetable.activity.home.adapter

import androidx.core.content.ContextCompat

import com.allen.library.shape.ShapeButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnetor.vegetable.R
import com.talnetor.vegetable.business.model.PropertyEat

class LabelAdapter : BaseQuickAdapter<PropertyEat, BaseViewHolder>(R.layout.item_label) {
    /**
     * Defaults to 0, so the first label appears selected before any choice is made.
     */
    var selectPosition: Int = 0

    override fun convert(baseViewHolder: BaseViewHolder, item: PropertyEat) {
        val label = baseViewHolder.getView<ShapeButton>(R.id.label)
        label.text = item.name.toString()
        if (selectPosition == baseViewHolder.layoutPosition) {
            label.setTextColor(ContextCompat.getColor(context, R.color.white))
            // If shapeBuilder is null, only the text color changes and the fill keeps its previous
            // color; into applies the new fill to the button.
            label.shapeBuilder?.setShapeSolidColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorPrimary
                )
            )?.into(label)
        } else {
            label.setTextColor(ContextCompat.getColor(context, R.color.color_666666))
            label.shapeBuilder?.setShapeSolidColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_f6f5f5
                )
            )?.into(label)
        }
    }
}
