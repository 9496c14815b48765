/*
 * Validates input for login, registration, password reset, verification codes, profile updates and
 * feedback, then hands each request to an AuthRepository through a matching EventLiveData. Each
 * operation has three parts: a private field built by EventLiveData.of, whose block turns the
 * posted parameter into a repository call; a post method that checks input and calls postEvent;
 * and a getter that returns the same field as LiveData for screens to observe. A failed check
 * shows a prompt on the top activity and posts nothing. Logout, user info and phone user info are
 * posted without any checks.
 */
package com.talnetor.vegetable.activity.auth

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.RegexUtils
import com.talnetor.vegetable.activity.base.BaseActivity
import com.talnetor.vegetable.activity.base.EventLiveData
import com.talnetor.vegetable.business.auth.AuthRepository
import com.talnetor.vegetable.business.auth.AuthRepositoryImpl
import com.talnetor.vegetable.business.model.FeedbackVo
import com.talnetor.vegetable.business.model.UpdatePram
import com.talnetor.vegetable.business.repository.Resource
import com.talnetor.vegetable.network.model.LoginReq
import com.talnetor.vegetable.network.model.LoginResult
import com.talnetor.vegetable.network.model.PhoneCodeLogin
import com.talnetor.vegetable.network.model.RegisterBean
import com.talnetor.vegetable.network.model.ResetBean

class AuthViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Each view model creates its own AuthRepositoryImpl, which is then shared by every operation
     * below.
     */
    private val mRepository: AuthRepository = AuthRepositoryImpl()

    //账号登录
    private val login = EventLiveData.of<LoginReq, Resource<LoginResult>> {
        // The block receives the LoginReq given to postEvent and returns the repository's Resource
        // for password login.
        mRepository.onQuickAuth(it)
    }

    //验证码登录
    private val loginByCode = EventLiveData.of<PhoneCodeLogin, Resource<LoginResult>> {
        mRepository.loginByCode(it)
    }

    //注册
    private val register = EventLiveData.of<RegisterBean, Resource<LoginResult>> {
        mRepository.onRegister(it)
    }

    //重置密码
    private val reset = EventLiveData.of<ResetBean, Resource<String>> {
        mRepository.onReset(it)
    }

    //获取用户信息
    private val userInfo = EventLiveData.of<Void, Resource<LoginResult>> {
        // The Void parameter is unused, because getUserInfo takes no input.
        mRepository.getUserInfo()
    }

    //按手机号获取用户信息
    private val phoneUserInfo = EventLiveData.of<String, Resource<LoginResult>> {
        mRepository.phoneUserInfo(it)
    }

    //更新用户信息
    private val updateUserInfo = EventLiveData.of<UpdatePram, Resource<Any>> {
        mRepository.updateUserInfo(it)
    }

    //发送验证码
    private val sendCode = EventLiveData.of<String, Resource<Any>> {
        mRepository.sendCode(it)
    }

    //提交反馈
    private val feedback = EventLiveData.of<FeedbackVo, Resource<Any>> {
        mRepository.feedback(it)
    }

    //退出登录
    private val logout = EventLiveData.of<Void, Resource<Any>> { mRepository.logout() }

    fun postLogout() {
        // null is posted because the Void parameter carries no value.
        logout.postEvent(null)
    }

    fun postLogin(phone: String, pwd: String, type: Int, isCheck: Boolean) {
        // The top activity must be a BaseActivity, since it is only used to show prompts; any
        // other type, or no activity, makes this cast throw.
        val activity = ActivityUtils.getTopActivity() as BaseActivity<*>
        // Checks run in order, and the first one that fails shows its prompt and returns, so at
        // most one prompt appears and nothing is posted.
        if (!RegexUtils.isMobileSimple(phone)) {
            activity.onShowPrompt("请输入正确的手机号码")
            return
        }
        if (pwd.isEmpty()) {
            // When type is 1, pwd holds the verification code, so the prompt asks for a code
            // instead of a password.
            activity.onShowPrompt(if (type == 1) "请输入验证码" else "请输入登录密码")
            return
        }
        if (!isCheck) {
            activity.onShowPrompt("请先阅读服务协议")
            return
        }
        // With type 1, pwd goes first into PhoneCodeLogin and phone second, while LoginReq below
        // takes phone first; any other type value falls through to password login.
        if (type == 1) {
            loginByCode.postEvent(
                PhoneCodeLogin(
                    pwd,
                    phone
                )
            )//验证码登录
        } else {
            login.postEvent(
                LoginReq(
                    phone,
                    pwd
                )
            )//手机号登录
        }
    }

    fun postSign(phone: String) {
        val activity = ActivityUtils.getTopActivity() as BaseActivity<*>
        if (!RegexUtils.isMobileSimple(phone)) {
            activity.onShowPrompt("请输入正确的手机号码")
            return
        }
        // Only the phone format is checked before a code is requested.
        sendCode.postEvent(phone)
    }

    fun postFeedback(content: String, relation: String) {
        val activity = ActivityUtils.getTopActivity() as BaseActivity<*>
        if (content.isEmpty()) {
            activity.onShowPrompt("请输入反馈内容")
            return
        }
        if (relation.isEmpty()) {
            activity.onShowPrompt("请输入联系方式")
            return
        }
        feedback.postEvent(FeedbackVo(content, relation))

    }

    fun postPhoneUserInfo(phone: String) {
        phoneUserInfo.postEvent(phone)
    }

    /**
     * userId is ignored, so every call fetches the same user info through the parameterless
     * repository call.
     */
    fun postUserInfo(userId: String? = null) {
        userInfo.postEvent(null)
    }

    fun postUserInfo(avatar: String, nick: String, gender: String) {
        val activity = ActivityUtils.getTopActivity() as BaseActivity<*>
        if (avatar.isEmpty()) {
            activity.onShowPrompt("请设置一个头像")
            return
        }
        if (nick.isEmpty()) {
            activity.onShowPrompt("请设置昵称")
            return
        }
        // The literal text "null" also counts as unset, so a null value that was turned into a
        // string is still rejected.
        if (gender.isEmpty() || gender == "null") {
            activity.onShowPrompt("请设置性别")
            return
        }
        // UpdatePram takes gender before nick, which is the reverse of this method's parameter
        // order.
        updateUserInfo.postEvent(UpdatePram(avatar, gender, nick))

    }

    fun postRegister(phone: String, pwd: String, code: String) {
        val activity = ActivityUtils.getTopActivity() as BaseActivity<*>
        if (!RegexUtils.isMobileSimple(phone)) {
            activity.onShowPrompt("请输入正确的手机号码")
            return
        }
        // Only lengths are checked here: a code needs at least 4 characters and a password at
        // least 6, so "12345" fails and "123456" passes.
        if (code.length < 4) {
            activity.onShowPrompt("请输入完整验证码")
            return
        }
        if (pwd.length < 6) {
            activity.onShowPrompt("密码须大于6位字符")
            return
        }
        register.postEvent(
            RegisterBean(
                phone,
                pwd,
                code
            )
        )
    }

    fun postReset(phone: String, pwd: String, code: String) {
        val activity = ActivityUtils.getTopActivity() as BaseActivity<*>
        if (!RegexUtils.isMobileSimple(phone)) {
            activity.onShowPrompt("请输入正确的手机号码")
            return
        }
        if (code.length < 4) {
            activity.onShowPrompt("请输入完整验证码")
            return
        }
        if (pwd.length < 6) {
            activity.onShowPrompt("密码须大于6位字符")
            return
        }
        // The same pwd fills both password slots of ResetBean, so no separate confirmation value
        // is collected.
        reset.postEvent(
            ResetBean(
                phone,
                pwd,
                pwd,
                code
            )
        )
    }

    /**
     * Each getter returns the same object that its post method feeds, so observers receive only
     * results of that operation.
     */
    fun getLoginResult(): LiveData<Resource<LoginResult>> {
        return login
    }

    fun getLoginCodeResult(): LiveData<Resource<LoginResult>> {
        return loginByCode
    }

    fun getRegisterResult(): LiveData<Resource<LoginResult>> {
        return register
    }

    fun getPhoneUserInfoResult(): LiveData<Resource<LoginResult>> {
        return phoneUserInfo
    }

    fun getResetResult(): LiveData<Resource<String>> {
        return reset
    }

    fun getUserInfoResult(): LiveData<Resource<LoginResult>> {
        return userInfo
    }

    fun getUpdateResult(): LiveData<Resource<Any>> {
        return updateUserInfo
    }

    fun getSendCodeResult(): LiveData<Resource<Any>> {
        return sendCode
    }

    fun getFeedbackResult(): LiveData<Resource<Any>> {
        return feedback
    }

    fun getLogoutResult(): LiveData<Resource<Any>> {
        return logout
    }

}
