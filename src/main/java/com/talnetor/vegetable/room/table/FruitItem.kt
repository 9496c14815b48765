package com.talnetor.vegetable.room.table

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 果蔬表
 */
@Entity
data class FruitItem(
    @PrimaryKey var id: Long? = null,
    var productMenuId: Long? = null,
    var productMenuName: String? = null,
    var productName: String? = null,
    var path: String? = null,
    var productDes: String? = null,
    var property: String? = null,
    var status: String? = null,
    var createTime: Long? = null,
    var eat: String? = null,
    var choose: String? = null,
)
