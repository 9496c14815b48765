/*
 * Runs the launch screen: it sets up shared services, asks for privacy consent once, then loads ad
 * config and either shows a splash ad or goes straight to login. A 10-second Rx timer, the ad
 * listener callbacks and onResume after an ad click all lead into login(). The isToMain flag lets
 * login() run only once. login() either signs in with cached credentials or fetches configs
 * through LoginViewModel, and either LiveData result calls onJump, which opens MainActivity when
 * logged in and LoginActivity otherwise.
 */
package com.talnetor.vegetable.activity.splash

import android.text.TextUtils
import android.util.Log
import androidx.activity.viewModels
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.talnetor.vegetable.MainActivity
import com.talnetor.vegetable.R
import com.talnetor.vegetable.activity.auth.LoginActivity
import com.talnetor.vegetable.activity.auth.LoginViewModel
import com.talnetor.vegetable.activity.base.BaseActivity
import com.talnetor.vegetable.databinding.ActivitySplashBinding
import com.talnetor.vegetable.net.CacheUtils
import com.talnetor.vegetable.net.util.PublicUtil
import com.talnetor.vegetable.network.RetrofitManager
import com.talnetor.vegetable.room.VegetableRoomDatabase
import com.talnetor.vegetable.utils.Constant
import com.talnetor.vegetable.utils.clickNoRepeat
import com.talnetor.vegetable.widget.dialog.PrivacyDialog
import com.talnetor.vegetable.widget.dialog.RefuseDialog
import com.yingyongduoduo.ad.config.AppConfig
import com.yingyongduoduo.ad.interfaces.ADListener
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashActivity : BaseActivity<ActivitySplashBinding>(), RefuseDialog.RefuseListener,
    PrivacyDialog.PrivacyConfirmListener {
    private var mPrivacyDialog: PrivacyDialog? = null
    var mListener: RefuseDialog.RefuseListener = this
    override fun initView() {
        // Global helpers are set up before the SPUtils read below and before any later use of
        // CacheUtils or the view model.
        Utils.init(application)
        RetrofitManager.init(this)
        VegetableRoomDatabase.init(this)
        createObserver()
        mBinding.ivIcon.setImageResource(PublicUtil.getAppInfo().applicationInfo.icon)
        // The flag defaults to false, so the first launch shows the privacy dialog; initData
        // stores true, so later launches go straight to initData.
        val agree = SPUtils.getInstance().getBoolean(Constant.IS_AGREE, false)
        if (!agree) {
            mPrivacyDialog = PrivacyDialog().setConfirmListener(this)
            mPrivacyDialog?.let {
                val beginTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
                it.onShow(beginTransaction)
            }
        } else {
            initData()
        }
    }

    override fun bindView(v: PrivacyDialog.PrivacyModel) {
        // clickNoRepeat guards against repeated taps starting the flow more than once from this
        // button.
        v.agreeBtn.clickNoRepeat {
            mPrivacyDialog?.dismiss()
            initData()
        }
    }


    override fun onConfirm() {
        initData()
    }

    private fun initData() {
        SPUtils.getInstance().put(Constant.IS_AGREE, true)
        // The timer starts before the ad config loads, so a slow network or an ad that never
        // appears still reaches login after 10 seconds.
        countDownInMain()
        lifecycleScope.launch(Dispatchers.Main) {
            showProgress()
            // AppConfig.init runs on the IO dispatcher so the main thread stays free; the
            // coroutine then resumes on Main to show the ad.
            withContext(Dispatchers.IO) {
                //初始化广告
                AppConfig.init(applicationContext, "vegetable")
            }
            if (AppConfig.isShowKP()) {
                adControl.showKp(this@SplashActivity, mBinding.adsRl, null, listener)
            } else {
                hideProgress()
                login()
            }
        }
    }

    /**
     * Set by the first login() call; every later trigger from the timer, ad callbacks or onResume
     * returns early.
     */
    private var isToMain = false
    private var disposable: Disposable? = null

    private fun countDownInMain() {
        disposable = Flowable.interval(10, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                cancelCountDown()
                login()
            }
    }

    private fun cancelCountDown() {
        if (disposable != null) {
            disposable!!.dispose()
            disposable = null
        }
    }

    private val viewModel: LoginViewModel by viewModels()
    private fun login() {
        if (isToMain) {
            return
        }
        isToMain = true
        val username = CacheUtils.getUserPassword().userName
        val password = CacheUtils.getUserPassword().password
        // Both cached values must be non-empty to attempt a login; otherwise only the configs are
        // fetched.
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
            viewModel.login(
                CacheUtils.getUserPassword().userName,
                CacheUtils.getUserPassword().password
            )
        } else {
            viewModel.getConfigs()
        }
    }

    private fun createObserver() {
        // Either result leads to onJump whatever its value, so the next screen is chosen only by
        // CacheUtils.isLogin().
        viewModel.loginLiveData.observe(this) {
            onJump()
        }
        viewModel.configsLiveData.observe(this) {
            onJump()
        }
    }

    private var isClickAd = false
    override fun onResume() {
        super.onResume()
        // After an ad click, onAdDismissed skips login, so coming back to this activity is what
        // continues the flow.
        if (isClickAd) {
            login()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    private var failCount = 0

    private val listener = object : ADListener {
        override fun onAdDismissed() {
            if (!isClickAd) {
                login()
            }
        }

        override fun onAdPresent() {
            // Once an ad is showing, the 10-second fallback is cancelled and the ad's dismissal
            // drives the flow.
            cancelCountDown()
            hideProgress()
        }

        override fun onAdFailed(errorMsg: String) {
            hideProgress()
            failCount++
            if (failCount > 3) {
                login()
            } else {
                adControl.showKp(this@SplashActivity, mBinding.adsRl, null, this)
            }
        }

        override fun onAdTick(millisUntilFinished: Long) {
        }

        override fun onAdClick() {
            Log.i("RSplashActivity", "onAdClick")
            isClickAd = true
        }
    }

    override fun onDestroy() {
        // The timer is disposed here so it cannot call login() after the activity is destroyed.
        adControl.destroyView()
        cancelCountDown()
        super.onDestroy()
    }

    private fun onJump() {
        if (CacheUtils.isLogin()) {
            MainActivity.start(this)
            // Only the main-screen path finishes this activity; opening LoginActivity leaves it in
            // the back stack.
            finish()
        } else {
            LoginActivity.start(this)
        }
    }
}
