package com.talnetor.vegetable.activity.details

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnetor.vegetable.R
import com.talnetor.vegetable.business.model.ProductMenuItem
import java.text.NumberFormat

class NutritionAdapter :
    BaseQuickAdapter<ProductMenuItem, BaseViewHolder>(R.layout.item_nutrition) {
    override fun convert(holder: BaseViewHolder, item: ProductMenuItem) {
        val icon = holder.getView<ImageView>(R.id.icon)
        val ingredientOne = holder.getView<TextView>(R.id.ingredientOne)
        // The value is formatted with the default locale's number rules, then given a g suffix. An
        // item without a value shows its name alone.
        ingredientOne.text = "${item.menuName}\n${item.value?.let { "${NumberFormat.getInstance().format(it.toFloat())}g" } ?: ""}"
        // Icons exist only for positions 0 to 2, matching the three-item cap below.
        when (holder.layoutPosition) {
            0 -> icon.setImageResource(R.mipmap.ic_nutrution_one)
            1 -> icon.setImageResource(R.mipmap.ic_nutrition_two)
            2 -> icon.setImageResource(R.mipmap.ic_nutrition_three)
        }
    }

    /**
     * Shows at most three items: 5 items give 3, and 2 items give 2.
     */
    override fun getItemCount(): Int {
        return if (super.getItemCount() <= 3) super.getItemCount() else 3
    }
}
