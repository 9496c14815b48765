package com.talnetor.vegetable.room.table

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The generated id grows with each insert, and the newest-first history order relies on this.
 */
@Entity
data class HistorySearch(
    @PrimaryKey(autoGenerate = true) var id: Long? = null,
    var content: String? = null
)
