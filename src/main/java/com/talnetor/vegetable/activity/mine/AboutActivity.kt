/*
 * Shows the about screen. It sets the title, fits the toolbar under the status bar with
 * ImmersionBar, wires the toolbar's back navigation and shows the app's launcher icon.
 */
package com.talnetor.vegetable.activity.mine

import android.content.Context
import android.content.Intent
import com.talnetor.vegetable.R
import com.talnetor.vegetable.activity.base.BaseActivity
import com.talnetor.vegetable.databinding.ActivityAboutBinding
import com.talnetor.vegetable.net.util.PublicUtil
import com.gyf.immersionbar.ImmersionBar

class AboutActivity : BaseActivity<ActivityAboutBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_about
    }

    override fun initView() {
        setTitle(title = "关于我们")
        ImmersionBar.setTitleBar(this, mBinding.vegetableToolbar)
        initToolbarNav(mBinding.vegetableToolbar)
        // The icon is the resource id taken from the application info that PublicUtil returns, so
        // it follows whatever icon the app is built with.
        mBinding.ivIcon.setImageResource(PublicUtil.getAppInfo().applicationInfo.icon)
    }

    companion object {
        /**
         * Callers such as MineFragment open this screen through this helper instead of building
         * the Intent themselves.
         */
        fun start(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    AboutActivity::class.java
                )
            )
        }
    }
}
