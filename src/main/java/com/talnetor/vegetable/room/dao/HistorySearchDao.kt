/*
 * Room DAO for search history: insert, list newest first, look up by text, clear all.
 */
package com.talnetor.vegetable.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talnetor.vegetable.room.table.HistorySearch

@Dao
interface HistorySearchDao {

    /**
     * Content is not unique, so repeated text inserts another row.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertHistorySearch(history: HistorySearch):Long?

    @Query("DELETE FROM HistorySearch")
    fun deleteAll()

    @Query("SELECT * FROM HistorySearch order by id DESC")
    fun getHistoryList():List<HistorySearch>

    @Query("SELECT * FROM HistorySearch WHERE content=:content")
    fun getByHistory(content: String): HistorySearch?
}
