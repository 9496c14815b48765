/*
 * Shows a row of property labels and, below it, a paged list of items for the selected label. On
 * start it asks FruitViewModel for the labels. When they arrive, they are sorted by id, the first
 * becomes propertyId and its items are requested. Tapping a label or loading more requests items
 * again. The item observer replaces or extends the list depending on page, which it shares with
 * the callbacks along with propertyId.
 */
package com.talnetor.vegetable.activity.home

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.talnetor.vegetable.R
import com.talnetor.vegetable.activity.base.BaseActivity
import com.talnetor.vegetable.activity.base.SimpleObserver
import com.talnetor.vegetable.activity.home.adapter.EatAdapter
import com.talnetor.vegetable.activity.home.adapter.FlowLayoutManager
import com.talnetor.vegetable.activity.home.adapter.LabelAdapter
import com.talnetor.vegetable.activity.type.TypeVo
import com.talnetor.vegetable.business.model.PropertyEat
import com.talnetor.vegetable.business.repository.Resource
import com.talnetor.vegetable.databinding.ActivityEatBinding
import com.talnetor.vegetable.network.model.Page
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import kotlin.properties.Delegates

class EatActivity : BaseActivity<ActivityEatBinding>() {
    private var mFruitViewModel by Delegates.notNull<FruitViewModel>()

    private val mLabelAdapter: LabelAdapter by lazy { LabelAdapter() }
    private val mEatAdapter: EatAdapter by lazy { EatAdapter() }

    /**
     * This is the next page to request. It is reset to 1 on each label tap and grows only after a
     * non-empty page arrives, so the result handler can tell a fresh list from an appended one.
     */
    var page = 1
    /**
     * This is the id of the selected label, sent with every item request. It stays empty until the
     * labels load or one is tapped.
     */
    var propertyId = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_eat
    }

    override fun initView() {
        mFruitViewModel = ViewModelProvider(this).get(FruitViewModel::class.java)
        setTitle(title = "能不能吃")
        ImmersionBar.setTitleBar(this, mBinding.eat.vegetableToolbar)
        initToolbarNav(mBinding.eat.vegetableToolbar)
        mBinding.labelRv.layoutManager = FlowLayoutManager()
        mBinding.labelRv.adapter = mLabelAdapter

        mBinding.eatRv.layoutManager = LinearLayoutManager(this)
        mBinding.eatRv.adapter = mEatAdapter

        mFruitViewModel.postPropertyEat()
        mLabelAdapter.setOnItemClickListener { adapter, view, position ->
            //设置选中label样式
            mLabelAdapter.selectPosition = position
            val item = adapter.data[position] as PropertyEat
            propertyId = item.id.toString()
            mLabelAdapter.notifyDataSetChanged()
            // Resetting before the request makes the reply replace the old label's items instead
            // of being appended to them.
            page = 1
            mFruitViewModel.postVegetableEat(page, propertyId)
        }
        mBinding.refreshLayout.setOnMultiListener(object : SimpleMultiListener() {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                super.onLoadMore(refreshLayout)
                // Asks for page, which already points past the last non-empty page loaded. The
                // item observer ends the load-more indicator on both success and error.
                mFruitViewModel.postVegetableEat(page, propertyId)
            }
        })
        mFruitViewModel.propertyEatResult.observe(this, object :
            SimpleObserver<List<PropertyEat>>() {
            override fun onError(resource: Resource<List<PropertyEat>>?) {
                super.onError(resource)

            }

            override fun onSuccess(resource: Resource<List<PropertyEat>>?) {
                super.onSuccess(resource)
                if (!resource?.data.isNullOrEmpty()) {
                    resource?.data.let {
                        it?.let {
                            // The sort runs in place on the received list, so both the label
                            // adapter and it[0] below see ascending ids. The label with the
                            // smallest id becomes the first selection.
                            val list = it as MutableList<PropertyEat>
                            list.sortBy {
                                it.id
                            }
                            mLabelAdapter.setNewInstance(list)
                            propertyId = it[0].id.toString()
                            mFruitViewModel.postVegetableEat(page, propertyId)
                        }
                    }
                }
            }

        })
        mFruitViewModel.vegetableEatResult.observe(this, object :
            SimpleObserver<Page<TypeVo>>() {
            override fun onError(resource: Resource<Page<TypeVo>>?) {
                super.onError(resource)
                mBinding.refreshLayout.finishLoadMore()
            }

            override fun onSuccess(resource: Resource<Page<TypeVo>>?) {
                super.onSuccess(resource)
                mBinding.refreshLayout.finishLoadMore()
                resource?.data?.content?.let { content ->
                    content.sortBy {
                        it.id
                    }
                    if (page == 1) {
                        mEatAdapter.data.clear()
                        mEatAdapter.setNewInstance(content)
                    } else {
                        mEatAdapter.data.addAll(content)
                        mEatAdapter.notifyDataSetChanged()
                    }
                    // An empty page leaves page unchanged, so the next load more asks for the same
                    // page again. Example: page 1 brings 10 items and page becomes 2; a load more
                    // appends page 2 and page becomes 3.
                    if (content.isNotEmpty()) {
                        page++
                    }
                }
            }

        })
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, EatActivity::class.java))
        }
    }
}
