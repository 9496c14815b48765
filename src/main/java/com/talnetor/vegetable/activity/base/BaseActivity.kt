/*
 * Base activity that builds a data-binding layout and wires up shared screen pieces. It sets up
 * the status bar, an optional toolbar and title, an optional ad area and EventBus registration in
 * onCreate, and releases them in onDestroy. Subclasses supply the layout id and initView, and may
 * override showAd, useEventBus or initImmersionBar. A view model's load state drives a progress
 * dialog that is created on first use, while the prompt helpers show messages and request errors.
 */
package com.talnetor.vegetable.activity.base

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.talnetor.vegetable.R
import com.talnetor.vegetable.net.RequestFailTip
import com.talnetor.vegetable.net.common.LoadState
import com.talnetor.vegetable.network.response.ApiException
import com.talnetor.vegetable.utils.clickNoRepeat
import com.talnetor.vegetable.widget.dialog.LoadingDialog
import com.talnetor.vegetable.widget.dialog.PromptDialog
import com.gyf.immersionbar.ImmersionBar
import com.yingyongduoduo.ad.ADControl
import kotlin.properties.Delegates
import org.greenrobot.eventbus.EventBus

/**
 * Activity 基类
 */
abstract class BaseActivity<VB : ViewDataBinding> : AppCompatActivity() {

    //视图控制类
    val mBinding: VB by lazy { DataBindingUtil.setContentView(this, getLayoutId()) }

    //全局上下文
    var mContext: Context by Delegates.notNull()

    var mPromptDialog = PromptDialog()
    var mLoadingDialog = LoadingDialog()

    var savedInstanceState: Bundle? = null

    lateinit var adControl: ADControl

    /**
     * Order matters: mBinding must inflate the layout before any view lookup, and initCommonView
     * runs before initView so a subclass can overwrite the title. adControl is assigned even when
     * showAd() is false, because onDestroy calls destroyView on it unconditionally.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.savedInstanceState = savedInstanceState
        // The first read of the lazy mBinding calls setContentView, so the layout exists from here
        // on.
        mBinding.lifecycleOwner = this
        // 设置全局 context 对象
        mContext = this
        //设置状态栏
        initImmersionBar()

        initCommonView()
        //初始化视图
        initView()
        adControl = ADControl()
        if (showAd()) {
            initAd()
        }
        // The isRegistered check keeps the same instance from being registered twice.
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    private fun initAd(){
        // When the layout has no adLayout, findViewById returns null and no ad is shown.
        val adLayout = findViewById<LinearLayout>(R.id.adLayout)
        adLayout?.let {
            adControl.showAd(it,this)
        }
    }

    //初始化沉浸式
    open fun initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init()
    }
    private fun initCommonView() {
        // Layouts without these ids get null back, and the ?. calls below then do nothing.
        val toolbar = mBinding.root.findViewById<Toolbar>(R.id.vegetable_toolbar)
        val title = mBinding.root.findViewById<TextView>(R.id.title)
        // getTitle() is the activity's own title, such as its manifest label, until it is changed.
        title?.text = getTitle()
        toolbar?.apply {
            initToolbarNav(this)
            ImmersionBar.setTitleBar(this@BaseActivity, this)
        }
    }

    /**
     * 该页面布局XML的布局ID
     */
    abstract fun getLayoutId(): Int

    /**
     * 初始化根布局
     */
    abstract fun initView()

    protected open fun showAd():Boolean{ return  true }

    protected open fun useEventBus(): Boolean { return false }

    fun initToolbarNav(toolbar: Toolbar, isWhite: Boolean = false, confirmBlock: () -> Unit = {}) {
        toolbar.setNavigationIcon(
            if (isWhite) R.mipmap.ic_back_white else R.mipmap.ic_back_black)
        // confirmBlock runs after onBackPressed, so it still runs while the activity is finishing.
        toolbar.setNavigationOnClickListener {
            onBackPressed()
            confirmBlock()
        }
    }
    /**
     * A resStrId of 0 means the literal text is used. For example, setTitle(title = "Cart") shows
     * "Cart", while setTitle(R.string.x) ignores title.
     */
    protected fun setTitle(resStrId: Int = 0, title: String = "") {
        val view = mBinding.root.findViewById<TextView>(R.id.title)
        if (resStrId == 0) view?.text = title
        else view?.text = getString(resStrId)
    }
    /**
     * Only false-to-white is handled; passing false leaves the current color as it is.
     */
    protected fun setTitleColor(isColor: Boolean = false) {
        val title = mBinding.root.findViewById<TextView>(R.id.title)
        if (isColor) {
            title?.setTextColor(ContextCompat.getColor(this, R.color.white))
        }
    }
    /** 弹出提示框 */
    fun onShowPrompt(msg: String, canTouchCancel: Boolean = true,confirmBlock: () -> Unit = {}) {
        // The one mPromptDialog is reused, so each call replaces its cancel flag and confirm
        // listener.
        mPromptDialog.setCanTouchCancel(canTouchCancel)
        mPromptDialog.setConfirmListener(object :PromptDialog.ConfirmHandleListener{
            override fun bindView(v: PromptDialog.PromptModel) {
                v.setMsgText(msg)
                v.promptConfirm.clickNoRepeat {
                    // The dialog is dismissed before confirmBlock runs.
                    mPromptDialog.dismiss()
                    confirmBlock()
                }
            }
        }).onShow(supportFragmentManager.beginTransaction())
    }
    /** 请求错误统一处理 */
    fun onShowErrorMsg(throwable: Throwable,msg: String) {
        // An ApiException's message replaces the fallback msg, and the prompt cannot be cancelled
        // by touch.
        val errorMsg = if (throwable is ApiException) throwable.apiError.message.toString() else msg
        onShowPrompt(errorMsg,false)
    }
    /**
     * 注册 请求 监听与显示
     */
    protected open fun <E : BaseViewModel> useRequest(viewModel: E) {
        // Observing with this activity as owner stops updates once it is destroyed.
        viewModel.loadStateLiveData.observe(this) { loadState ->
            when (loadState) {
                is LoadState.Loading -> showProgress()
                is LoadState.Succeed -> hideProgress()
                is LoadState.Fail -> {
                    hideProgress()
                    RequestFailTip.execute(mContext, loadState)
                }
            }
        }
    }

    protected open fun showProgress() {
        showProgress("", "加载中...", true)
    }

    protected open fun showProgress(title: String, msg: String, isCanCancel: Boolean) {
        // The dialog is created once and reused; repeated Loading states only update its text, and
        // show() runs only when it is not already visible.
        if (loadingDialog == null) {
            loadingDialog = ProgressDialog(this)
        }
        loadingDialog!!.setTitle(title)
        loadingDialog!!.setMessage(msg)
        loadingDialog!!.setCancelable(isCanCancel)
        if (!loadingDialog!!.isShowing)
            loadingDialog!!.show()
    }

    protected open fun hideProgress() {
        loadingDialog?.dismiss()
    }

    /**
     * This is the dialog that showProgress and hideProgress use.
     */
    private var loadingDialog: ProgressDialog? = null

    override fun onDestroy() {
        // The dialog is dismissed and its reference dropped so it does not outlive the window.
        hideProgress()
        loadingDialog = null
        adControl.destroyView()
        if (useEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }
}
