/*
 * Holds a title and an icon Int, both nullable and null by default.
 */
package com.talnetor.vegetable.business.model

data class FruitTypeVo(var title:String?=null,var icon:Int?=null)
