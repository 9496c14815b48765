/*
 * Registration screen that checks the entered username and password locally and then submits them
 * through LoginViewModel. When LoginViewModel's registerLiveData emits, the credentials go back to
 * the caller as the activity result and the screen closes. It also watches AuthViewModel's
 * register, reset and send-code results, showing or dismissing the loading dialog and prompts. A
 * successful send-code starts a 59 delay on SplashViewModel. initView must assign both notNull
 * view models before it registers the observers that read them.
 */
package com.talnetor.vegetable.activity.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.talnetor.vegetable.R
import com.talnetor.vegetable.activity.base.BaseActivity
import com.talnetor.vegetable.activity.base.SimpleObserver
import com.talnetor.vegetable.activity.splash.SplashViewModel
import com.talnetor.vegetable.business.repository.Resource
import com.talnetor.vegetable.databinding.ActivityRegisterBinding
import com.talnetor.vegetable.net.util.ToastUtils
import com.talnetor.vegetable.network.model.LoginResult
import com.talnetor.vegetable.utils.Constant
import com.talnetor.vegetable.utils.clickNoRepeat
import com.gyf.immersionbar.ImmersionBar
import java.util.regex.Pattern
import kotlin.properties.Delegates

class RegisterActivity : BaseActivity<ActivityRegisterBinding>() {

    companion object {
        /**
         * The type string is stored under Constant.PWD_TYPE. initView treats only an exact
         * "Register" as registration; any other value, or none, gets the alternate title and
         * button text.
         */
        fun start(context: Context, type: String) {
            val intent = Intent(context, RegisterActivity::class.java)
            intent.putExtra(Constant.PWD_TYPE, type)
            context.startActivity(intent)
        }
    }

    /**
     * Delegates.notNull throws on any read before initView assigns it, so nothing may use these
     * two properties earlier.
     */
    private var mViewModel: AuthViewModel by Delegates.notNull()
    private var mSplashModel: SplashViewModel by Delegates.notNull()
    private val viewModel: LoginViewModel by viewModels()

    /**
     * The checks run in order and the first failure shows a toast and returns without submitting.
     * For example, a username of length 2 is rejected, length 11 passes, and a password of length
     * 5 or 17 is rejected.
     */
    private fun register() {
        val phone = mBinding.phone.text.toString()
        val pwd = mBinding.pwd.text.toString()
        val pwdConfirm = mBinding.pwdConfirm.text.toString()
        if (phone.length < 3 || phone.length > 11) {
            ToastUtils.show("请输入3-11位的用户名")
            return
        }
        if (pwd.length < 6 || pwd.length > 16) {
            ToastUtils.show("请输入6-16位的密码")
            return
        }
        if (hasSpecialCharacter(pwd)) {
            ToastUtils.show("密码只能输入字母和数字")
            return
        }
        if (pwd != pwdConfirm) {
            ToastUtils.show("两次输入的密码不一致")
            return
        }
        viewModel.register(phone, pwd)
    }

    /**
     * A new Pattern is compiled on every call. find() returns true as soon as any one character of
     * str falls in the class, which lists ASCII and full-width punctuation. So "abc123" gives
     * false and "abc#1" gives true.
     */
    private fun hasSpecialCharacter(str: String): Boolean {
        val tmp = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]"
        val p = Pattern.compile(tmp)
        val m = p.matcher(str)
        return m.find()
    }

    override fun initView() {
        // These are assigned before the observers below are created, because those observers read
        // mSplashModel and the notNull delegates would otherwise throw.
        mViewModel = ViewModelProvider(this)[AuthViewModel::class.java]
        mSplashModel = ViewModelProvider(this)[SplashViewModel::class.java]
        val pwdType = intent.getStringExtra(Constant.PWD_TYPE)
        setTitle(title = if (pwdType == "Register") "注册账号" else "忘记密码")
        mBinding.actionBtn.text = if (pwdType == "Register") "注册" else "确定"
        ImmersionBar.setTitleBar(this, mBinding.register.vegetableToolbar)
        initToolbarNav(mBinding.register.vegetableToolbar)
        mBinding.register.vegetableToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.translation))

        // Loading shows the dialog, and both error and success dismiss it. The success prompt
        // calls finish() from its callback, so the screen closes only after the prompt's callback
        // runs.
        mViewModel.getRegisterResult().observe(this, object : SimpleObserver<LoginResult>() {
            override fun onLoading(resource: Resource<LoginResult>) {
                super.onLoading(resource)
                mLoadingDialog?.onShow(supportFragmentManager.beginTransaction())
            }

            override fun onError(resource: Resource<LoginResult>?) {
                super.onError(resource)
                mLoadingDialog?.dismiss()
                // An error message appears only when the Resource carries a throwable; a null
                // resource or throwable just dismisses the dialog.
                resource?.throwable?.let { onShowErrorMsg(it, "注册失败") }
            }

            override fun onSuccess(resource: Resource<LoginResult>) {
                super.onSuccess(resource)
                mLoadingDialog?.dismiss()
                onShowPrompt("注册成功", false) {
                    finish()
                }
            }
        })

        mViewModel.getResetResult().observe(this, object : SimpleObserver<String>() {
            override fun onLoading(resource: Resource<String>) {
                super.onLoading(resource)
                mLoadingDialog?.onShow(supportFragmentManager.beginTransaction())
            }

            override fun onError(resource: Resource<String>?) {
                super.onError(resource)
                mLoadingDialog?.dismiss()
                resource?.throwable?.let { onShowErrorMsg(it, "重置密码失败") }
            }

            override fun onSuccess(resource: Resource<String>) {
                super.onSuccess(resource)
                mLoadingDialog?.dismiss()
                onShowPrompt("重置密码成功", false) {
                    finish()
                }
            }
        })

        // No onLoading override here, so fetching a code never shows the loading dialog.
        mViewModel.getSendCodeResult().observe(this, object : SimpleObserver<Any>() {
            override fun onError(resource: Resource<Any>?) {
                super.onError(resource)
                resource?.throwable?.let { onShowErrorMsg(it, "获取失败") }
            }

            override fun onSuccess(resource: Resource<Any>) {
                super.onSuccess(resource)
                mSplashModel.startDelay(59)
            }
        })
        mBinding.actionBtn.clickNoRepeat {
            register()
        }
        createObserver()
    }

    private fun createObserver() {
        useRequest(viewModel)
        // The fields are read again when the data arrives, not captured at submit time. They are
        // put on this activity's own launching intent, which then serves as the result data with
        // RESULT_OK.
        viewModel.registerLiveData.observe(this, {
            ToastUtils.show("注册成功！")
            val phone = mBinding.phone.text.toString()
            val pwd = mBinding.pwd.text.toString()
            intent.putExtra("username", phone)
            intent.putExtra("password", pwd)
            setResult(Activity.RESULT_OK, intent)
            finish()
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_register
    }
}
