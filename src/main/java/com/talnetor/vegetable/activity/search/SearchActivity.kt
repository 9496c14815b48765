/*
 * Drives a product search screen with two result sources and a stored history. Each edit of the
 * input field queries the local Room fruit table and shows those rows at once. The search button
 * or a history tap sends the trimmed query through FruitViewModel, and its searchResult then
 * replaces the list. Queries are saved through HistorySearchDao when the remote search returns
 * rows or a result is opened. The history panel is hidden whenever results are shown and shown
 * again by the clear button.
 */
package com.talnetor.vegetable.activity.search

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.talnetor.vegetable.R
import com.talnetor.vegetable.activity.base.BaseActivity
import com.talnetor.vegetable.activity.base.SimpleObserver
import com.talnetor.vegetable.activity.details.DetailsActivity
import com.talnetor.vegetable.activity.home.FruitViewModel
import com.talnetor.vegetable.activity.home.adapter.FlowLayoutManager
import com.talnetor.vegetable.activity.type.TypeVo
import com.talnetor.vegetable.business.model.ProductMenuItem
import com.talnetor.vegetable.business.repository.Resource
import com.talnetor.vegetable.databinding.ActivitySearchBinding
import com.talnetor.vegetable.room.VegetableRoomDatabase
import com.talnetor.vegetable.room.dao.FruitItemDao
import com.talnetor.vegetable.room.dao.HistorySearchDao
import com.talnetor.vegetable.room.table.HistorySearch
import com.talnetor.vegetable.utils.clickNoRepeat
import com.talnetor.vegetable.utils.gone
import com.talnetor.vegetable.utils.visible
import com.gyf.immersionbar.ImmersionBar
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlin.properties.Delegates

