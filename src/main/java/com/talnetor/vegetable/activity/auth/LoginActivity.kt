/*
 * Runs the login screen. It checks the typed username and password, requires the agreement toggle,
 * and then submits them through LoginViewModel. A successful result, observed in createObserver,
 * posts LoginSucceedEvent, opens MainActivity and finishes this screen. Observers on
 * AuthViewModel's two login results show and dismiss the loading dialog and navigate the same way
 * on success. Registration is launched for a result so that the returned credentials can prefill
 * the input fields.
 */
package com.talnetor.vegetable.activity.auth

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ActivityUtils
import com.talnetor.vegetable.MainActivity
import com.talnetor.vegetable.R
import com.talnetor.vegetable.activity.base.BaseActivity
import com.talnetor.vegetable.activity.base.SimpleObserver
import com.talnetor.vegetable.activity.splash.SplashViewModel
import com.talnetor.vegetable.business.repository.Resource
import com.talnetor.vegetable.databinding.ActivityLoginBinding
import com.talnetor.vegetable.events.LoginSucceedEvent
import com.talnetor.vegetable.net.util.ToastUtils
import com.talnetor.vegetable.network.model.LoginResult
import com.talnetor.vegetable.utils.Constant
import com.talnetor.vegetable.utils.clickNoRepeat
import com.talnetor.vegetable.widget.colortext.ITextviewClickable
import com.talnetor.vegetable.widget.colortext.UtilityControl
import org.greenrobot.eventbus.EventBus
import java.util.regex.Pattern
import kotlin.properties.Delegates

class LoginActivity: BaseActivity<ActivityLoginBinding>() {

    /**
     * Agreement state starts false on every new instance and is flipped only by protocolBtn;
     * login() refuses to submit until it is true.
     */
    var isCheck = false
    /**
     * Delegates.notNull makes any read before initView assigns it throw IllegalStateException
     * instead of returning null.
     */
    private var mViewModel : AuthViewModel by Delegates.notNull()
    private var mSplashModel : SplashViewModel by Delegates.notNull()

    private val viewModel: LoginViewModel by viewModels()

    override fun initView() {
        mViewModel = ViewModelProvider(this).get(AuthViewModel::class.java)
        mSplashModel = ViewModelProvider(this).get(SplashViewModel::class.java)
        // Closes every other open activity, so this login screen becomes the only remaining one.
        ActivityUtils.finishAllActivitiesExceptNewest()
        val hotWords=arrayOf("《服务协议》","《隐私协议》")
        UtilityControl.setHotWordsText(
            mBinding.protocol,
            "我已阅读并同意《服务协议》和《隐私协议》",
            hotWords,
            R.color.color_000000,
            object : ITextviewClickable {
                override fun onSpanClick(index: Int) {
                    // Index follows the order of hotWords: 0 is 《服务协议》, anything else opens the
                    // privacy text.
                    if (index == 0){
                        ProtocolActivity.start(this@LoginActivity,"user")
                    }else{
                        ProtocolActivity.start(this@LoginActivity,"private")
                    }

                }

            }
        )
        // The flag and the check image are updated together, so the icon always shows the state
        // login() will test.
        mBinding.protocolBtn.clickNoRepeat {
            isCheck = !isCheck
            mBinding.check.setImageResource(if(isCheck) R.mipmap.ic_select_yes else R.mipmap.ic_select_no)
        }

        // Registration goes through myActivityLauncher so that a RESULT_OK reply can fill in the
        // fields; reset uses a plain start and returns nothing.
        mBinding.regisBtn.clickNoRepeat {
            val intent = Intent(this,RegisterActivity::class.java )
            intent.putExtra(Constant.PWD_TYPE, "Register")
            myActivityLauncher.launch(intent)
        }

        mBinding.resetBtn.clickNoRepeat {
            RegisterActivity.start(this , "reset")
        }

        // On loading, the dialog is shown in a fresh fragment transaction. On error, the dialog is
        // dismissed, and a message appears only if the resource carries a throwable. On success,
        // MainActivity opens and this screen finishes.
        mViewModel.getLoginResult().observe(this,object : SimpleObserver<LoginResult>(){
            override fun onLoading(resource: Resource<LoginResult>) {
                super.onLoading(resource)
                mLoadingDialog?.onShow(this@LoginActivity.supportFragmentManager.beginTransaction())
            }

            override fun onError(resource: Resource<LoginResult>?) {
                super.onError(resource)
                mLoadingDialog?.dismiss()
                resource?.throwable?.let {
                    onShowErrorMsg(it,"登录失败")
                }
            }

            override fun onSuccess(resource: Resource<LoginResult>) {
                super.onSuccess(resource)
                mLoadingDialog?.dismiss()
                MainActivity.start(this@LoginActivity)
                finish()
            }

        })

        // Uses the same handling as the password login result above, so both results lead to an
        // identical dialog flow and navigation.
        mViewModel.getLoginCodeResult().observe(this,object : SimpleObserver<LoginResult>(){
            override fun onLoading(resource: Resource<LoginResult>) {
                super.onLoading(resource)
                mLoadingDialog?.onShow(this@LoginActivity.supportFragmentManager.beginTransaction())
            }

            override fun onError(resource: Resource<LoginResult>?) {
                super.onError(resource)
                mLoadingDialog?.dismiss()
                resource?.throwable?.let {
                    onShowErrorMsg(it,"登录失败")
                }
            }

            override fun onSuccess(resource: Resource<LoginResult>) {
                super.onSuccess(resource)
                mLoadingDialog?.dismiss()
                MainActivity.start(this@LoginActivity)
                finish()
            }

        })

        mBinding.loginBtn.clickNoRepeat {
            login()
        }


        createObserver()
    }

