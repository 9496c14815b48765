package com.talnetor.vegetable.net.common.bean

import java.math.BigDecimal

/**
 * @description 类描述：微信支付二次签名后关联的实体类
 */

class WxPayExtraData (var payOrderNo: String, var productName: String, var price: BigDecimal) {


    /**
     * The _2 suffix avoids a JVM clash with the generated setPayOrderNo, which returns Unit.
     */
    fun setPayOrderNo_2(payOrderNo: String): WxPayExtraData {
        this.payOrderNo = payOrderNo
        return this
    }

    fun setProductName_2(productName: String): WxPayExtraData {
        this.productName = productName
        return this
    }

    fun setPrice_2(price: BigDecimal): WxPayExtraData {
        this.price = price
        return this
    }
}
