package com.talnetor.vegetable.room.table

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 果蔬类型表
 */
@Entity
data class FruitType(
    @PrimaryKey var id: Long? = null,
    var menuName: String? = null,
    var sort: Int? = null,
    var status: String? = null,
    var createTime: Long? = null,
)
