/*
 * Binds each home menu entry to the item_menu layout by setting its icon resource and title text.
 * It keeps no state of its own, and clicks are handled by whoever owns the adapter.
 */
package com.talnetor.vegetable.activity.home

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnetor.vegetable.R
import com.talnetor.vegetable.business.model.HomeMenuItem

class MenuAdapter :
    BaseQuickAdapter<HomeMenuItem, BaseViewHolder>(R.layout.item_menu) {
    override fun convert(holder: BaseViewHolder, item: HomeMenuItem) {
        val menuTitle = holder.getView<TextView>(R.id.title)
        val menuIcon = holder.getView<ImageView>(R.id.menuIcon)
        menuIcon.setImageResource(item.icon)
        menuTitle.text = item.title
    }
}
