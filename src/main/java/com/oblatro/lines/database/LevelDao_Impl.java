/*
 * Stores and reads which level ids are unlocked, with the game key passed in by the caller on
 * every call. Writes go through a prepared insert adapter or a shared delete statement, and each
 * runs in its own transaction on the one RoomDatabase held in db. Reads either run once on the
 * calling thread and return a list, or return an Observable that re-runs the same bound query each
 * time Room reports a change to unlocked_levels.
 */
package com.oblatro.lines.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.oblatro.lines.database.entities.UnlockedLevelEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads and writes unlocked_levels, where the game column keeps the levels of each game apart.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LevelDao_Impl extends LevelDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<UnlockedLevelEntity> insertionAdapterOfUnlockedLevelEntity;

  private final SharedSQLiteStatement preparedStmtOfDeleteUnlockedLevel;

  public LevelDao_Impl(RoomDatabase __db) {
    this.db = __db;
    // Binds game at index 1 and level id at index 2, matching the column order in the INSERT text.
    // OR REPLACE makes a second unlock of a row that conflicts on a unique key replace the old row
    // rather than throw.
    this.insertionAdapterOfUnlockedLevelEntity = new EntityInsertionAdapter<UnlockedLevelEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `unlocked_levels` (`game`,`level_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnlockedLevelEntity value) {
        stmt.bindString(1, value.getGame());
        stmt.bindLong(2, value.getLevelId());
      }
    };
    // One compiled statement serves every delete call; acquire hands it out, and release must
    // follow so the next call can reuse it.
    this.preparedStmtOfDeleteUnlockedLevel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM unlocked_levels WHERE game LIKE ? AND level_id LIKE ?";
        return _query;
      }
    };
  }

  @Override
  public void insertUnlockedLevel(final UnlockedLevelEntity unlockedLevelEntity) {
    // Blocking writes are refused inside a suspending transaction, so this throws there before any
    // work starts.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertionAdapterOfUnlockedLevelEntity.insert(unlockedLevelEntity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteUnlockedLevel(final String game, final long id) {
    db.assertNotSuspendingTransaction();
    // The values are bound before beginTransaction, and release runs after endTransaction in
    // finally, so the statement is returned even when the delete throws. A missing row simply
    // deletes nothing.
    final SupportSQLiteStatement _stmt = preparedStmtOfDeleteUnlockedLevel.acquire();
    _stmt.bindString(1, game);
    _stmt.bindLong(2, id);
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      preparedStmtOfDeleteUnlockedLevel.release(_stmt);
    }
  }

  @Override
  public List<Long> getUnlockedLevelIdList(final String game) {
    // This is a one-shot read, so the query object is released in finally together with the
    // cursor, unlike the observable version below, which keeps it alive.
    final String _sql = "SELECT level_id FROM unlocked_levels WHERE game LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, game);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        // A NULL level_id is kept as a null element, so the list length always equals the row
        // count.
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
  public Observable<List<Long>> getUnlockedLevelIdListObservable(final String game) {
    final String _sql = "SELECT level_id FROM unlocked_levels WHERE game LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, game);
    // The rows of all games share unlocked_levels, so a write for any game re-runs call().
    return RxRoom.createObservable(db, false, new String[]{"unlocked_levels"}, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        // Each emission opens and closes its own cursor over the one statement bound above, and
        // that statement is freed only when this Callable is finalized.
        Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          List<Long> _result = new ArrayList<Long>(_cursor.getCount());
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
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
