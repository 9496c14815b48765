/*
 * Room DAO for stored users; active-flagged rows are queried, with LIMIT 1 returning a single one.
 */
package com.talnetor.vegetable.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.talnetor.vegetable.room.table.UserInfo

@Dao
interface UserInfoDao {
    /**
     * REPLACE conflicts only on id; a null id always adds a new row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUserInfo(loginInfo: UserInfo): Long?

    @Query("SELECT * FROM UserInfo WHERE userId = :userId")
    fun getByUserId(userId:Long?):UserInfo?

    @Query("SELECT * FROM UserInfo WHERE active = 1 LIMIT 1")
    fun getActiveUserInfo():UserInfo?

    @Query("SELECT EXISTS(SELECT 1 FROM UserInfo WHERE active = 1 LIMIT 1)")
    fun hasActiveUserInfo():Boolean

    /**
     * Matches by id; returns rows changed, 0 if absent.
     */
    @Update
    fun updateUserInfo(loginInfo: UserInfo):Int
}
