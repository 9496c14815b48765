/*
 * Shows one vegetable's detail screen. It starts from the TypeVo passed in the intent, asks
 * FruitViewModel for fresh details, and its observer replaces detailsItem and reruns initData to
 * rebind the views. Pulling the refresh header and scrolling the content both move the parallax
 * image and fade the toolbar, and they share mOffset and mScrollY to do it. Three tabs load local
 * asset HTML pages whose names come from the product name and a per-tab suffix.
 */
package com.talnetor.vegetable.activity.details

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.talnetor.vegetable.R
import com.talnetor.vegetable.activity.base.BaseActivity
import com.talnetor.vegetable.activity.base.SimpleObserver
import com.talnetor.vegetable.activity.home.FruitViewModel
import com.talnetor.vegetable.activity.home.adapter.FlowLayoutManager
import com.talnetor.vegetable.activity.type.TypeVo
import com.talnetor.vegetable.business.model.ProductMenuItem
import com.talnetor.vegetable.business.repository.Resource
import com.talnetor.vegetable.databinding.ActivityDetailsBinding
import com.talnetor.vegetable.utils.Constant
import com.talnetor.vegetable.utils.loadImgUrlBg
import com.talnetor.vegetable.utils.clickNoRepeat
import com.talnetor.vegetable.utils.invisible
import com.talnetor.vegetable.utils.visible
import com.talnetor.vegetable.widget.dialog.CustomFullScreenPopup
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import com.scwang.smart.refresh.layout.util.SmartUtil
import kotlin.properties.Delegates

/**
 * @Description: 蔬菜详情
 */
class DetailsActivity : BaseActivity<ActivityDetailsBinding>() {

    /**
     * Adapter for the effect tags, which are laid out by FlowLayoutManager.
     */
    private val mEffectAdapter: EffectAdapter by lazy {
        EffectAdapter()
    }
    /**
     * Assigned at the start of initView; reading it before that throws.
     */
    private var mFruitViewModel: FruitViewModel by Delegates.notNull()
    /**
     * Half of the refresh header's pull offset; the parallax image's position is mOffset minus
     * mScrollY.
     */
    private var mOffset: Int = 0
    /**
     * Starts as the item from the intent, then is replaced by each successful details response
     * that carries data.
     */
    var detailsItem: TypeVo? = null
    private val mNutritionAdapter: NutritionAdapter by lazy {
        NutritionAdapter()
    }
    /**
     * Set by initData; the more1 popup opens only once this is non-null.
     */
    var nutrition: List<ProductMenuItem>? = null
    /**
     * Scroll distance capped at the 170dp fade height, so dragging the header and scrolling can
     * both move the image without undoing each other.
     */
    private var mScrollY = 0


    companion object {
        /**
         * initView reads this extra back with getSerializableExtra under the same key, so callers
         * must open the screen through here.
         */
        fun start(context: Context, type: TypeVo) {
            val intent = Intent(context, DetailsActivity::class.java)
            intent.putExtra(Constant.PWD_TYPE, type)

            context.startActivity(intent)
        }
    }

    override fun getLayoutId() = R.layout.activity_details

    override fun initView() {
        mFruitViewModel = ViewModelProvider(this).get(FruitViewModel::class.java)
        // This is a non-null cast, so starting the activity without this extra throws here.
        detailsItem = intent.getSerializableExtra(Constant.PWD_TYPE) as TypeVo

        ImmersionBar.setTitleBar(this, mBinding.vegetableToolbar)
        initToolbarNav(mBinding.vegetableToolbar)

        with(mBinding.curative){
            layoutManager = FlowLayoutManager()
            adapter = mEffectAdapter
        }
        mBinding.nutritionRv.layoutManager = GridLayoutManager(this, 3)
        mBinding.nutritionRv.adapter = mNutritionAdapter
        mBinding.actionBtn.clickNoRepeat {
            val share_intent = Intent()
            share_intent.action = Intent.ACTION_SEND
            share_intent.type = "text/plain"

            share_intent.putExtra(Intent.EXTRA_TEXT, "推荐一款神器APP：戳我了解详情：http://app.meizu.com/apps/public/detail?package_name=com.talnetor.fruit")

            startActivity(Intent.createChooser(share_intent, "推荐一款神器APP：戳我了解详情：http://app.meizu.com/apps/public/detail?package_name=com.talnetor.fruit"))
        }

        // A pull-to-refresh repeats the details request; the observer below ends the refresh on
        // success and on error.
        mBinding.refreshLayout.setOnMultiListener(object : SimpleMultiListener() {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                detailsItem?.let {
                    mFruitViewModel.postFruitDetails(it.id)
                }
            }

            override fun onHeaderMoving(header: RefreshHeader, isDragging: Boolean, percent: Float, offset: Int, headerHeight: Int, maxDragHeight: Int) {
                // Example: a header offset of 120 gives mOffset 60, so with mScrollY 0 the image
                // shifts down 60px. The toolbar reaches alpha 0 once percent hits 1.
                mOffset = offset / 2
                mBinding.parallax.translationY = (mOffset - mScrollY).toFloat()
                mBinding.vegetableToolbar.alpha = 1 - Math.min(percent, 1f)
            }
        })

