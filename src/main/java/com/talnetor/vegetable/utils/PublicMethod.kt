/*
 * Top-level helpers that read the active user from the Room database, check whether a string
 * parses as a Long, start LoginStatusService with a type and a string extra, and mask phone
 * numbers. They share no state. startLoginService needs a foreground activity.
 */
package com.talnetor.vegetable.utils

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.talnetor.vegetable.room.VegetableRoomDatabase
import com.talnetor.vegetable.room.table.UserInfo
import com.talnetor.vegetable.service.LoginStatusService

/**
 * Never returns null: with no active user a default UserInfo is returned.
 */
fun getUserInfo(): UserInfo {
    return VegetableRoomDatabase.get().getUserInfoDao().getActiveUserInfo()?: UserInfo()
}

fun isNumeric(input: String): Boolean {
    return try {
        // Parsing as Long means "12.5", "" and digits past the Long range all give false.
        input.toLong()
        true
    } catch (e: NumberFormatException) {
        false
    }
}

fun startLoginService(type: Int, param: String = "") {
    // The cast throws if there is no top activity or it is not a FragmentActivity.
    val topActivity = ActivityUtils.getTopActivity() as FragmentActivity
    topActivity.startService(Intent(topActivity, LoginStatusService::class.java).apply {
        action = AppUtils.getAppPackageName() + ".service.LoginStatusService"
        setPackage(AppUtils.getAppPackageName())
        putExtra(Constant.SERVICE_TYPE, type)
        putExtra(Constant.SERVICE_CONTENT, param)
    })
}

fun hidePhoneNo(phoneNo: String): String {
    val stringBuffer = StringBuffer()
    // Keeps the first three and last three characters, so "12345678901" becomes "123*****901".
    // Strings of six or fewer characters come back unchanged.
    phoneNo.forEachIndexed { index, c -> if ((index < 3) or (index >= (phoneNo.length - 3)))
        stringBuffer.append(c) else stringBuffer.append("*")
    }
    return stringBuffer.toString()
}