    private fun createObserver() {
        useRequest(viewModel )

        // Only successful results act here. The event is posted before MainActivity starts, and
        // finish() keeps login off the back stack.
        viewModel.loginLiveData.observe(this) {
            if (it.success()) {
                EventBus.getDefault().post(LoginSucceedEvent())
                MainActivity.start(this)
                finish()
            }
        }

    }

    /**
     * Checks run in order and stop at the first failure with a toast. For example, username "ab"
     * fails on length, and password "abc12!" passes the 6-16 range but fails on '!'. The agreement
     * is checked last.
     */
    private fun login() {
        val username = mBinding.phone.text.toString()
        val password = mBinding.pwd.text.toString()
        if (username.length < 3 || username.length > 11) {
            ToastUtils.show("请输入3-11位的用户名")
            return
        }
        if (password.length < 6 || password.length > 16) {
            ToastUtils.show("请输入6-16位的密码")
            return
        }
        if (hasSpecialCharacter(password)){
            ToastUtils.show("密码只能输入字母和数字")
            return
        }
        if (!isCheck) {
            ToastUtils.show("请先勾选我已阅读并同意《服务协议》和《隐私协议》")
            return
        }
        viewModel.login(username, password)
    }

    /**
     * find() returns true if any single character from the bracket class appears anywhere in the
     * string. The pattern is recompiled on each call.
     */
    private fun hasSpecialCharacter(str: String): Boolean {
        val pattern: Pattern = Pattern.compile("[`~!@#\$%^&*()+=|{}':;',\\[\\].<>?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]")
        val matcher = pattern.matcher(str)
        return matcher.find()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    companion object{
        fun start(context: Context){
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }



    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity starts, as the result API requires. Each extra is applied independently: a
     * missing one leaves its field unchanged, and any result other than RESULT_OK is ignored.
     */
    private val myActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        // 处理Intent返回数据
        if (result.resultCode == RESULT_OK) {
            result.data?.getStringExtra("username")?.let {
                // 使用返回的数据
                mBinding.phone.setText(it) }
            result.data?.getStringExtra("password")?.let {
                // 使用返回的数据
                mBinding.pwd.setText(it) }
        }
    }

}
