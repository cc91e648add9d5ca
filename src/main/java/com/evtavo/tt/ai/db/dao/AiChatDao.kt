package com.evtavo.tt.ai.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evtavo.tt.ai.entity.AiChatEntity

@Dao
interface AiChatDao {

    @Query(value = "select * from aichatentity  ")
    suspend fun getAll(): List<AiChatEntity>

    /**
     * REPLACE means inserting an entity whose id already exists overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    open fun insertAiChatEntity(aiChatEntity: AiChatEntity)

    /**
     * Removes every row with this sn, not just one.
     */
    @Query("delete from aichatentity where sn = :sn")
    open fun deleteAiChatBySn(sn: String)
}
