/*
 * Android service driven by start intents whose SERVICE_TYPE extra picks an action. Each start
 * with a non-null intent first reloads the active user from the Room database into mLoginUser. The
 * logout code then marks that user inactive, saves it, clears the IS_LOGIN preference and opens
 * LoginActivity over the current top activity.
 */
package com.talnetor.vegetable.service

import android.app.Activity
import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.talnetor.vegetable.activity.auth.LoginActivity
import com.talnetor.vegetable.room.VegetableRoomDatabase
import com.talnetor.vegetable.room.table.UserInfo
import com.talnetor.vegetable.utils.Constant.IS_LOGIN
import com.talnetor.vegetable.utils.Constant.SERVICE_LOGIN_IN
import com.talnetor.vegetable.utils.Constant.SERVICE_LOGIN_OUT
import com.talnetor.vegetable.utils.Constant.SERVICE_TYPE

/**
 * 描述：用户登录信息操作
 */
class LoginStatusService : Service() {

    /**
     * 登录获取用户信息
     */
    private var mLoginUser: UserInfo? = null

    override fun onCreate() {
        super.onCreate()
        LogUtils.d("LoginStatusService start")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId)
        }
        // Loaded before the switch so that anewLogin works on the user that is active at this
        // start.
        mLoginUser = VegetableRoomDatabase.get().getUserInfoDao().getActiveUserInfo()
        // A missing extra yields -1, which falls to the else branch, as does any code other than
        // the two handled here.
        when (intent.getIntExtra(SERVICE_TYPE, -1)) {
            SERVICE_LOGIN_IN -> {
            }
            SERVICE_LOGIN_OUT -> anewLogin()
            else -> LogUtils.d("")
        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * 重新登录
     */
    fun anewLogin() {
        // Called directly, this acts on whatever user the last start loaded, and skips the
        // database update when none was loaded.
        val userDao = VegetableRoomDatabase.get().getUserInfoDao()
        if (mLoginUser != null) {
            mLoginUser!!.active = false
            userDao.updateUserInfo(mLoginUser!!)
        }
        SPUtils.getInstance().put(IS_LOGIN, false)
        // The login screen is started from the foreground activity because a service has no
        // activity of its own to start it from.
        val topActivity: Activity = ActivityUtils.getTopActivity()
        LoginActivity.start(topActivity)
    }

    /**
     * Binding throws, so the service can only be used through start intents.
     */
    override fun onBind(intent: Intent?): IBinder {
        throw UnsupportedOperationException("Not yet implemented ImLoginService onBind")
    }
}
