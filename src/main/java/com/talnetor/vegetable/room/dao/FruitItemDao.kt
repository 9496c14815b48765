/*
 * Room DAO caching FruitItem rows: bulk insert, wipe, name search and menu-id filter.
 */
package com.talnetor.vegetable.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talnetor.vegetable.room.table.FruitItem

@Dao
interface FruitItemDao {

    /**
     * An existing id is skipped, keeping the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertFruitItem(fruitItem: FruitItem):Long?

    @Query("SELECT * FROM FruitItem")
    fun getFruitItemList():List<FruitItem>

    @Query("DELETE FROM FruitItem")
    fun deleteAll()

    /**
     * Substring match: keyword "pe" finds "pear"; an empty keyword returns all named rows.
     */
    @Query("SELECT * FROM FruitItem WHERE productName LIKE '%' || :keyWord || '%'")
    fun onSearchFruit(keyWord: String): List<FruitItem>

    @Query("SELECT * FROM FruitItem WHERE productMenuId=:type")
    fun onSearchTypeFruit(type: Long): List<FruitItem>
}
