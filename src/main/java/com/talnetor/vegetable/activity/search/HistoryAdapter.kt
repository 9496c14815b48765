/*
 * Binds each stored HistorySearch entry to a row whose ShapeButton shows the entry's content as
 * its text.
 */
package com.talnetor.vegetable.activity.search

import com.allen.library.shape.ShapeButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnetor.vegetable.R
import com.talnetor.vegetable.room.table.HistorySearch

/**
 *@Description 历史适配器
 **/
class HistoryAdapter : BaseQuickAdapter<HistorySearch, BaseViewHolder>(R.layout.item_history) {

    override fun convert(holder: BaseViewHolder, item: HistorySearch) {
        // toString on a null content renders the text "null".
        holder.getView<ShapeButton>(R.id.content).text = item.content.toString()
    }


}
