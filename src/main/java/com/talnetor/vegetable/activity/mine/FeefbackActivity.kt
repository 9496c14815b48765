/*
 * Feedback screen with a submit button. A tap shows a progress indicator, and after 1200 ms the
 * code hides it, empties the content and phone fields and shows a thank-you toast. Within this
 * handler the entered text is only cleared, never read.
 */
package com.talnetor.vegetable.activity.mine

import android.content.Context
import android.content.Intent
import android.os.Handler
import com.talnetor.vegetable.R
import com.talnetor.vegetable.activity.base.BaseActivity
import com.talnetor.vegetable.databinding.ActivityFeefbackBinding
import com.talnetor.vegetable.net.util.ToastUtils
import com.talnetor.vegetable.utils.clickNoRepeat
import com.gyf.immersionbar.ImmersionBar

class FeefbackActivity : BaseActivity<ActivityFeefbackBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_feefback
    }

    override fun initView() {
        setTitle(title = "意见反馈")
        // Here the toolbar sits in an included layout under the feedback binding, not directly on
        // the root binding as on the about screen.
        ImmersionBar.setTitleBar(this, mBinding.feedback.vegetableToolbar)
        initToolbarNav(mBinding.feedback.vegetableToolbar)
        mBinding.actionBtn.clickNoRepeat {
            showProgress()
            // Handler() binds to the calling thread's looper. Since this runs inside a click
            // listener, that is the main thread, so the delayed block may touch views.
            Handler().postDelayed({
                hideProgress()
                mBinding.content.setText("")
                mBinding.phone.setText("")
                ToastUtils.show("已提交，感谢您的支持，我们会做的更好。")
            }, 1200)
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    FeefbackActivity::class.java
                )
            )
        }
    }
}
