/*
 * Stores and reads the ids of solved and unlocked puzzles in two single-column SQLite tables
 * through Room. The constructor builds four reusable statements once per database: an insert
 * adapter for each entity and a delete statement for each table. Blocking reads take a pooled
 * query, run it through DBUtil and release the cursor and query in finally. The observable reads
 * keep one query for as long as their Callable lives and run it again whenever Room reports a
 * change to their table. Writes run inside a transaction, so an insert or delete that throws is
 * rolled back, and every list read goes through readIdList.
 */
package com.oblatro.lines.savedude.database;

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
public final class PuzzleDao_Impl extends PuzzleDao {
  // Owning database; every query, transaction and change notification in this DAO goes through it.
  private final RoomDatabase db;

  private final EntityInsertionAdapter<SolvedPuzzleEntity> insertionAdapterOfSolvedPuzzleEntity;

  private final EntityInsertionAdapter<UnlockedPuzzleEntity> insertionAdapterOfUnlockedPuzzleEntity;

  // Compiled once and shared; acquire() hands the statement out and release() must follow so the
  // next caller can bind it again.
  private final SharedSQLiteStatement preparedStmtOfDeleteUnlockedPuzzle;

  private final SharedSQLiteStatement preparedStmtOfDeleteSolvedPuzzle;

  public PuzzleDao_Impl(RoomDatabase __db) {
    this.db = __db;
    // OR ABORT, the default of @Insert: storing an id that is already there throws a
    // constraint exception.
    this.insertionAdapterOfSolvedPuzzleEntity = new EntityInsertionAdapter<SolvedPuzzleEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `solved_puzzles` (`puzzle_id`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SolvedPuzzleEntity value) {
        // Index 1 is the single ? in the query above; the id becomes the row's primary key.
        stmt.bindLong(1, value.getPuzzleId());
      }
    };
    // OR ABORT, the default of @Insert: storing an id that is already there throws a
    // constraint exception.
    this.insertionAdapterOfUnlockedPuzzleEntity = new EntityInsertionAdapter<UnlockedPuzzleEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `unlocked_puzzles` (`puzzle_id`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnlockedPuzzleEntity value) {
        stmt.bindLong(1, value.getPuzzleId());
      }
    };
    this.preparedStmtOfDeleteUnlockedPuzzle = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM unlocked_puzzles WHERE puzzle_id = ?";
        return _query;
      }
    };
    this.preparedStmtOfDeleteSolvedPuzzle = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM solved_puzzles WHERE puzzle_id = ?";
        return _query;
      }
    };
  }

  @Override
  public List<Long> getSolvedPuzzleIdList() {
    final String _sql = "SELECT puzzle_id FROM solved_puzzles";
    // Zero bound arguments; acquire takes the query from Room's pool, so the release in finally
    // must always run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room throws here if a suspending transaction is open, since this blocking call would not
    // join it.
    db.assertNotSuspendingTransaction();
    // false tells DBUtil not to copy the cursor into memory, and null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      return readIdList(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Observable<List<Long>> getSolvedPuzzleIdListObservable() {
    final String _sql = "SELECT puzzle_id FROM solved_puzzles";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // call() runs again on every change to solved_puzzles; the statement is shared by the runs and
    // released in finalize.
    return RxRoom.createObservable(db, false, new String[]{"solved_puzzles"}, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        // Each emission reads the whole table again, so subscribers get the full current list and
        // not only what changed.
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
  public void insertSolvedPuzzle(final SolvedPuzzleEntity solvedPuzzle) {
    db.assertNotSuspendingTransaction();
    // Begins before the insert so a constraint failure from OR ABORT leaves nothing written.
    db.beginTransaction();
    try {
      insertionAdapterOfSolvedPuzzleEntity.insert(solvedPuzzle);
      // Without this mark, endTransaction rolls the insert back.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<Long> getUnlockedPuzzleIdList() {
    final String _sql = "SELECT puzzle_id FROM unlocked_puzzles";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      return readIdList(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Observable<List<Long>> getUnlockedPuzzleIdListObservable() {
    final String _sql = "SELECT puzzle_id FROM unlocked_puzzles";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // call() runs again on every change to unlocked_puzzles; the statement is shared by the runs and
    // released in finalize.
    return RxRoom.createObservable(db, false, new String[]{"unlocked_puzzles"}, new Callable<List<Long>>() {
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
  public boolean getPuzzleUnlocked(final long puzzleId) {
    // puzzle_id is the primary key, so at most one row can match; EXISTS turns that into a yes or
    // no.
    final String _sql = "SELECT EXISTS(SELECT puzzle_id FROM unlocked_puzzles WHERE puzzle_id = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, puzzleId);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // EXISTS gives one row holding 0 or 1.
      return _cursor.moveToFirst() && _cursor.getInt(0) != 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteUnlockedPuzzle(final long puzzleId) {
    db.assertNotSuspendingTransaction();
    // The delete statement is acquired before the transaction and released after endTransaction in
    // finally, so it is freed even when the delete throws.
    final SupportSQLiteStatement _stmt = preparedStmtOfDeleteUnlockedPuzzle.acquire();
    _stmt.bindLong(1, puzzleId);
    db.beginTransaction();
    try {
      // Deleting an id that is not stored changes 0 rows and is not an error; the count is
      // ignored.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      preparedStmtOfDeleteUnlockedPuzzle.release(_stmt);
    }
  }

  @Override
  public void deleteSolvedPuzzle(final long puzzleId) {
    db.assertNotSuspendingTransaction();
    // Same order as deleteUnlockedPuzzle, against solved_puzzles.
    final SupportSQLiteStatement _stmt = preparedStmtOfDeleteSolvedPuzzle.acquire();
    _stmt.bindLong(1, puzzleId);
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
  public void insertUnlockedPuzzle(final UnlockedPuzzleEntity unlockedPuzzle) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // A duplicate id throws here and endTransaction rolls back.
      insertionAdapterOfUnlockedPuzzleEntity.insert(unlockedPuzzle);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // The query selects a single id column, read at index 0.
  private static List<Long> readIdList(Cursor _cursor) {
    // getCount sizes the list in advance; on an empty table the loop never runs and an empty list
    // is returned, never null.
    final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      // puzzle_id is declared NOT NULL in both tables, so the null branch does not occur for these
      // queries.
      _result.add(_cursor.isNull(0) ? null : _cursor.getLong(0));
    }
    return _result;
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because the only column is a plain long.
    return Collections.emptyList();
  }
}
