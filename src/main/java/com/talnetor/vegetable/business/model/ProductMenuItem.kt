/*
 * Holds a nullable menu name, value and type string, and is nested inside ProductItemVo.property.
 */
package com.talnetor.vegetable.business.model

import java.io.Serializable

data class ProductMenuItem(var menuName:String?=null,var value:String?=null,var type:String?=null):Serializable
