/*
 * Stores and reads chat message rows in `ai_chat_table` through Room: it inserts one entity,
 * deletes the rows that share an `sn`, and loads every row as a suspend call. The two writes block
 * the caller. Each wraps its statement in a transaction that is committed only if the statement
 * does not throw. `getAll` hands its query to `CoroutinesRoom.execute` and delivers the list
 * through the continuation. The column order used when binding an insert is the same order used to
 * rebuild an entity from a cursor, so the two must change together.
 */
package com.evtavo.tt.ai.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evtavo.tt.ai.entity.AiChatEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AiChatDao_Impl implements AiChatDao {
  // Database handle that every statement is compiled against and every transaction begins and ends
  // on.
  private final RoomDatabase __db;

  // Compiled insert that copies the thirteen entity fields into the statement's placeholders.
  private final EntityInsertionAdapter<AiChatEntity> __insertionAdapterOfAiChatEntity;

  // Reusable delete statement; each call acquires it and must release it afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAiChatBySn;

  public AiChatDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAiChatEntity = new EntityInsertionAdapter<AiChatEntity>(__db) {
      @Override
      public String createQuery() {
        // `nullif(?, 0)` stores an id of 0 as NULL and stores any other id as given, so 0 goes in
        // as NULL and 5 goes in as 5. `OR ABORT` makes a constraint conflict fail the statement
        // with an exception instead of replacing the existing row.
        return "INSERT OR ABORT INTO `ai_chat_table` (`id`,`sn`,`state`,`chat_content`,`role`,`message_type`,`chat_time`,`extra`,`paths`,`ending`,`navigation`,`conversationId`,`like_flag`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AiChatEntity value) {
        // Placeholder indexes 1 to 13 follow the column list above. Nullable strings are bound
        // with `bindNull` explicitly, because `bindString` does not accept null.
        stmt.bindLong(1, value.getId());
        if (value.getSn() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSn());
        }
        stmt.bindLong(3, value.getState());
        if (value.getChatContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChatContent());
        }
        stmt.bindLong(5, value.getRole());
        stmt.bindLong(6, value.getMessageType());
        stmt.bindLong(7, value.getChatTime());
        if (value.getExtra() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getExtra());
        }
        if (value.getPaths() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPaths());
        }
        stmt.bindLong(10, value.getEnding());
        stmt.bindLong(11, value.getNavigation());
        if (value.getConversationId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getConversationId());
        }
        stmt.bindLong(13, value.getLikeFlag());
      }
    };
    this.__preparedStmtOfDeleteAiChatBySn = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ai_chat_table WHERE sn = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAiChatEntity(final AiChatEntity aiChatEntity) {
    // This is a blocking write, so it refuses to run while a suspending Room transaction is in
    // progress.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAiChatEntity.insert(aiChatEntity);
      // The transaction is marked successful only after the insert returns. If the insert throws,
      // `endTransaction` in the finally block rolls it back and the exception still reaches the
      // caller.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAiChatBySn(final String sn) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAiChatBySn.acquire();
    // A null `sn` is bound as NULL. Because `sn = NULL` is never true in SQL, a null argument
    // deletes no rows.
    int _argIndex = 1;
    if (sn == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sn);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after the transaction ends, whether the delete succeeded or
      // failed, so later calls can acquire it again.
      __preparedStmtOfDeleteAiChatBySn.release(_stmt);
    }
  }

  @Override
  public Object getAll(final Continuation<? super List<AiChatEntity>> $completion) {
    final String _sql = "SELECT * FROM ai_chat_table";
    // The query has no placeholders, so zero arguments are acquired.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This signal lets the running query be cancelled when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // `false` means the query is not wrapped in a transaction. The list produced by `call()`
    // resumes `$completion`.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AiChatEntity>>() {
      @Override
      public List<AiChatEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved by name once, before the loop. A missing column throws
          // instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfChatContent = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_content");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "message_type");
          final int _cursorIndexOfChatTime = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_time");
          final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
          final int _cursorIndexOfPaths = CursorUtil.getColumnIndexOrThrow(_cursor, "paths");
          final int _cursorIndexOfEnding = CursorUtil.getColumnIndexOrThrow(_cursor, "ending");
          final int _cursorIndexOfNavigation = CursorUtil.getColumnIndexOrThrow(_cursor, "navigation");
          final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
          final int _cursorIndexOfLikeFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "like_flag");
          // The list is presized to the row count. An empty table yields an empty list, not null.
          final List<AiChatEntity> _result = new ArrayList<AiChatEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AiChatEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpSn;
            // Nullable text columns are checked with `isNull`, so an SQL NULL becomes a Java null.
            // Numeric columns are read directly.
            if (_cursor.isNull(_cursorIndexOfSn)) {
              _tmpSn = null;
            } else {
              _tmpSn = _cursor.getString(_cursorIndexOfSn);
            }
            final int _tmpState;
            _tmpState = _cursor.getInt(_cursorIndexOfState);
            final String _tmpChatContent;
            if (_cursor.isNull(_cursorIndexOfChatContent)) {
              _tmpChatContent = null;
            } else {
              _tmpChatContent = _cursor.getString(_cursorIndexOfChatContent);
            }
            final int _tmpRole;
            _tmpRole = _cursor.getInt(_cursorIndexOfRole);
            final int _tmpMessageType;
            _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
            final long _tmpChatTime;
            _tmpChatTime = _cursor.getLong(_cursorIndexOfChatTime);
            final String _tmpExtra;
            if (_cursor.isNull(_cursorIndexOfExtra)) {
              _tmpExtra = null;
            } else {
              _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
            }
            final String _tmpPaths;
            if (_cursor.isNull(_cursorIndexOfPaths)) {
              _tmpPaths = null;
            } else {
              _tmpPaths = _cursor.getString(_cursorIndexOfPaths);
            }
            final int _tmpEnding;
            _tmpEnding = _cursor.getInt(_cursorIndexOfEnding);
            final int _tmpNavigation;
            _tmpNavigation = _cursor.getInt(_cursorIndexOfNavigation);
            final String _tmpConversationId;
            if (_cursor.isNull(_cursorIndexOfConversationId)) {
              _tmpConversationId = null;
            } else {
              _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
            }
            final int _tmpLikeFlag;
            _tmpLikeFlag = _cursor.getInt(_cursorIndexOfLikeFlag);
            // Constructor arguments follow the same order as the insert's column list.
            _item = new AiChatEntity(_tmpId,_tmpSn,_tmpState,_tmpChatContent,_tmpRole,_tmpMessageType,_tmpChatTime,_tmpExtra,_tmpPaths,_tmpEnding,_tmpNavigation,_tmpConversationId,_tmpLikeFlag);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the query object released even if mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Every column maps to a plain `long`, `int` or `String`, so no type converters are required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
