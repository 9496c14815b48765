/*
 * Data-bound fragment base that builds its view in onCreateView the same way BaseFragment does,
 * but defers initView until the first onResume after each view creation. The isLoaded flag limits
 * initView to one call per view, and onDestroyView resets it so that a recreated view is
 * initialized again.
 */
package com.talnetor.vegetable.activity.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar

abstract class LazyLoadFragment<VB : ViewDataBinding> : Fragment() {

    lateinit var mContext: Context

    abstract fun getLayoutId(): Int

    abstract fun initView()

    val mBinding: VB by lazy {
        DataBindingUtil.inflate(layoutInflater, getLayoutId(), null, false)
    }

    private var isLoaded = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding.executePendingBindings()
        mBinding.lifecycleOwner = this
        activity?.let {
            mContext = it
        } ?: throw Exception("activity 为null")

        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Later resumes of the same view skip initView.
        if (!isLoaded) {
            initView()
            isLoaded = true
        }
    }

    /**
     * 初始化沉浸式
     * Init immersion bar.
     */
    fun initImmersionBar(isEnable: Boolean? = true) {
        // isEnable is nullable, but the !! makes a null argument throw.
        ImmersionBar.with(this)
            .keyboardEnable(isEnable!!)
            .init()
    }

    fun setTitleBar(view: View) {
        ImmersionBar.setTitleBar(this, view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isLoaded = false
    }

}
