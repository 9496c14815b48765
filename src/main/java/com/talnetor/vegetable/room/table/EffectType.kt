package com.talnetor.vegetable.room.table

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 功效类型表
 */
@Entity
data class EffectType(
    @PrimaryKey(autoGenerate = true) var id: Long? = null,
    var type: String? = null,//功效类型
    var content: String? = null,//功效内容
)
