/*
 * Room DAO storing FruitType rows, read all at once or wiped together.
 */
package com.talnetor.vegetable.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talnetor.vegetable.room.table.FruitType

@Dao
interface FruitTypeDao {

    /**
     * Ids come from callers; an existing id is skipped, returning -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertFruitType(fruitType: FruitType):Long?

    @Query("SELECT * FROM FruitType")
    fun getFruitTypeList():List<FruitType>

    @Query("DELETE FROM FruitType")
    fun deleteAll()
}
