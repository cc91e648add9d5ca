package com.evtavo.tt.ai.db

import android.content.Context
import androidx.room.Room

object DBManager {
    /**
     * 数据库实例
     */
    fun db(context: Context): AiChatDataBase {
        // A new database is built on every call. Main-thread queries are allowed because the
        // activity calls the DAO from click handlers. With no migration path, tables are dropped
        // and history is lost.
        return Room
            .databaseBuilder(
                context, AiChatDataBase::class.java,
                "ai.db"
            ).allowMainThreadQueries()
            .fallbackToDestructiveMigration()
            .addMigrations(*DbMigration.aiChatMigrations)
            .fallbackToDestructiveMigrationOnDowngrade()
            .build()
    }

}
