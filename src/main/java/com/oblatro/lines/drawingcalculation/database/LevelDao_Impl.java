/*
 * Stores the ids of unlocked levels in the unlocked_level table of a RoomDatabase and reads them
 * back. Reads come either as a one-time list or as an RxJava Observable that queries again
 * whenever the table changes. Writes add or remove one id per call, each in its own transaction.
 * Both read paths turn cursor rows into ids through readIdList, and the insert adapter and delete
 * statement are built once in the constructor and reused on every call.
 */
package com.oblatro.lines.drawingcalculation.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LevelDao_Impl extends LevelDao {
  // Every query, statement and transaction below goes through this one database.
  private final RoomDatabase db;

  private final EntityInsertionAdapter<UnlockedLevelEntity> insertionAdapterOfUnlockedLevelEntity;

  private final SharedSQLiteStatement preparedStmtOfDeleteUnlockedPuzzle;

  public LevelDao_Impl(RoomDatabase __db) {
    this.db = __db;
    // OR REPLACE: storing an id that is already there rewrites its row instead of failing.
    this.insertionAdapterOfUnlockedLevelEntity = new EntityInsertionAdapter<UnlockedLevelEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `unlocked_level` (`levelId`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnlockedLevelEntity value) {
        stmt.bindLong(1, value.getLevelId());
      }
    };
    // Holds one compiled delete: acquire lends it out and release hands it back, so the next
    // delete can reuse it.
    this.preparedStmtOfDeleteUnlockedPuzzle = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "delete from unlocked_level where levelId = ?";
        return _query;
      }
    };
  }

  @Override
  public List<Long> getUnlockedLevelIdList() {
    final String _sql = "select levelId from unlocked_level";
    // Pooled query with no bind arguments; it goes back to the pool in the finally block, after
    // the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's check that this blocking call is not made inside a suspending transaction.
    db.assertNotSuspendingTransaction();
    // The false and null mean the cursor is not copied and no cancellation signal is used.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // The query has no ORDER BY, so ids come back in SQLite's order; with ids 3 and 7 stored the
      // list holds both, and an empty table gives an empty list.
      return readIdList(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Observable<List<Long>> getUnlockedLevelIdListObservable() {
    final String _sql = "select levelId from unlocked_level";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // call() runs again on every change to unlocked_level; the statement is shared by the runs and
    // released in finalize.
    return RxRoom.createObservable(db, false, new String[]{"unlocked_level"}, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          return readIdList(_cursor);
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

  @Override
  public void insertUnlockedLevel(final UnlockedLevelEntity unlockedLevelEntity) {
    db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped, so endTransaction rolls the insert
    // back and the exception reaches the caller.
    db.beginTransaction();
    try {
      insertionAdapterOfUnlockedLevelEntity.insert(unlockedLevelEntity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteUnlockedPuzzle(final long id) {
    db.assertNotSuspendingTransaction();
    // Taken before the transaction starts and released in finally after it ends, so it is returned
    // even when the delete throws.
    final SupportSQLiteStatement _stmt = preparedStmtOfDeleteUnlockedPuzzle.acquire();
    // An id with no row deletes nothing and raises no error.
    _stmt.bindLong(1, id);
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      preparedStmtOfDeleteUnlockedPuzzle.release(_stmt);
    }
  }

  // The query selects a single id column, read at index 0.
  private static List<Long> readIdList(Cursor _cursor) {
    // getCount sizes the list up front, one slot per row.
    final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      // A NULL levelId becomes a null entry rather than being skipped.
      _result.add(_cursor.isNull(0) ? null : _cursor.getLong(0));
    }
    return _result;
  }

  // The queries need no type converters, so this list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
