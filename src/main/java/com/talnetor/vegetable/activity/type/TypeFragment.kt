/*
 * Shows the vegetables grouped by initial in a vertical list, with each group's initial drawn
 * above its row by InitialDecoration. initView first requests the local copy through
 * postNativeFruit. Its observer requests the server list through postFruitList after either a
 * success or an error. Both results go through setData, so the list is sorted the same way each
 * time it is replaced.
 */
package com.talnetor.vegetable.activity.type

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.talnetor.vegetable.R
import com.talnetor.vegetable.activity.base.BaseFragment
import com.talnetor.vegetable.activity.base.SimpleObserver
import com.talnetor.vegetable.activity.home.FruitViewModel
import com.talnetor.vegetable.business.repository.Resource
import com.talnetor.vegetable.databinding.FragmentTypeBinding

/**
 *@Description 种类
 **/
class TypeFragment : BaseFragment<FragmentTypeBinding>() {
    private val mTypeAdapter: ProductTypeAdapter by lazy { ProductTypeAdapter() }
    /**
     * It is assigned in initView, so touching it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mFruitViewModel: FruitViewModel

    override fun getLayoutId(): Int = R.layout.fragment_type

    override fun initView() {
        // ViewModelProvider(this) scopes the view model to this fragment, not to its activity.
        mFruitViewModel =
            ViewModelProvider(this).get(FruitViewModel::class.java)

        setTitleBar(mBinding.type.vegetableToolbar)
        mBinding.type.title.text = "种类"
        mBinding.typeRv.layoutManager = LinearLayoutManager(mContext)
        mBinding.typeRv.addItemDecoration(InitialDecoration())
        mBinding.typeRv.adapter = mTypeAdapter

        // The Room copy shows first; the server's list is asked for only after it, since loading
        // that list empties and refills the Room table.
        mFruitViewModel.nativeFruitResult.observe(this, object : SimpleObserver<ArrayList<TypeProduct>>() {
            override fun onSuccess(resource: Resource<ArrayList<TypeProduct>>?) {
                super.onSuccess(resource)
                resource?.data?.let { setData(it) }
                mFruitViewModel.postFruitList()
            }

            override fun onError(resource: Resource<ArrayList<TypeProduct>>?) {
                super.onError(resource)
                mFruitViewModel.postFruitList()
            }
        })
        mFruitViewModel.fruitListResult.observe(this, object : SimpleObserver<ArrayList<TypeProduct>>() {
            override fun onSuccess(resource: Resource<ArrayList<TypeProduct>>?) {
                super.onSuccess(resource)
                resource?.data?.let { setData(it) }
            }
        })
        mFruitViewModel.postNativeFruit()
    }

    /**
     * The repository groups through a HashMap, so the groups are put in the order of their
     * initials here, "#" last.
     */
    private fun setData(list: ArrayList<TypeProduct>) {
        // false sorts before true, so "#" groups go last and the rest order by tag. Example: tags
        // "B", "#", "A" give keys (false,"B"), (true,"#"), (false,"A"), so the order is A, B, #. A
        // null tag sorts before any other letter.
        list.sortWith(compareBy({ it.baseIndexTag == "#" }, { it.baseIndexTag }))
        mTypeAdapter.setNewInstance(list)
    }

    /**
     * Draws each group's initial in the space it keeps above the group's grid.
     */
    private inner class InitialDecoration : RecyclerView.ItemDecoration() {
        /**
         * Every item gets this 30 dp gap above it, because each row of the list is a whole group.
         */
        private val height = SizeUtils.dp2px(30f)
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.BLACK
            textSize = SizeUtils.sp2px(16f).toFloat()
        }

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.top = height
        }

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                // A child on its way out reports NO_POSITION, and getItemOrNull then returns null,
                // so that child is skipped.
                val item = mTypeAdapter.getItemOrNull(parent.getChildAdapterPosition(child)) ?: continue
                // The baseline sits a third of the gap above the child. With 30 dp at 3x density,
                // that is 90 px of gap, and the text baseline lies 30 px above the child's top.
                c.drawText(item.title, SizeUtils.dp2px(16f).toFloat(), child.top - height / 3f, paint)
            }
        }
    }
}
