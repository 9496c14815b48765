/*
 * Runs account requests (register, login, config fetch, self-deletion) through launchRequest, each
 * building a service from RetrofitUtils, sending a request body and handing the response back as
 * the lambda's last value. On success, the login, config and deletion results are first written to
 * CacheUtils and then published on their LiveData, so observers read a cache that already matches.
 * Register publishes only a true flag on success.
 */
package com.talnetor.vegetable.activity.auth

import androidx.lifecycle.MutableLiveData

import com.talnetor.vegetable.activity.base.BaseViewModel
import com.talnetor.vegetable.net.ApiResponse
import com.talnetor.vegetable.net.BaseDto
import com.talnetor.vegetable.net.CacheUtils
import com.talnetor.vegetable.net.DataResponse
import com.talnetor.vegetable.net.common.ServiceApiKotlin
import com.talnetor.vegetable.net.common.dto.DeleteUserBySelfDto
import com.talnetor.vegetable.net.common.dto.RegisterUserDto
import com.talnetor.vegetable.net.common.vo.LoginVO
import com.talnetor.vegetable.net.rxjava.RetrofitUtils

class LoginViewModel : BaseViewModel() {

    /**
     * Gets only true, and only on success; a failed registration leaves it unchanged, so observers
     * hear nothing here.
     */
    @JvmField
    val registerLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val loginLiveData: MutableLiveData<DataResponse<LoginVO>> = MutableLiveData()
    val configsLiveData: MutableLiveData<DataResponse<Map<String, String>>> = MutableLiveData()
    val deleteUserBySelfLiveData: MutableLiveData<ApiResponse> = MutableLiveData()

    fun register(userName: String, password: String) {
        launchRequest({
            val service = RetrofitUtils.getService(ServiceApiKotlin::class.java)
            val registerUserDto = RegisterUserDto(userName, password)
            val registerRes = service.register(registerUserDto)
            // Assigning value rather than posting it means this block must run on the main thread.
            if (registerRes.success()) {
                registerLiveData.value = true
            }
            registerRes
        })
    }

    fun login(userName: String, password: String) {
        launchRequest({
            val service = RetrofitUtils.getService(ServiceApiKotlin::class.java)
            // Login sends the same credentials body type that register uses.
            val registerUserDto = RegisterUserDto(userName, password)
            val loginRes = service.login(registerUserDto)
            if (loginRes.success()) {
                CacheUtils.setUserNamePassword(userName, password, false)
                CacheUtils.setLoginData(loginRes.data)
            }
            // Published on failure too, so observers must check success themselves.
            loginLiveData.value = loginRes
            loginRes
        })
    }

    //获取配置
    fun getConfigs() {
        launchRequest({
            val service = RetrofitUtils.getService(ServiceApiKotlin::class.java)
            val baseDto = BaseDto()
            val configRes = service.configs(baseDto)
            if (configRes.success()) {
                CacheUtils.setConfigs(configRes.data)
            }
            configsLiveData.value = configRes
            configRes
        })
    }

    //只能删除自己账号
    fun deleteUserBySelf(password: String) {
        launchRequest({
            val service = RetrofitUtils.getService(ServiceApiKotlin::class.java)
            val deleteUserBySelfDto = DeleteUserBySelfDto(password)
            val deleteRes = service.deleteUserBySelf(deleteUserBySelfDto)
            if (deleteRes.success()) {
                // Login state is cleared before observers are told, so a screen reacting to
                // success already sees a logged-out cache.
                CacheUtils.exitLogin()
            }
            deleteUserBySelfLiveData.value = deleteRes
            deleteRes
        })
    }

}
