/*
 * Room DAO storing EffectType rows, found and deleted by content, listed newest first.
 */
package com.talnetor.vegetable.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talnetor.vegetable.room.table.EffectType

@Dao
interface EffectTypeDao {

    /**
     * Content is not unique, so duplicate content still inserts.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertEffectType(effectType: EffectType):Long?

    @Query("DELETE FROM EffectType WHERE content=:type")
    fun deleteItem(type: String)

    @Query("SELECT * FROM EffectType order by id DESC")
    fun getHistoryList():List<EffectType>

    @Query("SELECT * FROM EffectType WHERE content=:type")
    fun getByEffectType(type: String): EffectType?
}
