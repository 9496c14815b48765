/*
 * Carries the order number, product name and price linked to a signed WeChat payment. Each with-
 * method overwrites one property on this instance and returns it for chaining.
 */
package com.talnetor.vegetable.net.common.bean

import java.math.BigDecimal

/**
 * @description 类描述：微信支付二次签名后关联的实体类
 */

class WxPayExtraData (var payOrderNo: String, var productName: String, var price: BigDecimal) {


    fun withPayOrderNo(payOrderNo: String): WxPayExtraData {
        this.payOrderNo = payOrderNo
        return this
    }

    fun withProductName(productName: String): WxPayExtraData {
        this.productName = productName
        return this
    }

    fun withPrice(price: BigDecimal): WxPayExtraData {
        this.price = price
        return this
    }
}
