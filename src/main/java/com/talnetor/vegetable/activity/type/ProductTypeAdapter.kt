/*
 * Shows each TypeProduct as a row holding a nested three-column grid of its typeVos, and opens
 * DetailsActivity for the tapped grid entry.
 */
package com.talnetor.vegetable.activity.type

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnetor.vegetable.R
import com.talnetor.vegetable.activity.details.DetailsActivity

class ProductTypeAdapter : BaseQuickAdapter<TypeProduct, BaseViewHolder>(R.layout.item_type_product) {

    override fun convert(holder: BaseViewHolder, item: TypeProduct) {
        val rlv = holder.getView<RecyclerView>(R.id.typeListRv)
        // A new inner adapter and layout manager are made on every bind, so a recycled row never
        // keeps the previous product's grid.
        val adapter = TypeIndexAdapter()
        rlv.layoutManager = GridLayoutManager(context, 3)
        rlv.adapter = adapter
        adapter.setNewInstance(item.typeVos)
        adapter.setOnItemClickListener { adapter, view, position ->
            val vo = adapter.data[position]  as TypeVo
            DetailsActivity.start(context, vo)
        }
    }
}
