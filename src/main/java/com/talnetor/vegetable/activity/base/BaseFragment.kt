/*
 * Abstract base for data-bound fragments. onCreateView inflates the binding from getLayoutId, ties
 * it to this fragment's lifecycle, stores the host activity as mContext and then calls initView,
 * so subclasses can use mBinding and mContext there. A subclass opts into EventBus by overriding
 * useEventBus; onCreateView registers it and onDestroyView unregisters it. useRequest links a
 * BaseViewModel's load states to one reused ProgressDialog and to failure tips, and onShowPrompt
 * reconfigures a single PromptDialog instance on each call.
 */
package com.talnetor.vegetable.activity.base

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.talnetor.vegetable.net.RequestFailTip
import com.talnetor.vegetable.net.common.LoadState
import com.talnetor.vegetable.network.response.ApiException
import com.talnetor.vegetable.utils.clickNoRepeat
import com.talnetor.vegetable.widget.dialog.LoadingDialog
import com.talnetor.vegetable.widget.dialog.PromptDialog
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus

abstract class BaseFragment<VB : ViewDataBinding> : Fragment() {

    lateinit var mContext: Context

    abstract fun getLayoutId(): Int

    abstract fun initView()

    /**
     * Inflated on first access with no parent view, so getLayoutId must already return a valid
     * layout when onCreateView first reads mBinding.
     */
    val mBinding: VB by lazy {
        DataBindingUtil.inflate(layoutInflater, getLayoutId(), null, false)
    }

    var mPromptDialog = PromptDialog()
    var mLoadingDialog = LoadingDialog()



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding.executePendingBindings()
        mBinding.lifecycleOwner = this
        // mContext is assigned before initView runs, so initView can use it. With no attached
        // activity, an Exception is thrown and no view is returned.
        activity?.let {
            mContext = it
        } ?: throw Exception("activity 为null")
        initView()
        // The isRegistered check skips a second register call if this fragment is still registered
        // when onCreateView runs again.
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        return mBinding.root
    }

    /**
     * 初始化沉浸式
     * Init immersion bar.
     */
    fun initImmersionBar(isEnable: Boolean = true) {
        ImmersionBar.with(this)
            .keyboardEnable(isEnable)
            .init()
    }

    fun setTitleBar(view: View) {
        ImmersionBar.setTitleBar(this, view)
    }




    /**
     * The same mPromptDialog is reconfigured on every call. Its confirm button dismisses the
     * dialog before running confirmBlock.
     */
    fun onShowPrompt(msg: String, canTouchCancel: Boolean = true, confirmBlock: () -> Unit = {}) {
        mPromptDialog.setCanTouchCancel(canTouchCancel)
        mPromptDialog.setConfirmListener(object :
            PromptDialog.ConfirmHandleListener {
            override fun bindView(v: PromptDialog.PromptModel) {
                v.setMsgText(msg)
                v.promptConfirm.clickNoRepeat {
                    mPromptDialog.dismiss()
                    confirmBlock()
                }
            }
        }).onShow(childFragmentManager.beginTransaction())
    }


    /**
     * For an ApiException the text comes from its apiError message, and for any other throwable
     * msg is shown. The prompt cannot be dismissed by touch.
     */
    fun onShowErrorMsg(throwable: Throwable, msg: String) {
        onShowPrompt(if (throwable is ApiException) throwable.apiError.message.toString() else msg, false)
    }

    protected open fun useEventBus(): Boolean {
        return false
    }

    /**
     * Observed with this fragment as owner. Loading shows the progress dialog, Succeed hides it,
     * and Fail hides it and passes the state to RequestFailTip.
     */
    protected open fun <E : BaseViewModel> useRequest(viewModel: E) {
        viewModel.loadStateLiveData.observe(this) {
            when (it) {
                is LoadState.Loading -> {
                    // 加载状态
                    showProgress()
                }
                is LoadState.Succeed -> hideProgress()
                is LoadState.Fail -> {
                    hideProgress()
                    RequestFailTip.execute(requireContext(), it)
                }
            }
        }

    }


    private var loadingDialog: ProgressDialog? = null

    protected open fun showProgress() {
        showProgress("", "加载中...", true)
    }

    /**
     * The ProgressDialog is built once and then reused. Title, message and cancelable are reset on
     * every call, and show is skipped when the dialog is already visible.
     */
    protected open fun showProgress(title: String, msg: String, isCanCancel: Boolean) {
        if (loadingDialog == null) {
            loadingDialog = ProgressDialog(context)
        }
        loadingDialog?.setTitle(title)
        loadingDialog?.setMessage(msg)
        loadingDialog?.setCancelable(isCanCancel)
        if (loadingDialog?.isShowing == false) {
            loadingDialog?.show()
        }
    }

    protected open fun hideProgress() {
        loadingDialog?.dismiss()
    }


    /**
     * Setting loadingDialog to null after dismissing it makes the next showProgress build a fresh
     * dialog.
     */
    override fun onDestroyView() {
        hideProgress()
        loadingDialog = null
        if (useEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }
}
