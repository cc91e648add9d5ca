package com.evtavo.tt.ai.db

import android.content.Context
import androidx.room.Room

object DBManager {
    @Volatile
    private var instance: AiChatDataBase? = null

    /**
     * 数据库实例
     */
    fun db(context: Context): AiChatDataBase {
        // The database is built once and reused. Main-thread queries are allowed because the
        // activity calls the DAO from click handlers. With no migration path, tables are dropped
        // and history is lost.
        return instance ?: synchronized(this) { instance ?: Room
            .databaseBuilder(
                context.applicationContext, AiChatDataBase::class.java,
                "ai.db"
            ).allowMainThreadQueries()
            .fallbackToDestructiveMigration()
            .addMigrations(*DbMigration.aiChatMigrations)
            .fallbackToDestructiveMigrationOnDowngrade()
            .build().also { instance = it } }
    }

}
