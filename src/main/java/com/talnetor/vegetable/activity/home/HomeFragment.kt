/*
 * Builds the home screen, where a header holding a four-entry menu grid and a tab strip of fruit
 * types scrolls above a three-column product grid. Tabs are first built from fruit types stored in
 * Room. When that stored list is empty, the types delivered by the view model's fruitTypeResult
 * fill the tabs instead. Selecting a tab reads that type's products from the local item table, and
 * asks the view model for page 1 only when the table holds none. Stored rows and network results
 * both end up sorted by id and replacing the grid's data.
 */
package com.talnetor.vegetable.activity.home

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.talnetor.vegetable.R
import com.talnetor.vegetable.activity.base.BaseFragment
import com.talnetor.vegetable.activity.base.SimpleObserver
import com.talnetor.vegetable.activity.details.DetailsActivity
import com.talnetor.vegetable.activity.home.adapter.ProductItemAdapter
import com.talnetor.vegetable.activity.search.SearchActivity
import com.talnetor.vegetable.activity.type.TypeVo
import com.talnetor.vegetable.business.model.HomeMenuItem
import com.talnetor.vegetable.business.model.ProductMenuItem
import com.talnetor.vegetable.business.repository.Resource
import com.talnetor.vegetable.databinding.FragmentHomeBinding
import com.talnetor.vegetable.network.model.Page
import com.talnetor.vegetable.room.VegetableRoomDatabase
import com.talnetor.vegetable.room.table.FruitItem
import com.talnetor.vegetable.room.table.FruitType
import com.talnetor.vegetable.utils.clickNoRepeat
import com.google.android.material.tabs.TabLayout
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlin.properties.Delegates

