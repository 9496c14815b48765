/*
 * Holds a required title, icon Int and type string, and is Java Serializable.
 */
package com.talnetor.vegetable.business.model

import java.io.Serializable

data class HomeMenuItem(var title:String, var icon:Int, var type:String):Serializable{

}
