/*
 * Holds a Serializable record of id, two names, an Int type and a creation time, all nullable.
 */
package com.talnetor.vegetable.business.model

import java.io.Serializable

data class PropertyEat(var id:Long?=null,var propertyName:String?=null,var type:Int?=null,var createTime:Long?=null,var name:String?=null):Serializable
