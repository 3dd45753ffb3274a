/*
 * Records which puzzle ids are unlocked and which are solved, per game key passed in by the
 * caller, in two tables that share one RoomDatabase. Each table has its own insert adapter and
 * shared delete statement, and every write runs as one transaction. Reads come as one-shot lists,
 * as Observables that re-query when their own table changes, or as a yes/no check on a single
 * unlocked puzzle.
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

import com.oblatro.lines.database.entities.SolvedPuzzleEntity;
import com.oblatro.lines.database.entities.UnlockedPuzzleEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads and writes unlocked_puzzles and solved_puzzles, where the game column keeps the puzzles of
 * each game apart.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PuzzleDao_Impl extends PuzzleDao {
  private final RoomDatabase db;

  // Writes into unlocked_puzzles, and its OR REPLACE conflict rule lets the same unlock be written
  // twice without error.
  private final EntityInsertionAdapter<UnlockedPuzzleEntity> insertionAdapterOfUnlockedPuzzleEntity;

  // Writes into solved_puzzles with OR ABORT, so a row that conflicts on a unique key throws
  // instead of replacing the old one, unlike the unlocked adapter.
  private final EntityInsertionAdapter<SolvedPuzzleEntity> insertionAdapterOfSolvedPuzzleEntity;

  // There is one shared compiled delete per table. Each is acquired, bound and released within a
  // single call, so no caller may keep the statement after release.
  private final SharedSQLiteStatement preparedStmtOfDeleteUnlockedPuzzle;

  private final SharedSQLiteStatement preparedStmtOfDeleteSolvedPuzzle;

  public PuzzleDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfUnlockedPuzzleEntity = new EntityInsertionAdapter<UnlockedPuzzleEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `unlocked_puzzles` (`game`,`puzzle_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnlockedPuzzleEntity value) {
        // The bind order game, puzzle_id follows the placeholders in the INSERT text; swapping the
        // two binds would write the id into the game column.
        stmt.bindString(1, value.getGame());
        stmt.bindLong(2, value.getPuzzleId());
      }
    };
    this.insertionAdapterOfSolvedPuzzleEntity = new EntityInsertionAdapter<SolvedPuzzleEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `solved_puzzles` (`game`,`puzzle_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SolvedPuzzleEntity value) {
        stmt.bindString(1, value.getGame());
        stmt.bindLong(2, value.getPuzzleId());
      }
    };
    this.preparedStmtOfDeleteUnlockedPuzzle = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM unlocked_puzzles WHERE game LIKE ? AND puzzle_id LIKE ?";
        return _query;
      }
    };
    this.preparedStmtOfDeleteSolvedPuzzle = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM solved_puzzles WHERE game LIKE ? AND puzzle_id LIKE ?";
        return _query;
      }
    };
  }

  @Override
  public void insertUnlockedPuzzle(final UnlockedPuzzleEntity unlockedPuzzleEntity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertionAdapterOfUnlockedPuzzleEntity.insert(unlockedPuzzleEntity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insertSolvedPuzzle(final SolvedPuzzleEntity solvedPuzzleEntity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // When the solved insert aborts on a conflict, the exception leaves the try before
      // setTransactionSuccessful, so endTransaction rolls the write back and the exception reaches
      // the caller.
      insertionAdapterOfSolvedPuzzleEntity.insert(solvedPuzzleEntity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteUnlockedPuzzle(final String game, final long puzzleId) {
    db.assertNotSuspendingTransaction();
    // The values are bound before the transaction opens, and the statement is released in finally
    // after endTransaction, so it is returned even if the delete throws. An absent row deletes
    // nothing.
    final SupportSQLiteStatement _stmt = preparedStmtOfDeleteUnlockedPuzzle.acquire();
    _stmt.bindString(1, game);
    _stmt.bindLong(2, puzzleId);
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
  public void deleteSolvedPuzzle(final String game, final long puzzleId) {
    db.assertNotSuspendingTransaction();
    // Follows the same acquire, bind, execute, release order as deleteUnlockedPuzzle, but against
    // solved_puzzles.
    final SupportSQLiteStatement _stmt = preparedStmtOfDeleteSolvedPuzzle.acquire();
    _stmt.bindString(1, game);
    _stmt.bindLong(2, puzzleId);
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      preparedStmtOfDeleteSolvedPuzzle.release(_stmt);
    }
  }

  @Override
  public List<Long> getUnlockedPuzzleIdList(final String game) {
    // This one-shot read releases its statement in finally. The list is pre-sized from the cursor
    // count, and NULL ids stay in it as null elements.
    final String _sql = "SELECT puzzle_id FROM unlocked_puzzles WHERE game LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, game);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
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
  public List<Long> getSolvedPuzzleIdList(final String game) {
    // Does the same read as getUnlockedPuzzleIdList, but over solved_puzzles.
    final String _sql = "SELECT puzzle_id FROM solved_puzzles WHERE game LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, game);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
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
  public Observable<List<Long>> getUnlockedPuzzleIdListObservable(final String game) {
    final String _sql = "SELECT puzzle_id FROM unlocked_puzzles WHERE game LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, game);
    // The rows of all games share unlocked_puzzles, so a write for any game re-runs call().
    return RxRoom.createObservable(db, false, new String[]{"unlocked_puzzles"}, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        // Each re-run opens and closes its own cursor on the statement bound above. That statement
        // is released only when this Callable is finalized, so it outlives every emission.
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

  @Override
  public Observable<List<Long>> getSolvedPuzzleIdListObservable(final String game) {
    final String _sql = "SELECT puzzle_id FROM solved_puzzles WHERE game LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, game);
    // The rows of all games share solved_puzzles, so a write for any game re-runs call().
    return RxRoom.createObservable(db, false, new String[]{"solved_puzzles"}, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        // Reads only solved_puzzles, so an unlock written through insertUnlockedPuzzle does not
        // cause a new emission here.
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

  @Override
  public boolean getPuzzleUnlocked(final String game, final long puzzleId) {
    // COUNT(*) != 0 is true for any number of matching rows: 0 rows gives 0 and returns false,
    // while 1 or 2 rows give 1 and return true.
    final String _sql = "SELECT COUNT(*) != 0 FROM unlocked_puzzles WHERE game LIKE ? AND puzzle_id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindString(1, game);
    _statement.bindLong(2, puzzleId);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // The aggregate yields one row, so the false branch is reached only if the cursor comes back
      // empty.
      if(_cursor.moveToFirst()) {
        final int _result = _cursor.getInt(0);
        return _result != 0;
      }
      return false;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
