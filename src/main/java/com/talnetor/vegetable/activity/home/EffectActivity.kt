/*
 * Shows a two-pane screen for one home menu entry: a vertical list of effect types on one side and
 * a three-column grid of produce for the selected type on the other. The types are drawn first
 * from a local cached JSON copy, then replaced by a network result. Each load, or a tap on a type,
 * sets categoryId and calls getData, which fetches page 1 through the view model. One of two
 * observers fills the grid, depending on the menu entry's type. A tap on a grid item opens its
 * detail screen.
 */
package com.talnetor.vegetable.activity.home

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.talnetor.vegetable.R
import com.talnetor.vegetable.activity.base.BaseActivity
import com.talnetor.vegetable.activity.base.SimpleObserver
import com.talnetor.vegetable.activity.details.DetailsActivity
import com.talnetor.vegetable.activity.home.adapter.ProductAdapter
import com.talnetor.vegetable.activity.home.adapter.ProductItemAdapter
import com.talnetor.vegetable.activity.type.TypeVo
import com.talnetor.vegetable.business.model.EffectTypeVo
import com.talnetor.vegetable.business.model.HomeMenuItem
import com.talnetor.vegetable.business.repository.Resource
import com.talnetor.vegetable.databinding.ActivityEffectBinding
import com.talnetor.vegetable.network.model.Page
import com.talnetor.vegetable.room.VegetableRoomDatabase
import com.talnetor.vegetable.utils.Constant
import com.gyf.immersionbar.ImmersionBar
import com.google.gson.reflect.TypeToken
import kotlin.properties.Delegates

class EffectActivity: BaseActivity<ActivityEffectBinding>() {

    /**
     * Placeholder only; initView replaces it with the item that start put into the intent.
     */
    var menuItem: HomeMenuItem = HomeMenuItem("本月应季", R.mipmap.ic_month, "seasonal")

    private var mFruitViewModel: FruitViewModel by Delegates.notNull()
    /**
     * getData resets this to 1 on every call, so only the first page is ever requested.
     */
    var page = 1
    /**
     * Id of the selected effect type. The first type of each loaded list overwrites it.
     */
    var categoryId: Long? = 1

    private val mProductAdapter by lazy {
        ProductAdapter()
    }

    private val mProductItemAdapter by lazy {
        ProductItemAdapter(48f)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_effect
    }

    override fun initView() {
        mFruitViewModel = ViewModelProvider(this)[FruitViewModel::class.java]

        // The extra must be present and a HomeMenuItem, or this cast throws. start is what
        // supplies it.
        menuItem = intent.getSerializableExtra(Constant.PWD_TYPE) as HomeMenuItem
        setTitle(title = menuItem.title)

        ImmersionBar.setTitleBar(this, mBinding.effect.vegetableToolbar)
        initToolbarNav(mBinding.effect.vegetableToolbar)

        mBinding.typeRv.layoutManager = LinearLayoutManager(this)
        mBinding.typeRv.adapter = mProductAdapter

        mBinding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        mBinding.recyclerView.adapter = mProductItemAdapter

        // Show the effect types cached in the local database first
        val typeDao = VegetableRoomDatabase.get().effectTypeDao
        // The cache row is keyed by the menu type, and its content holds the type list as JSON.
        var entity = typeDao.getByEffectType(menuItem.type)
        if (entity!=null) {
            val type = object : TypeToken<List<EffectTypeVo>>() {}.type
            var typeList = GsonUtils.fromJson<List<EffectTypeVo>>(
                    entity.content,
                    type
            )
            // The list is sorted in place below, so it is cast to a mutable list first.
            val mutableTypeList = typeList as MutableList<EffectTypeVo>

            mutableTypeList.let {
                if (it.size > 1) {
                    // Sorts ascending by sort. For example, sort values 3, 1, 2 become 1, 2, 3,
                    // and the type with sort 1 becomes the first row.
                    it.sortWith { o1: EffectTypeVo, o2: EffectTypeVo ->
                        compareValues(o1.sort, o2.sort)
                    }
                }
            }

            mProductAdapter.setNewInstance(mutableTypeList)

            // An empty cached list leaves the grid unloaded until the network types arrive.
            if (typeList.isNotEmpty()){
                categoryId = typeList[0].id

                getData()
            }
        }

        mProductItemAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as TypeVo

            DetailsActivity.start(this, item)

        }

