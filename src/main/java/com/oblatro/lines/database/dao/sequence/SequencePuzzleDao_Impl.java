/*
 * Stores this game's solved and unlocked puzzle ids in the shared solved_puzzles and
 * unlocked_puzzles tables. Every write and read binds the fixed game value, so other games' rows
 * are never touched. The constructor builds two insertion adapters and two shared delete
 * statements once, and each write method wraps one of them in the same sequence: assert, begin,
 * execute, mark successful, end. Reads come as blocking lists, as a single check of whether one id
 * is unlocked, or as Observables that each watch only their own table.
 */
package com.oblatro.lines.database.dao.sequence;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.oblatro.lines.database.entities.sequence.SequenceSolvedPuzzleEntity;
import com.oblatro.lines.database.entities.sequence.SequenceUnlockedPuzzleEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Keeps two separate tables of puzzle ids, solved and unlocked, each with its own insert, delete
 * and read paths. Every write runs in its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SequencePuzzleDao_Impl extends SequencePuzzleDao {
  // Since version 7 the puzzles of every game share solved_puzzles and unlocked_puzzles; this key
  // is the game column of this game's rows, the same one MIGRATION_6_7 gave the rows it moved.
  private static final String GAME = "SEQUENCE";

  // Used for queries, for the transactions around each write and for the observables' invalidation
  // tracking.
  private final RoomDatabase db;

  // Writes only to solved_puzzles, and is reused by every insertSolvedPuzzle call.
  private final EntityInsertionAdapter<SequenceSolvedPuzzleEntity> insertionAdapterOfSequenceSolvedPuzzleEntity;

  // Writes only to unlocked_puzzles. The two adapters share no state, so solving a puzzle here
  // does not unlock it, and unlocking a puzzle does not mark it solved.
  private final EntityInsertionAdapter<SequenceUnlockedPuzzleEntity> insertionAdapterOfSequenceUnlockedPuzzleEntity;

  // A compiled DELETE that is reused across calls. The caller that acquires it must release it so
  // that the next acquire gets it back.
  private final SharedSQLiteStatement preparedStmtOfDeleteSolvedPuzzle;

  private final SharedSQLiteStatement preparedStmtOfDeleteUnlockedPuzzle;

  public SequencePuzzleDao_Impl(RoomDatabase __db) {
    this.db = __db;
    // OR IGNORE keeps the existing row when the key is already there instead of failing the
    // insert.
    this.insertionAdapterOfSequenceSolvedPuzzleEntity = new EntityInsertionAdapter<SequenceSolvedPuzzleEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `solved_puzzles` (`game`,`puzzle_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SequenceSolvedPuzzleEntity value) {
        // The game value is fixed and never read from the entity, so every row written here
        // belongs to this game.
        stmt.bindString(1, GAME);
        // Only the puzzle id comes from the entity, so for example id 12 becomes the row
        // (SEQUENCE, 12).
        stmt.bindLong(2, value.getPuzzleId());
      }
    };
    // Same conflict rule as the solved table: re-inserting an id that is there already does
    // nothing rather than throwing.
    this.insertionAdapterOfSequenceUnlockedPuzzleEntity = new EntityInsertionAdapter<SequenceUnlockedPuzzleEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `unlocked_puzzles` (`game`,`puzzle_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SequenceUnlockedPuzzleEntity value) {
        // Binds in the same way as the solved adapter, but into the other table.
        stmt.bindString(1, GAME);
        stmt.bindLong(2, value.getPuzzleId());
      }
    };
    this.preparedStmtOfDeleteSolvedPuzzle = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matching game as well as puzzle_id leaves another game's row with the same id in place.
        String _query = "DELETE FROM solved_puzzles WHERE game = ? AND puzzle_id = ?";
        return _query;
      }
    };
    this.preparedStmtOfDeleteUnlockedPuzzle = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The same two-column match applies to the unlocked table, so puzzleId 7 removes only
        // (SEQUENCE, 7).
        String _query = "DELETE FROM unlocked_puzzles WHERE game = ? AND puzzle_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertSolvedPuzzle(final SequenceSolvedPuzzleEntity sequenceSolvedPuzzleEntity) {
    // Throws when called from inside a suspending transaction, where this blocking write isn't
    // allowed.
    db.assertNotSuspendingTransaction();
    // If insert throws before setTransactionSuccessful, endTransaction in finally rolls the write
    // back.
    db.beginTransaction();
    try {
      insertionAdapterOfSequenceSolvedPuzzleEntity.insert(sequenceSolvedPuzzleEntity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insertUnlockedPuzzle(final SequenceUnlockedPuzzleEntity sequenceUnlockedPuzzleEntity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Only this insert runs inside the transaction, so a failure leaves unlocked_puzzles as it
      // was.
      insertionAdapterOfSequenceUnlockedPuzzleEntity.insert(sequenceUnlockedPuzzleEntity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteSolvedPuzzle(final long puzzleId) {
    db.assertNotSuspendingTransaction();
    // The id is bound before the transaction starts. The statement goes back to the shared slot in
    // finally, after endTransaction, so it is returned even when the delete fails.
    final SupportSQLiteStatement _stmt = preparedStmtOfDeleteSolvedPuzzle.acquire();
    _stmt.bindString(1, GAME);
    _stmt.bindLong(2, puzzleId);
    db.beginTransaction();
    try {
      // The returned row count is not used, so the caller cannot tell whether a row was actually
      // removed.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      preparedStmtOfDeleteSolvedPuzzle.release(_stmt);
    }
  }

  @Override
  public void deleteUnlockedPuzzle(final long puzzleId) {
    db.assertNotSuspendingTransaction();
    // Same acquire, bind, execute, release order as deleteSolvedPuzzle. Deleting an id that is
    // absent changes no rows and does not fail.
    final SupportSQLiteStatement _stmt = preparedStmtOfDeleteUnlockedPuzzle.acquire();
    _stmt.bindString(1, GAME);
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
  public List<Long> getSolvedPuzzleIdList() {
    // There is no ORDER BY, so the order of the list is whatever SQLite returns, and callers must
    // not depend on it.
    final String _sql = "SELECT puzzle_id FROM solved_puzzles WHERE game = ?";
    // A pooled query with one argument slot. It is released in finally, after the cursor is
    // closed, so it can be pooled again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, GAME);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // The cursor count pre-sizes the list. A NULL puzzle_id becomes a null element rather than
      // being skipped, so the list length always equals the row count.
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
      // When there are no rows for this game, the result is an empty list rather than null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Observable<List<Long>> getSolvedPuzzleIdListObservable() {
    // Built and bound once, when the observable is created, and not again on each subscription or
    // each new query.
    final String _sql = "SELECT puzzle_id FROM solved_puzzles WHERE game = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, GAME);
    // call() re-runs whenever solved_puzzles changes. Every run reuses this one bound
    // statement, so it is released only in finalize, while each run closes its own cursor.
    return RxRoom.createObservable(db, false, new String[]{"solved_puzzles"}, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        // Runs the bound query again and builds a new list for each emission, so a list already
        // emitted is never changed.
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

  @Override
  public List<Long> getUnlockedPuzzleIdList() {
    // Returns unlocked ids whether or not they also appear in solved_puzzles, because the two
    // tables are read independently.
    final String _sql = "SELECT puzzle_id FROM unlocked_puzzles WHERE game = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, GAME);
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
  public boolean getPuzzleUnlocked(long puzzleId) {
    // COUNT(*) == 1 is true only for exactly one matching row. 0 rows gives 0 (false), 1 row gives
    // 1 (true), and 2 rows with the same id give 0 (false), so duplicates read as locked.
    final String _sql = "SELECT COUNT(*) == 1 FROM unlocked_puzzles WHERE game = ? AND puzzle_id = ?";
    // Two argument slots, for the game key and the puzzle id, bound in that order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindString(1, GAME);
    _statement.bindLong(2, puzzleId);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // An aggregate query returns one row, so the false fallback only applies to an empty cursor.
      if(_cursor.moveToFirst()) {
        // SQLite evaluates the == comparison to 0 or 1, and the code reads it here as an int.
        final int _result = _cursor.getInt(0);
        // Any nonzero value maps to true, so the result is true exactly when the comparison held.
        return _result != 0;
      }
      return false;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Observable<List<Long>> getUnlockedPuzzleIdListObservable() {
    // Same filter as getUnlockedPuzzleIdList. This statement stays in use for as long as the
    // returned observable's callable exists.
    final String _sql = "SELECT puzzle_id FROM unlocked_puzzles WHERE game = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, GAME);
    // Re-queries only on changes to unlocked_puzzles; writes to the solved table do not
    // trigger it.
    return RxRoom.createObservable(db, false, new String[]{"unlocked_puzzles"}, new Callable<List<Long>>() {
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
        // Runs when the callable is garbage-collected, not when a subscriber disposes, so until
        // then the statement is not returned to the pool.
        _statement.release();
      }
    });
  }

  // No type converters are listed because every column bound or read here is a plain long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
