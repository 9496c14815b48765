package com.talnetor.vegetable.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.talnetor.vegetable.room.dao.EffectTypeDao
import com.talnetor.vegetable.room.dao.FruitItemDao
import com.talnetor.vegetable.room.dao.FruitTypeDao
import com.talnetor.vegetable.room.dao.HistorySearchDao
import com.talnetor.vegetable.room.dao.UserInfoDao
import com.talnetor.vegetable.room.table.EffectType
import com.talnetor.vegetable.room.table.FruitItem
import com.talnetor.vegetable.room.table.FruitType
import com.talnetor.vegetable.room.table.HistorySearch
import com.talnetor.vegetable.room.table.UserInfo

/**
 * The app's database. Pages read it on the main thread (type tabs, search as you type, effect
 * cache), so main-thread queries are allowed.
 */
@Database(
    entities = [FruitType::class, FruitItem::class, EffectType::class, HistorySearch::class, UserInfo::class],
    version = 1,
    exportSchema = false
)
abstract class VegetableRoomDatabase : RoomDatabase() {

    abstract val fruitTypeDao: FruitTypeDao

    abstract val fruitItemDao: FruitItemDao

    abstract val effectTypeDao: EffectTypeDao

    abstract val historySearchDao: HistorySearchDao

    abstract fun getUserInfoDao(): UserInfoDao

    companion object {
        @Volatile
        private var instance: VegetableRoomDatabase? = null

        /**
         * Builds the database once; later calls keep it.
         */
        @Synchronized
        fun init(context: Context) {
            if (instance == null) {
                instance = Room.databaseBuilder(context.applicationContext, VegetableRoomDatabase::class.java, "vegetable.db")
                    .allowMainThreadQueries()
                    .build()
            }
        }

        /**
         * init must have run (SplashActivity does it).
         */
        fun get(): VegetableRoomDatabase = instance!!
    }
}
