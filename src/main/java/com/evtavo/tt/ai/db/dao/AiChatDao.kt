package com.evtavo.tt.ai.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evtavo.tt.ai.entity.AiChatEntity

@Dao
interface AiChatDao {

    @Query(value = "SELECT * FROM ai_chat_table")
    suspend fun getAll(): List<AiChatEntity>

    /**
     * ABORT means inserting an entity whose id already exists throws and stores nothing.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    open fun insertAiChatEntity(aiChatEntity: AiChatEntity)

    /**
     * Removes every row with this sn, not just one.
     */
    @Query("DELETE FROM ai_chat_table WHERE sn = :sn")
    open fun deleteAiChatBySn(sn: String)
}