        mBinding.more1.clickNoRepeat {
            nutrition?.let {
                XPopup.Builder(this)
                    .isLightStatusBar(true)
                    .autoOpenSoftInput(false)

                    .asCustom(CustomFullScreenPopup(this, it))
                    .show()
            }

        }

        //标题栏随着滑动逐渐渐变
        mBinding.scrollView.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            // The toolbar goes from transparent to opaque over this scroll distance.
            private val h = SmartUtil.dp2px(170f)
            // Clearing the alpha byte keeps only RGB, so the scroll-based alpha can be ORed into
            // the top byte.
            private val color = ContextCompat.getColor(applicationContext, R.color.colorPrimary) and 0x00ffffff
            // Once the previous position has reached h, the listener stops updating, and the
            // toolbar stays at the alpha it had at that point.
            private var lastScrollY = 0
            override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY1: Int, oldScrollX: Int, oldScrollY: Int) {
                var scrollY = scrollY1
                if (lastScrollY < h) {
                    scrollY = Math.min(h, scrollY)
                    mScrollY = if (scrollY > h) h else scrollY
                    // Example: mScrollY of h/2 gives alpha 127 (half opaque), and mScrollY of h
                    // gives 255.
                    mBinding.vegetableToolbar.setBackgroundColor(color or ((mScrollY * 255 / h) shl 24))
                    mBinding.parallax.translationY = (mOffset - mScrollY).toFloat()
                }
                lastScrollY = scrollY
            }
        })

        // The intent's item is drawn at once so the screen isn't blank, and the fetched details
        // redraw it when they arrive.
        initData()
        detailsItem?.let {
            mFruitViewModel.postFruitDetails(it.id)
        }

        mFruitViewModel.fruitDetailsResult.observe(this, object : SimpleObserver<TypeVo>() {
            override fun onSuccess(resource: Resource<TypeVo>?) {
                super.onSuccess(resource)
                // Ends the spinner both for a user pull and for the first request, since both
                // report through this observer.
                mBinding.refreshLayout.finishRefresh()
                resource?.let {
                    val data = it.data
                    // A response without data leaves the item already on screen.
                    if (data != null) {
                        detailsItem = data
                        initData()
                    }
                }
            }

            override fun onError(resource: Resource<TypeVo>) {
                super.onError(resource)
                mBinding.refreshLayout.finishRefresh()

            }
        })
    }


    var sampleHtml = getHtmlData("<p>多年生草本，高10-40厘米。茎低于叶或近相等，密被开。展黄色柔毛。叶三出，小叶具短柄，质地较厚，倒卵形或菱形，稀几圆形，长3-7厘米，宽2-6厘米，顶端圆钝，基部阔楔形，侧生小叶基部偏斜，边缘具缺刻状锯齿，锯齿极尖，上面深绿色，几无毛，下面淡白绿色，疏生毛，沿脉较密；叶柄长2-10厘米，密被开展黄色柔毛。</p><img src=\'https://images.example/social_app%2Ftopic%2F%E8%92%99%E7%89%88%E7%BB%84%201444.png\'>")

    /**
     * Wraps a body fragment in a page whose viewport and style scale images to the full width with
     * rounded corners.
     */
    private fun getHtmlData(bodyHTML: String): String {
        val head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:100%; height:auto;margin:10px 0px;border-radius: 8px;};img{margin:0px;}</style></head><body>"
        val end = "</body></html>"
        return head + bodyHTML + end
    }

    /**
     * Runs once on open and again after each successful response, so each call rebinds every view
     * and click listener from detailsItem.
     */
    fun initData() {
        // Kotlin's toString on a null receiver yields "null", which shows as text when the item or
        // field is missing.
        mBinding.name.text = detailsItem?.productName.toString()
        mBinding.type.text = detailsItem?.productMenuName.toString()
        detailsItem?.let {
            // Only the first path entry is used, as the header image.
            if (it.path?.isNotEmpty() == true && it.path!!.size > 0) {
                mBinding.parallax.loadImgUrlBg(Constant.getPhoto(it.path!![0]))
            }
        }
        // Every refresh shows the introduction page and highlights its tab.
        onSelectTab(1)
        // The property entries are split by their type string into groups for season, effect,
        // nutrition and taste.
        val seasonal = detailsItem?.property?.filter {
            it.type == "seasonal"
        }
        val curative = detailsItem?.property?.filter {
            it.type == "effect"
        }
        nutrition = detailsItem?.property?.filter {
            it.type == "nutrition"
        }
        val taste = detailsItem?.property?.filter {
            it.type == "fourProperties" || it.type == "fiveTastes"
        }

        // Joins the names with "、" and then drops the trailing separator; "A、B、" becomes "A、B",
        // and no entries leaves an empty string.
        var season = ""
        seasonal?.forEach {
            season += it.menuName + "、"
        }
        mBinding.month.text = if (season != "") season.substring(0, season.length - 1) else season
        LogUtils.d("详情=${detailsItem?.productDes}," + seasonal)
        // An empty list leaves the adapter's previous entries in place.
        curative?.run {
            if (this.isNotEmpty()) {
                mEffectAdapter.data.clear()
                mEffectAdapter.setNewInstance(this as MutableList<ProductMenuItem>)
            }
        }
        nutrition?.run {
            if (this.isNotEmpty()) {
                mNutritionAdapter.data.clear()
                mNutritionAdapter.setNewInstance(this as MutableList<ProductMenuItem>)
            }
        }
        // Each initData call sets these tab listeners again, replacing the earlier ones.
        mBinding.selectOne.clickNoRepeat {
            onSelectTab(1)
        }
        mBinding.selectTwo.clickNoRepeat {
            onSelectTab(2)
        }
        mBinding.selectThree.clickNoRepeat {
            onSelectTab(3)
        }

    }

    /**
     * Greys out all three tabs and hides their indicators, then highlights the chosen tab and
     * loads its page; a position outside 1 to 3 leaves every tab grey and loads nothing.
     */
    fun onSelectTab(position: Int) {
        mBinding.name1.setTextColor(ContextCompat.getColor(this, R.color.color_999999))
        mBinding.name2.setTextColor(ContextCompat.getColor(this, R.color.color_999999))
        mBinding.name3.setTextColor(ContextCompat.getColor(this, R.color.color_999999))
        mBinding.iconOne.invisible()
        mBinding.iconTwo.invisible()
        mBinding.iconThree.invisible()
        when (position) {
            1 -> {
                mBinding.name1.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
                mBinding.iconOne.visible()
                mBinding.htmlContent.loadUrl(getWebUrl(position))
            }
            2 -> {
                mBinding.name2.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
                mBinding.iconTwo.visible()
                mBinding.htmlContent.loadUrl(getWebUrl(position))
            }
            3 -> {
                mBinding.name3.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
                mBinding.iconThree.visible()
                mBinding.htmlContent.loadUrl(getWebUrl(position))
            }
        }
    }

    /**
     * 1介绍、2吃法、3挑选，其他返回空串
     */
    fun getWebUrl(type: Int): String {
        var result = ""
        when (type) {
            1 -> {
                result = "_introduce.html"
            }
            2 -> {
                result = "_eat.html"
            }
            3 -> {
                result = "_select.html"
            }
            else -> {
                return ""
            }
        }
        return "file:///android_asset/web/${detailsItem?.productName}${result}"
    }

}
