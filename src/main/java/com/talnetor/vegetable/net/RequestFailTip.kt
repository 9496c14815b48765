/*
 * Turns a failed load state into a user-facing toast. A failure without an exception shows the
 * server's message, and a token-expiry code also logs the user out and opens the login screen. A
 * failure with an exception shows a message picked by exception type. Connectivity is checked
 * first, so an offline device always gets the no-network text and hint, whatever the exception.
 */
package com.talnetor.vegetable.net

import android.content.Context
import android.content.Intent
import com.talnetor.vegetable.activity.auth.LoginActivity
import com.talnetor.vegetable.net.common.LoadState
import com.talnetor.vegetable.net.constants.Constant
import com.talnetor.vegetable.net.rxjava.NetWorkNotHint
import com.talnetor.vegetable.net.util.NetUtil
import com.talnetor.vegetable.net.util.ToastUtils
import java.io.IOException
import java.net.SocketTimeoutException
import java.text.ParseException
import org.json.JSONException
import retrofit2.HttpException

class RequestFailTip {
    companion object {
        /**
         * 提示请求失败原因，Token失效时退出登录
         */
        fun execute(context: Context, fail: LoadState.Fail) {
            when (fail.exception) {
                null -> {
                    ToastUtils.show(fail.msg)
                    // This runs after the first toast, so on a token-expiry code the server
                    // message is shown and then the expiry message.
                    tokenOverdueExitApp(context, fail.code)
                }
                else -> {
                    ToastUtils.show(showConnectError(context,fail.exception))
                }
            }
        }

        private fun tokenOverdueExitApp(context: Context, code: Int): Boolean {
            return when (code) {
                Constant.TOKEN_CODE -> {
                    ToastUtils.show("登录信息过期，请重新登录！")
                    //这里退出登录
                    CacheUtils.exitLogin()
                    context.startActivity(Intent(context, LoginActivity::class.java))
                    true
                }
                else -> false
            }
        }

        private fun showConnectError(context: Context, e: Throwable): String {
            return if (!NetUtil.isNetWorkAvailable(context)) {
                NetWorkNotHint.getInstance().show(context)
                "网络未连接"
            } else {
                // The order matters here. SocketTimeoutException is an IOException, so it must be
                // tested before the IOException branch or it would get the generic network
                // message.
                when (e) {
                    is SocketTimeoutException ->
                        "连接超时，请重试"
                    is HttpException ->
                        "网络请求出错，请重试"
                    is IOException ->
                        "网络出错，请重试"
                    is ParseException,
                    is JSONException ->
                        "数据解析错误"
                    else ->
                        "连接失败，请重试"
                }

            }
        }
    }

}