class HomeFragment() : BaseFragment<FragmentHomeBinding>(), TabLayout.OnTabSelectedListener {
    /**
     * Tab positions index into this list, so it must keep the same order the tabs were built from.
     */
    private var fruitTypes: List<FruitType>? = null
    private val mMenuAdapter: MenuAdapter by lazy {
        MenuAdapter()
    }
    private val mTypeAdapter: ProductItemAdapter by lazy {
        ProductItemAdapter(10f)
    }
    private var mListener: TabLayout.OnTabSelectedListener = this
    /**
     * Reading this before initView assigns it throws IllegalStateException.
     */
    private var mFruitViewModel: FruitViewModel by Delegates.notNull()
    private val fruitDao = VegetableRoomDatabase.get().fruitItemDao
    override fun initView() {
        mBinding.toolbar.run {
            setTitleBar(this)
        }
        mFruitViewModel = ViewModelProvider(this)[FruitViewModel::class.java]
        // The view is inflated against the body but not attached, so it can be handed to the
        // product adapter as its header. If inflation yields null, the menu and tab setup below is
        // skipped through the safe calls.
        val head =
            layoutInflater?.inflate(R.layout.complex_head, mBinding.body, false)
        val menuRv: RecyclerView? = head?.findViewById(R.id.menuRv)
        val tab: TabLayout? = head?.findViewById(R.id.tab)
        // Four columns put all four menu entries on one row.
        menuRv?.layoutManager = GridLayoutManager(mContext, 4)
        menuRv?.adapter = mMenuAdapter
        val menuData = arrayListOf(
            HomeMenuItem("本月应季", R.mipmap.ic_month, "seasonal"),
            HomeMenuItem("食疗功效", R.mipmap.ic_effect, "effect"),
            HomeMenuItem("营养排行", R.mipmap.ic_nutrition, "nutrition"),
            HomeMenuItem("能不能吃", R.mipmap.ic_four, "fourProperties")
        )
        mMenuAdapter.setNewInstance(menuData)
        // This list is read from the local table before the request below, and it decides which of
        // the two tab-filling paths wins.
        fruitTypes = VegetableRoomDatabase.get().fruitTypeDao.getFruitTypeList()
        // 分类菜单
        mFruitViewModel.postFruitType(1)
        mFruitViewModel.fruitTypeResult.observe(
            this,
            object : SimpleObserver<List<FruitType>>() {
                override fun onSuccess(resource: Resource<List<FruitType>>?) {
                    super.onSuccess(resource)
                    resource?.data?.let {
                        // Network types only apply when storage had none. For example, with 0
                        // stored rows the tabs are rebuilt from the response and the first type's
                        // products are requested.
                        if (fruitTypes?.isEmpty() == true) {
                            tab?.removeAllTabs()
                            it.forEach { item ->
                                tab?.addTab(
                                    tab.newTab().setText(item.menuName.toString())
                                )
                            }
                            tab?.addOnTabSelectedListener(mListener)
                            // The list is swapped in so that onTabSelected indexes the same list
                            // the tabs now show.
                            fruitTypes = it
                            if (it.isNotEmpty())
                            // 默认第一个
                                mFruitViewModel.postMenuFruit(1, it[0].id.toString())
                        }
                    }
                }

                override fun onError(resource: Resource<List<FruitType>>?) {
                    super.onError(resource)
                }
            }
        )
        mMenuAdapter.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data[position] as HomeMenuItem
            // Position 3 is the "fourProperties" entry, which opens EatActivity. The other three
            // pass the clicked item to EffectActivity.
            if (position == 3)
                EatActivity.start(mContext)
            else
                EffectActivity.start(mContext, data)
        }
        // With no stored types this adds nothing, and the tabs come from the observer instead.
        fruitTypes?.let {
            it.forEach {
                tab?.addTab(
                    tab.newTab().setText(it.menuName.toString())
                )
            }
        }
        tab?.addOnTabSelectedListener(mListener)
        fruitTypes?.let {
            if (it.isNotEmpty()) {
                val id = it[0].id.toString()
                val cachedFruits = fruitDao.onSearchTypeFruit(id.toLong())
                // A null result makes this comparison false, so setRecyclerData(null) runs and
                // leaves the grid empty. Only an empty, non-null list triggers a network request.
                if (cachedFruits?.size == 0) {
                    mFruitViewModel.postMenuFruit(1, it[0].id.toString())
                } else {
                    setRecyclerData(cachedFruits)
                }
            }
        }
        mBinding.complex.layoutManager = GridLayoutManager(mContext, 3)
        mBinding.complex.adapter = mTypeAdapter
        // The header is attached only when inflation produced a view.
        if (head != null) {
            mTypeAdapter.setHeaderView(head)
        }
        mFruitViewModel.menuFruitListResult.observe(
            this,
            object : SimpleObserver<Page<TypeVo>>() {

                override fun onSuccess(resource: Resource<Page<TypeVo>>?) {
                    super.onSuccess(resource)
                    resource?.data?.content?.let {
                        if (it.size > 1) {
                            // compareValues orders a null id before any non-null one, so results
                            // sort ascending by id, matching the order of stored data.
                            it.sortWith(Comparator { o1, o2 -> compareValues(o1?.id, o2?.id) })
                        }
                        // The old items are dropped before the new list is installed, so results
                        // from another tab never mix in.
                        mTypeAdapter.data.clear()
                        mTypeAdapter.setNewInstance(it)
                    }
                }

                override fun onError(resource: Resource<Page<TypeVo>>?) {
                    super.onError(resource)
                }
            }
        )
        mBinding.searchBtn.clickNoRepeat {
            SearchActivity.start(mContext)
        }
        mTypeAdapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as TypeVo
            DetailsActivity.start(mContext, data)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        fruitTypes?.let {
            if (it.isNotEmpty()) {
                // A null tab falls back to index 0. Selecting the third tab, for example, uses
                // fruitTypes[2].id.
                val id = it[tab?.position ?: 0].id.toString()
                val cachedFruits = fruitDao.onSearchTypeFruit(id.toLong())
                if (cachedFruits?.size == 0) {
                    // The response arrives through the menuFruitListResult observer set up in
                    // initView.
                    mFruitViewModel.postMenuFruit(1, id)
                } else {
                    setRecyclerData(cachedFruits)
                }
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }


    /**
     * Converts stored rows into TypeVo. The path and property columns hold JSON text, which is
     * parsed through TypeTokens so that Gson keeps the element types (String and ProductMenuItem).
     */
    fun setRecyclerData(nativeFruit: List<FruitItem>?) {
        val data = ArrayList<TypeVo>()
        val stringListType: Type = object : TypeToken<List<String?>?>() {}.type
        val propertyListType: Type = object : TypeToken<List<ProductMenuItem?>?>() {}.type
        nativeFruit?.forEach {
            val item = TypeVo().apply {
                this.id = it.id
                this.productMenuId = it.productMenuId
                this.productMenuName = it.productMenuName
                this.productName = it.productName
                this.path = GsonUtils.fromJson(it.path, stringListType)
                this.productDes = it.productDes
                this.property = GsonUtils.fromJson(it.property, propertyListType)
                this.status = it.status
                this.createTime = it.createTime
            }
            data.add(item)
        }
        // The sort is ascending by id, the same order the network path produces.
        if (data.size > 1) {
            data.sortBy { it.id }
        }
        mTypeAdapter.data.clear()
        mTypeAdapter.setNewInstance(data)
    }
}
