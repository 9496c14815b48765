package com.talnetor.vegetable.room.table

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 用户信息表
 */
@Entity
data class UserInfo(
    @PrimaryKey(autoGenerate = true) var id: Long? = null, //自增 id
    var userId: Long? = null, //用户 id
    var nickname: String? = null, //用户昵称
    var accessToken: String? = null,
    var gender: String? = null, // 性别
    var refreshToken: String? = null,
    var avatarUrl: String? = null, // 头像
    var phone: Long? = null,
    var active:Boolean=false,//选中
)
