/*
 * Declares the account operations the app calls: login, registration, password reset, profile read
 * and update, verification code, feedback and logout. Each takes a request object or phone number
 * and returns LiveData of a Resource wrapping the server's reply, so callers observe results
 * instead of blocking.
 */
package com.talnetor.vegetable.business.auth

import androidx.lifecycle.LiveData
import com.talnetor.vegetable.business.model.FeedbackVo
import com.talnetor.vegetable.business.model.UpdatePram
import com.talnetor.vegetable.business.repository.Resource
import com.talnetor.vegetable.network.model.LoginReq
import com.talnetor.vegetable.network.model.LoginResult
import com.talnetor.vegetable.network.model.PhoneCodeLogin
import com.talnetor.vegetable.network.model.RegisterBean
import com.talnetor.vegetable.network.model.ResetBean

interface AuthRepository {

    /**
     * In AuthRepositoryImpl, onQuickAuth, loginByCode, onRegister and getUserInfo also store the
     * returned user locally as the active one.
     */
    fun onQuickAuth(parameter: LoginReq): LiveData<Resource<LoginResult>>

    fun loginByCode(parameter: PhoneCodeLogin): LiveData<Resource<LoginResult>>

    fun onRegister(parameter: RegisterBean): LiveData<Resource<LoginResult>>

    fun onReset(parameter: ResetBean): LiveData<Resource<String>>

    fun getUserInfo(): LiveData<Resource<LoginResult>>

    fun phoneUserInfo(phone: String): LiveData<Resource<LoginResult>>

    fun updateUserInfo(info: UpdatePram): LiveData<Resource<Any>>

    fun sendCode(phone: String): LiveData<Resource<Any>>

    fun feedback(feedback: FeedbackVo) : LiveData<Resource<Any>>

    fun logout() : LiveData<Resource<Any>>
}
