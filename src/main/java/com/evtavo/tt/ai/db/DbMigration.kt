/*
 * Holds a 1-to-2 migration with an empty body. aiChatMigrations returns a new empty array on every
 * read.
 */
package com.evtavo.tt.ai.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object DbMigration {
    private val migration_chat_1_2: Migration = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
        }
    }

    val aiChatMigrations: Array<Migration>
        get() = arrayOf()

}