        // Results for non-nutrition menus. They are ordered by ascending id before they replace
        // the whole grid.
        mFruitViewModel.menuFruitListResult.observe(this, object : SimpleObserver<Page<TypeVo>>() {
            override fun onError(resource: Resource<Page<TypeVo>>?) {
                super.onError(resource)
                // The progress indicator that getData shows is hidden on both failure and success.
                hideProgress()
            }

            override fun onSuccess(resource: Resource<Page<TypeVo>>?) {
                super.onSuccess(resource)
                hideProgress()

                resource?.data?.content?.let {
                    if (it.size > 1) {
                        it.sortWith { o1: TypeVo, o2: TypeVo ->
                            compareValues(o1.id, o2.id)
                        }
                    }
                    mProductItemAdapter.data.clear()
                    mProductItemAdapter.setNewInstance(it)
                }
            }
        })

        // Results for the nutrition menu. Unlike the other observer, this keeps the order the
        // response gives.
        mFruitViewModel.nutritionRankingListResult.observe(
                this,
                object : SimpleObserver<Page<TypeVo>>() {
                    override fun onError(resource: Resource<Page<TypeVo>>?) {
                        super.onError(resource)
                        hideProgress()
                    }

                    override fun onSuccess(resource: Resource<Page<TypeVo>>?) {
                        super.onSuccess(resource)
                        hideProgress()
                        resource?.data?.content?.let {
                            mProductItemAdapter.data.clear()
                            mProductItemAdapter.setNewInstance(it)
                        }

                    }
                })

        // Selecting a type records its id and highlight position, redraws the list so the
        // highlight moves, and reloads the grid for that type.
        mProductAdapter.setOnItemClickListener { adapter, view, position ->
            val entity = adapter.data[position] as EffectTypeVo

            categoryId = entity.id

            mProductAdapter.position = position
            mProductAdapter.notifyDataSetChanged()

            getData()
        }

        // Always requests fresh types, even when the cache supplied some. With a non-empty cache,
        // the grid is loaded twice: once from the cached first type and once from the network one.
        mFruitViewModel.postEffectType(menuItem.type)
        mFruitViewModel.effectTypeResult.observe(this, object : SimpleObserver<List<EffectTypeVo>>(){
            override fun onError(resource: Resource<List<EffectTypeVo>>?) {
                super.onError(resource)
            }

            override fun onSuccess(resource: Resource<List<EffectTypeVo>>?) {
                super.onSuccess(resource)

                resource?.data?.let {
                    // An empty response keeps the cached types and the current selection.
                    if (it.isNotEmpty()){
                        mProductAdapter.data.clear()
                        // The highlight returns to the first row, which after sorting matches the
                        // categoryId set below.
                        mProductAdapter.position = 0

                        val list = it as MutableList<EffectTypeVo>
                        if (list.size > 1) {
                            list.sortWith { o1: EffectTypeVo, o2: EffectTypeVo ->
                                compareValues(o1.sort, o2.sort)
                            }
                        }

                        mProductAdapter.setNewInstance(list)

                        mProductAdapter.notifyDataSetChanged()

                        // it and list are the same object, so this is the lowest sort value's id.
                        categoryId = it[0].id

                        getData()
                    }
                }
            }

        })
    }

    /**
     * Shows progress, then requests page 1 for categoryId. The matching observer hides the
     * progress when the result arrives.
     */
    private fun getData() {
        showProgress()

        page = 1

        // Only the nutrition menu goes to the ranking request. Every other type lists produce by
        // category, passing null as the second argument.
        if (menuItem.type == "nutrition") {
            mFruitViewModel.postNutritionRanking(page, categoryId.toString())
        } else {
            mFruitViewModel.postMenuFruit(page, null, categoryId.toString())
        }
    }

    companion object {
        /**
         * Stores the menu item under the same key that initView reads back.
         */
        fun start(context: Context, item: HomeMenuItem) {
            val intent = Intent(context, EffectActivity::class.java)
            intent.putExtra(Constant.PWD_TYPE, item)
            context.startActivity(intent)
        }
    }
}
