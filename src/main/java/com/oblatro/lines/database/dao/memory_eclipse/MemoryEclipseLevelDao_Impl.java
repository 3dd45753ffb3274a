/*
 * Stores and reads which MEMORY_ECLIPSE levels are unlocked, as rows of the shared unlocked_levels
 * table tagged with the GAME key. The constructor builds an insertion adapter that ignores
 * conflicts and a reusable delete statement, and each write runs in its own transaction on the one
 * RoomDatabase. Reads return either a one-shot list or an Observable that re-runs the same bound
 * query whenever unlocked_levels changes. Because every statement binds GAME first, rows of other
 * games in the same table are never returned or removed.
 */
package com.oblatro.lines.database.dao.memory_eclipse;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.oblatro.lines.database.entities.memory_eclipse.MemoryEclipseUnlockedLevelEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Both cached statements live in fields for the life of the object, so one instance handles all
 * level writes and reads for this game.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MemoryEclipseLevelDao_Impl extends MemoryEclipseLevelDao {
  // Since version 7 the levels of every game share unlocked_levels; this key is the game column of
  // this game's rows, the same one MIGRATION_6_7 gave the rows it moved there.
  private static final String GAME = "MEMORY_ECLIPSE";

  // All statements are compiled against this database and every transaction opens on it. Apart
  // from the two cached statements, it is the only state the methods share.
  private final RoomDatabase db;

  // Compiles the INSERT once and binds each entity into it per call. insert(T) returns nothing, so
  // the caller does not learn whether the row was ignored as already present.
  private final EntityInsertionAdapter<MemoryEclipseUnlockedLevelEntity> insertionAdapterOfMemoryEclipseUnlockedLevelEntity;

  private final SharedSQLiteStatement preparedStmtOfDeleteUnlockedPuzzle;

  public MemoryEclipseLevelDao_Impl(RoomDatabase __db) {
    this.db = __db;
    // OR IGNORE keeps the existing row when the key is already there, so unlocking the same
    // level twice does not throw.
    this.insertionAdapterOfMemoryEclipseUnlockedLevelEntity = new EntityInsertionAdapter<MemoryEclipseUnlockedLevelEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `unlocked_levels` (`game`,`level_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MemoryEclipseUnlockedLevelEntity value) {
        // Column 1 is filled from the constant GAME and never from the entity, so every row
        // inserted here carries this game's key.
        stmt.bindString(1, GAME);
        stmt.bindLong(2, value.getLevelId());
      }
    };
    // Holds one compiled DELETE that deleteUnlockedPuzzle acquires and returns on each call,
    // instead of recompiling the SQL.
    this.preparedStmtOfDeleteUnlockedPuzzle = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM unlocked_levels WHERE game = ? AND level_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertUnlockedLevel(final MemoryEclipseUnlockedLevelEntity memoryEclipseUnlockedLevelEntity) {
    db.assertNotSuspendingTransaction();
    // If insert throws before setTransactionSuccessful, endTransaction in finally rolls the write
    // back.
    db.beginTransaction();
    try {
      insertionAdapterOfMemoryEclipseUnlockedLevelEntity.insert(memoryEclipseUnlockedLevelEntity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteUnlockedPuzzle(final long levelId) {
    db.assertNotSuspendingTransaction();
    // The shared statement is bound before the transaction and released in finally after
    // endTransaction, so it is returned for reuse even when the delete fails.
    final SupportSQLiteStatement _stmt = preparedStmtOfDeleteUnlockedPuzzle.acquire();
    _stmt.bindString(1, GAME);
    _stmt.bindLong(2, levelId);
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      preparedStmtOfDeleteUnlockedPuzzle.release(_stmt);
    }
  }

  @Override
  public List<Long> getUnlockedLevelIdList() {
    final String _sql = "SELECT level_id FROM unlocked_levels WHERE game = ?";
    // The 1 is the placeholder count. The pooled statement is returned in finally, after the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, GAME);
    db.assertNotSuspendingTransaction();
    // Passing false asks for the live cursor rather than a copy, and null means there is no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // The query selects only level_id, so it is read at index 0. A NULL value becomes a null
      // element rather than being skipped.
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Observable<List<Long>> getUnlockedLevelIdListObservable() {
    final String _sql = "SELECT level_id FROM unlocked_levels WHERE game = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, GAME);
    // call() re-runs on every change to unlocked_levels and reuses this bound statement,
    // so the statement is released only in finalize, while each run closes its own cursor.
    return RxRoom.createObservable(db, false, new String[]{"unlocked_levels"}, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            Long _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getLong(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list on every call, because no type converters are needed for these columns.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
