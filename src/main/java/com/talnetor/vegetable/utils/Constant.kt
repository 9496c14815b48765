/*
 * Shared keys and codes: string constants serve as preference or intent-extra keys, the Int codes
 * are values for the SERVICE_TYPE extra, and getPhoto builds asset URLs.
 */
package com.talnetor.vegetable.utils

/**
 * 描述：程序中所有出现的常量
 */
object Constant {
    /**
     * 协议地址
     */
    const val PROTOCOL_URL: String = "PROTOCOL_URL"

    /**
     * 协议是否勾选
     */
    const val IS_AGREE: String = "IS_AGREE"

    /**
     * 是否登陆
     */
    const val IS_LOGIN: String = "IS_LOGIN"

    /**
     * Integer
     * 密码类型
     */
    const val PWD_TYPE: String = "PWD_TYPE"

    /**
     * String
     * IM用户id
     */
    const val IM_USER_ID = "IM_USER_ID"

    /**
     * 服务内容
     */
    const val SERVICE_CONTENT: String = "SERVICE_CONTENT"

    /**
     * 服务操作
     */
    const val SERVICE_TYPE: String = "SERVICE_TYPE"


    /**
     * 用户登录服务器
     */
    const val SERVICE_LOGIN_IN: Int = 0x01

    /**
     * 用户退出登录
     */
    const val SERVICE_LOGIN_OUT: Int = 0x02

    /**
     * LoginStatusService has no branch for this code, so it lands in that service's else branch.
     */
    const val SERVICE_UPDATE: Int = 0x03

    const val FRUIT_TYPE = "FRUIT_TYPE"

    fun getPhoto(name: String): String {
        return "file:///android_asset/vegetablePicture/$name.jpg"
    }
}
