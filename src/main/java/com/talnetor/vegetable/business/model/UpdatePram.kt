/*
 * Carries optional avatar URL, gender, nickname and password strings, which stay null unless set.
 */
package com.talnetor.vegetable.business.model

data class UpdatePram(var avatarUrl: String? = null,
                      var gender:String?=null,
                      var nickName:String?=null,
                      var password:String?=null)
