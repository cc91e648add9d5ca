/*
 * Declares a Room database at version 1 with a single entity. Its DAO is created once and cached
 * lazily.
 */
package com.evtavo.tt.ai.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.evtavo.tt.ai.db.dao.AiChatDao
import com.evtavo.tt.ai.entity.AiChatEntity

@Database(
    entities = [AiChatEntity::class],
    version = 1,
    exportSchema = true
)
abstract class AiChatDataBase : RoomDatabase() {

    abstract fun createAiChatDao(): AiChatDao
    val aiChatDao: AiChatDao by lazy { createAiChatDao() }


}
