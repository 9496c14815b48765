/*
 * Implements AuthRepository by wrapping UserService Singles in LiveData via RxLiveData, each
 * subscribed on the io scheduler. Login-type calls pass the server's LoginResult through doLogin,
 * which updates the Room user table and SharedPreferences before observers receive it. A profile
 * update with a local avatar path first uploads the file to OSS and sends the returned value in
 * its place. Remaining calls forward straight to the service.
 */
package com.talnetor.vegetable.business.auth

import androidx.lifecycle.LiveData
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.talnetor.vegetable.business.model.FeedbackVo
import com.talnetor.vegetable.business.model.UpdatePram
import com.talnetor.vegetable.business.repository.Resource
import com.talnetor.vegetable.business.repository.RxLiveData
import com.talnetor.vegetable.business.repository.SimpleRepository
import com.talnetor.vegetable.business.uploader.FileUploadRepository
import com.talnetor.vegetable.business.uploader.NameStrategies
import com.talnetor.vegetable.business.uploader.OSSFileUploadRepository
import com.talnetor.vegetable.business.uploader.OSSUploadContext
import com.talnetor.vegetable.network.model.LoginReq
import com.talnetor.vegetable.network.model.LoginResult
import com.talnetor.vegetable.network.model.PhoneCodeLogin
import com.talnetor.vegetable.network.model.RegisterBean
import com.talnetor.vegetable.network.model.ResetBean
import com.talnetor.vegetable.network.model.SendReq
import com.talnetor.vegetable.network.service.UserService
import com.talnetor.vegetable.room.table.UserInfo
import com.talnetor.vegetable.utils.Constant
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class AuthRepositoryImpl : SimpleRepository(), AuthRepository {

    /**
     * Only used by updateUserInfo, for avatars given as local paths.
     */
    private val uploadRepository: FileUploadRepository = OSSFileUploadRepository()

    /**
     * Because of subscribeOn(io), the map and its database writes in doLogin run off the main
     * thread, and the result is emitted only after the local record is saved.
     */
    override fun onQuickAuth(parameter: LoginReq): LiveData<Resource<LoginResult>> {
        val loginResultSingle = getService(UserService::class.java).loginByPhone(parameter)
            .map { loginResult ->
                doLogin(loginResult)
                loginResult
            }
            .subscribeOn(Schedulers.io())
        return RxLiveData.of(loginResultSingle)
    }

    override fun loginByCode(parameter: PhoneCodeLogin): LiveData<Resource<LoginResult>> {
        val loginResultSingle = getService(UserService::class.java).loginByCode(parameter)
            .map { loginResult ->
                doLogin(loginResult)
                loginResult
            }
            .subscribeOn(Schedulers.io())
        return RxLiveData.of(loginResultSingle)
    }

    /**
     * Registration logs the user in directly, so its result goes through doLogin like the login
     * calls.
     */
    override fun onRegister(parameter: RegisterBean): LiveData<Resource<LoginResult>> {
        val loginResultSingle = getService(UserService::class.java).onRegister(parameter)
            .map { loginResult ->
                doLogin(loginResult)
                loginResult
            }
            .subscribeOn(Schedulers.io())
        return RxLiveData.of(loginResultSingle)
    }

    /**
     * A reset yields a String and stores nothing locally.
     */
    override fun onReset(parameter: ResetBean): LiveData<Resource<String>> {
        val resetSingle = getService(UserService::class.java).onReset(parameter)
            .subscribeOn(Schedulers.io())
        return RxLiveData.of(resetSingle)
    }

    /**
     * Fetching the own profile refreshes the stored row and marks that user active again through
     * doLogin.
     */
    override fun getUserInfo(): LiveData<Resource<LoginResult>> {
        val loginResultSingle = getService(UserService::class.java).getUserInfo()
            .map { loginResult ->
                doLogin(loginResult)
                loginResult
            }
            .subscribeOn(Schedulers.io())
        return RxLiveData.of(loginResultSingle)
    }

    /**
     * Unlike getUserInfo, the result is returned without touching the local table.
     */
    override fun phoneUserInfo(phone: String): LiveData<Resource<LoginResult>> {
        val loginResultSingle = getService(UserService::class.java).phoneUserInfo(phone)
            .subscribeOn(Schedulers.io())
        return RxLiveData.of(loginResultSingle)
    }

    override fun updateUserInfo(info: UpdatePram): LiveData<Resource<Any>> {
        // A remote avatar URL, or none, is sent as is; a local path is uploaded first
        val userResultSingle: Single<Any> = if (info.avatarUrl?.contains("http") != false) {
            getService(UserService::class.java).updateUserInfo(info)
                .subscribeOn(Schedulers.io())
        } else {
            // Wrapping info in Single.just defers the blocking upload until subscription, so it
            // runs on the io thread; if uploadSync throws, the Single ends with an error and
            // updateUserInfo is never called.
            Single.just(info)
                .flatMap { updateInfo ->
                    updateInfo.avatarUrl = uploadRepository.uploadSync(getOSSUploadContext(updateInfo.avatarUrl ?: ""))
                    return@flatMap getService(UserService::class.java).updateUserInfo(updateInfo)
                }
                .subscribeOn(Schedulers.io())
        }
        return RxLiveData.of(userResultSingle)
    }

    override fun sendCode(phone: String): LiveData<Resource<Any>> {
        val sendCodeSingle = getService(UserService::class.java).sendCode(SendReq(phone))
            .subscribeOn(Schedulers.io())
        return RxLiveData.of(sendCodeSingle)
    }


    /**
     * Keeps at most one row active: if user A is active and B logs in, A is saved inactive first,
     * then B's row is inserted or updated with active set by copyUserDao.
     */
    private fun doLogin(loginResp: LoginResult) {
        val userInfoDao = database.getUserInfoDao()
        val oldUserInfo = userInfoDao.getActiveUserInfo()
        if (oldUserInfo != null && oldUserInfo.active) {
            oldUserInfo.active = false
            userInfoDao.updateUserInfo(oldUserInfo)
        }
        // Matches by the server id, so logging in again as a known user updates that row instead
        // of adding one.
        val userInfo = userInfoDao.getByUserId(loginResp.id)
        if (userInfo == null) {
            val info = UserInfo()
            copyUserDao(loginResp, info)
            userInfoDao.insertUserInfo(info)
        } else {
            // 更新登录信息
            copyUserDao(loginResp, userInfo)
            userInfoDao.updateUserInfo(userInfo)
        }
    }

    /**
     * Only non-null fields of the reply overwrite the stored ones, so a partial reply keeps
     * earlier values, and the returned object is the same one passed in.
     */
    fun copyUserDao(loginResp: LoginResult, loginInfo: UserInfo): UserInfo {
        loginInfo.active = true
        loginResp.id?.let { loginInfo.userId = it.toLong() }
        loginResp.nickName?.let { loginInfo.nickname = it }
        loginResp.avatarUrl?.let { loginInfo.avatarUrl = it }
        loginResp.gender?.let { loginInfo.gender = it }
        loginResp.token?.let { loginInfo.accessToken = it }
        loginResp.phone?.let { loginInfo.phone = it.toLong() }
        // These preferences are written on each login-type call, after userId and nickname have
        // been merged from the reply.
        SPUtils.getInstance().put(Constant.IS_LOGIN, true)
        SPUtils.getInstance().put(Constant.IM_USER_ID, loginInfo.userId.toString())
        SPUtils.getInstance().put("nickName", loginInfo.nickname.toString())
        return loginInfo
    }

    /**
     * Builds the upload settings for an avatar: fixed endpoint and bucket, avatar naming strategy,
     * the local file path and the application context.
     */
    fun getOSSUploadContext(path: String): OSSUploadContext {
        val context = OSSUploadContext()
        context.endpoint = "http://oss-cn-shanghai.aliyuncs.com"
        context.bucket = "zank"
        context.nameStrategy = NameStrategies.AVATAR_STRATEGY
        context.path = path
        context.context = Utils.getApp()
        return context
    }

    override fun feedback(feedback: FeedbackVo): LiveData<Resource<Any>> {
        val feedbackSingle = getService(UserService::class.java).onFeedback(feedback)
            .subscribeOn(Schedulers.io())
        return RxLiveData.of(feedbackSingle)
    }

    /**
     * Only the server call is made here; the local table and the IS_LOGIN flag are left unchanged.
     */
    override fun logout(): LiveData<Resource<Any>> {
        val logout = getService(UserService::class.java).logOut()
            .subscribeOn(Schedulers.io())
        return RxLiveData.of(logout)
    }
}
