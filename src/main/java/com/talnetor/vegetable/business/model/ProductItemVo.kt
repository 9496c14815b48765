/*
 * Holds one product's data with every property nullable and defaulted, so a no-argument instance
 * can be built.
 */
package com.talnetor.vegetable.business.model

import java.io.Serializable

/**
 * id and productMenuId default to 0 rather than null, and property nests a list of Serializable
 * ProductMenuItem values.
 */
data class ProductItemVo(var id:Long?=0,var productMenuId:Long?=0,var productMenuName:String?=null,var productName:String?=null,var path:List<String>?=null,var productDes:String?=null,var property:List<ProductMenuItem>?=null,var status:String?=null,var createTime:Long?=null,var choose:String?=null,var ect:String?=null):Serializable
