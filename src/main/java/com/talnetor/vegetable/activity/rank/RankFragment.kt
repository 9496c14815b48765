/*
 * Shows the hot ranking list with pull-to-refresh and load-more paging. Both gestures call
 * FruitViewModel.postFruitRank with the shared page counter, and results come back through the
 * fruitRankResult observer. That observer replaces the list when page is 1 and appends otherwise,
 * then advances page only when the returned content is non-empty. Tapping a row opens
 * DetailsActivity with the tapped TypeVo.
 */
package com.talnetor.vegetable.activity.rank

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.talnetor.vegetable.R
import com.talnetor.vegetable.activity.base.BaseFragment
import com.talnetor.vegetable.activity.base.SimpleObserver
import com.talnetor.vegetable.activity.details.DetailsActivity
import com.talnetor.vegetable.activity.home.FruitViewModel
import com.talnetor.vegetable.activity.type.TypeVo
import com.talnetor.vegetable.business.repository.Resource
import com.talnetor.vegetable.databinding.FragmentRankBinding
import com.talnetor.vegetable.network.model.Page
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener

/**
 *@Description 热门
 **/
class RankFragment : BaseFragment<FragmentRankBinding>() {
    private val mHotAdapter: HotAdapter by lazy { HotAdapter() }
    private lateinit var mFruitViewModel: FruitViewModel
    /**
     * Page to request next. It starts at 1 and is reset to 1 by refresh. It is incremented only
     * after a successful non-empty result, so a failed or empty load-more asks for the same page
     * again.
     */
    private var page: Int = 1

    override fun getLayoutId(): Int = R.layout.fragment_rank

    override fun initView() {
        mFruitViewModel =
            ViewModelProvider(this).get(FruitViewModel::class.java)

        setTitleBar(mBinding.type.vegetableToolbar)
        mBinding.type.title.text = "热榜"
        mBinding.hotRv.layoutManager = LinearLayoutManager(mContext)
        mBinding.hotRv.adapter = mHotAdapter
        mBinding.refreshLayout.autoRefresh()

        //刷新
        mBinding.refreshLayout.setOnMultiListener(object : SimpleMultiListener() {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                //页码从1开始
                page = 1
                mFruitViewModel.postFruitRank(page)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                //加载当前页码
                mFruitViewModel.postFruitRank(page)
            }
        })

        // Observed with this fragment as lifecycle owner, so results are delivered only while the
        // fragment is active.
        mFruitViewModel.fruitRankResult.observe(this, object : SimpleObserver<Page<TypeVo>>() {

            // Both finish calls run whichever gesture started the request, so the active indicator
            // always stops; page is left unchanged on error.
            override fun onError(resource: Resource<Page<TypeVo>>?) {
                super.onError(resource)
                mBinding.refreshLayout.finishRefresh()
                mBinding.refreshLayout.finishLoadMore()
            }

            override fun onSuccess(resource: Resource<Page<TypeVo>>?) {
                super.onSuccess(resource)
                mBinding.refreshLayout.finishRefresh()
                mBinding.refreshLayout.finishLoadMore()
                if (resource != null) {
                    if (null != resource.data) {
                        val mData = resource.data.content
                        if (null != mData) {
                            // Page 1 means the request came from a refresh, or no non-empty page
                            // has loaded yet, so old rows are dropped instead of kept.
                            if (page == 1) {
                                //刷新
                                mHotAdapter.data.clear()
                                mHotAdapter.setNewInstance(mData)
                            } else {
                                //加载更多
                                mHotAdapter.data.addAll(mData)
                                mHotAdapter.notifyDataSetChanged()
                            }

                            // After a page 1 result with 20 items, page becomes 2 and the next
                            // load-more requests page 2. An empty result leaves page where it is.
                            if (mData.size > 0) page++
                        }
                    }
                }
            }

        })

        // The position comes from the adapter's own data list, so it indexes the same TypeVo that
        // was bound to the row.
        mHotAdapter.setOnItemClickListener { adapter, _, position ->
            DetailsActivity.start(mContext, adapter.data[position] as TypeVo)
        }
    }
}