class SearchActivity : BaseActivity<ActivitySearchBinding>(), TextWatcher {
    /**
     * Assigned in initView; the notNull delegate throws IllegalStateException if it is read before
     * then.
     */
    private var mFruitViewModel: FruitViewModel by Delegates.notNull()

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SearchActivity::class.java))
        }
    }

    private val mHistoryAdapter by lazy { HistoryAdapter() }
    private val mSearchAdapter by lazy { SearchAdapter() }
    /**
     * Trimmed query from the last onSearch call; the result observer reads it to decide what to
     * save, so it must be set before postSearchFruit runs.
     */
    private var input = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_search
    }

    override fun initView() {
        mFruitViewModel = ViewModelProvider(this).get(FruitViewModel::class.java)
        setTitle(title = "搜索")
        ImmersionBar.setTitleBar(this, mBinding.search.vegetableToolbar)
        initToolbarNav(mBinding.search.vegetableToolbar)

        KeyboardUtils.showSoftInput(mBinding.input)
        val historyList = dao.getHistoryList()
        mBinding.historyRv.layoutManager = FlowLayoutManager()
        mBinding.historyRv.adapter = mHistoryAdapter
        mBinding.searchRv.layoutManager = LinearLayoutManager(this)
        mBinding.searchRv.adapter = mSearchAdapter
        mHistoryAdapter.setNewInstance(historyList as MutableList<HistorySearch>)

        mBinding.input.addTextChangedListener(this)
        mHistoryAdapter.setOnItemClickListener { adapter, _, position ->
            val search = adapter.data[position] as HistorySearch
            // setText fires afterTextChanged, so the local matches appear before onSearch asks the
            // view model for remote ones.
            mBinding.input.setText(search.content.toString())
            onSearch()
        }

        mBinding.clearBtn.clickNoRepeat {
            // Clearing the text runs afterTextChanged first, which fills the list and hides the
            // history; the lines after it undo that by emptying the list and showing the reloaded
            // history.
            mBinding.input.setText("")
            mSearchAdapter.data.clear()
            mSearchAdapter.notifyDataSetChanged()
            mBinding.historyBody.visible()
            mHistoryAdapter.setNewInstance(dao.getHistoryList() as MutableList<HistorySearch>)
        }
        mBinding.clearHistory.clickNoRepeat {
            dao.deleteAll()
            // The adapter is emptied by hand because its list is not reloaded from the DAO after
            // deleteAll.
            mHistoryAdapter.data.clear()
            mHistoryAdapter.notifyDataSetChanged()
        }
        mBinding.searchBtn.clickNoRepeat {
            onSearch()
        }
        mSearchAdapter.setOnItemClickListener { adapter, _, position ->
            KeyboardUtils.hideSoftInput(this)
            val vo = adapter.data[position] as TypeVo
            DetailsActivity.start(this, vo)
            // Opening a result also records the current field text, subject to the same empty and
            // duplicate checks.
            insertHistory(mBinding.input.text.toString())
        }

        mFruitViewModel.searchResult.observe(this, object : SimpleObserver<List<TypeVo>>() {
            override fun onError(resource: Resource<List<TypeVo>>?) {
                super.onError(resource)
            }

            override fun onSuccess(resource: Resource<List<TypeVo>>?) {
                super.onSuccess(resource)

                // A null resource or null data leaves the current list as it is; an empty list
                // still clears it below, without saving history.
                val data = resource?.data ?: return

                // Only remember queries that produced results
                if (data.isNotEmpty()) {
                    insertHistory(input)
                }

                mSearchAdapter.data.clear()
                mSearchAdapter.setNewInstance(data as MutableList<TypeVo>)
                mBinding.historyBody.gone()
            }
        })
    }

    private val dao: HistorySearchDao = VegetableRoomDatabase.get().historySearchDao

    /**
     * Adds the query only when getByHistory finds no matching row, so searching "kale" twice
     * stores it once; empty text is ignored.
     */
    private fun insertHistory(input: String) {
        if (input.isEmpty())
            return
        val byHistory = dao.getByHistory(input)
        val value = HistorySearch()
        value.content = input
        if (byHistory == null) {
            dao.insertHistorySearch(value)
        }
    }


    override fun onBackPressed() {
        super.onBackPressed()
        KeyboardUtils.hideSoftInput(this)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // A null sequence does not count as empty here, so the clear button is shown.
        if (s?.isEmpty() == true) {
            mBinding.clearBtn.gone()
        } else {
            mBinding.clearBtn.visible()
        }

    }

    private val fruitDao: FruitItemDao = VegetableRoomDatabase.get().fruitItemDao

    override fun afterTextChanged(s: Editable?) {
        // Runs on every edit, including the empty text set by the clear button; each row's JSON
        // path and property strings are parsed into lists for its TypeVo.
        val result = fruitDao.onSearchFruit(s.toString())
        val list = ArrayList<TypeVo>()
        val stringListType: Type = object : TypeToken<List<String>>() {}.type
        val propertyListType: Type = object : TypeToken<List<ProductMenuItem>>() {}.type
        result?.forEach {
            val vo = TypeVo()
            vo.id = it.id
            vo.productMenuId = it.productMenuId
            vo.productMenuName = it.productMenuName
            vo.productName = it.productName
            vo.path = GsonUtils.fromJson(it.path, stringListType)
            vo.productDes = it.productDes
            vo.property = GsonUtils.fromJson(it.property, propertyListType)
            vo.status = it.status
            vo.createTime = it.createTime
            list.add(vo)
        }
        mSearchAdapter.data.clear()
        mSearchAdapter.setNewInstance(list)
        mBinding.historyBody.gone()
    }

    fun onSearch() {
        // Trimmed, so " kale " and "kale" post the same query; whitespace-only input returns here
        // without posting or hiding the keyboard.
        input = mBinding.input.text.toString().trim()
        if(input.isEmpty())
            return
        mFruitViewModel.postSearchFruit(input)
        KeyboardUtils.hideSoftInput(this)
    }
}
