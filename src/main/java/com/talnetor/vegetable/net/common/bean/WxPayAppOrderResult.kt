/*
 * Holds the fields of a WeChat Pay app-payment request after its second signing. Each field is
 * private and nullable and stays null until set. Reads go through a getter, and each setter
 * returns the same instance so calls chain, as in WxPayAppOrderResult().setAppId(a).setSign(s).
 * The timestamp is kept as a string, and nothing here formats, validates or signs the values.
 */
package com.talnetor.vegetable.net.common.bean

/**
 * @description 类描述：微信支付二次签名bean
 */
class WxPayAppOrderResult {

    /**
     * appId	应用APPID
     * partnerId	商户号
     * prepayId	支付交易会话ID
     * packageValue	扩展字段package
     * nonceStr	随机字符串
     * sign	签名
     * timeStamp	时间戳
     */

    private var appId: String? = null
    private var partnerId: String? = null
    private var prepayId: String? = null
    private var packageValue: String? = null
    private var nonceStr: String? = null
    private var sign: String? = null
    private var timeStamp: String? = null


    fun getSign(): String? {
        return sign
    }

    fun getPrepayId(): String? {
        return prepayId
    }

    fun getPartnerId(): String? {
        return partnerId
    }

    fun getAppId(): String? {
        return appId
    }

    fun getPackageValue(): String? {
        return packageValue
    }

    fun getTimeStamp(): String? {
        return timeStamp
    }

    fun getNonceStr(): String? {
        return nonceStr
    }

    /**
     * Every setter returns the receiver itself, not a copy, so a chain mutates one object and
     * passes that object along.
     */
    fun setSign(sign: String?): WxPayAppOrderResult {
        this.sign = sign
        return this
    }

    fun setPrepayId(prepayId: String?): WxPayAppOrderResult {
        this.prepayId = prepayId
        return this
    }

    fun setPartnerId(partnerId: String?): WxPayAppOrderResult {
        this.partnerId = partnerId
        return this
    }

    fun setAppId(appId: String?): WxPayAppOrderResult {
        this.appId = appId
        return this
    }

    fun setPackageValue(packageValue: String?): WxPayAppOrderResult {
        this.packageValue = packageValue
        return this
    }

    fun setTimeStamp(timeStamp: String?): WxPayAppOrderResult {
        this.timeStamp = timeStamp
        return this
    }

    fun setNonceStr(nonceStr: String?): WxPayAppOrderResult {
        this.nonceStr = nonceStr
        return this
    }




}
