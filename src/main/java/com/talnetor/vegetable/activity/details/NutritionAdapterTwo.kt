/*
 * Fills item_element rows with a nutrient's name and its value plus a unit. convert writes
 * menuName into the name view. When the item has a value, convert formats it and appends the unit
 * that getNutritionUnit looks up by that same name. getNutritionUnit is a fixed name-to-unit table
 * that keeps no state, so the adapter holds nothing beyond the base adapter's data list.
 */
package com.talnetor.vegetable.activity.details

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnetor.vegetable.R
import com.talnetor.vegetable.business.model.ProductMenuItem
import java.text.NumberFormat

class NutritionAdapterTwo :
    BaseQuickAdapter<ProductMenuItem, BaseViewHolder>(R.layout.item_element) {
    override fun convert(holder: BaseViewHolder, item: ProductMenuItem) {
        val tvName = holder.getView<TextView>(R.id.name)
        val tvValue = holder.getView<TextView>(R.id.value)
        tvName.text = item.menuName
        // menuName selects the unit; without one the value gets 克. The number is formatted with the
        // default locale's rules, and an item without a value shows none.
        tvValue.text =
            item.value?.let { "${NumberFormat.getInstance().format(it.toFloat())}${getNutritionUnit(item.menuName ?: "")}" } ?: ""
    }

    /**
     * The name must match an entry exactly, so any other spelling, spacing or variant name falls
     * to the else branch and gets 克. The two blood-glucose entries return the labels GL and GI
     * rather than a weight unit.
     */
    fun getNutritionUnit(name: String): String {
        return when (name) {
            "血糖负荷" -> {
                "GL"
            }
            "血糖指数" -> {
                "GI"
            }
            "维生素K" -> {
                "微克"
            }
            "胡萝卜素" -> {
                "微克"
            }
            "维生素E" -> {
                "毫克"
            }
            "维生素B6" -> {
                "毫克"
            }
            "维生素B2" -> {
                "毫克"
            }
            "维生素B1" -> {
                "毫克"
            }
            "叶酸" -> {
                "微克"
            }
            "热量" -> {
                "大卡"
            }
            "硒" -> {
                "微克"
            }
            "碘" -> {
                "微克"
            }
            "钙" -> {
                "毫克"
            }
            "镁" -> {
                "毫克"
            }
            "维生素A" -> {
                "微克"
            }
            "维生素C" -> {
                "毫克"
            }
            "钾" -> {
                "毫克"
            }
            "钠" -> {
                "毫克"
            }
            "铁" -> {
                "毫克"
            }
            "铜" -> {
                "毫克"
            }
            "锌" -> {
                "毫克"
            }
            "锰" -> {
                "毫克"
            }
            "磷" -> {
                "毫克"
            }
            "烟酸" -> {
                "毫克"
            }
            "草酸" -> {
                "毫克"
            }
            "嘌呤" -> {
                "毫克"
            }
            else -> {
                "克"
            }
        }
    }
}
