/*
 * Full-screen XPopup view that lists the given nutrition items in a vertical RecyclerView under a
 * toolbar whose back icon dismisses the popup. The adapter is created on first use in onCreate and
 * is filled there from the constructor's list. Changes made to nutrition after onCreate are
 * therefore not shown.
 */
package com.talnetor.vegetable.widget.dialog

import android.content.Context
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talnetor.vegetable.R
import com.talnetor.vegetable.activity.details.NutritionAdapterTwo
import com.talnetor.vegetable.business.model.ProductMenuItem
import com.lxj.xpopup.impl.FullScreenPopupView

class CustomFullScreenPopup(context: Context, var nutrition: List<ProductMenuItem>) : FullScreenPopupView(context) {
    private val mNutritionAdapter: NutritionAdapterTwo by lazy { NutritionAdapterTwo() }
    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.title).text = "营养成分"
        val toolbar = findViewById<Toolbar>(R.id.vegetable_toolbar)
        val listRv = findViewById<RecyclerView>(R.id.listRv)
        toolbar.setNavigationIcon(R.mipmap.ic_back_next)
        toolbar.setNavigationOnClickListener {
            dismiss()
        }
        listRv.layoutManager = LinearLayoutManager(context)
        listRv.adapter = mNutritionAdapter
        // The adapter gets the constructor list itself as its data, through a cast to MutableList.
        mNutritionAdapter.setNewInstance(nutrition as MutableList<ProductMenuItem>)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_element
    }
}
