/*
 * Stores answers keyed by test id and question id in the brain_test_answers table. It inserts or
 * replaces one answer, deletes all answers of a test, and reads one answer or one test's answers
 * ordered by question. It can also watch one test's answers, or every answer, as Observables that
 * re-query when the table changes. Each write runs in its own transaction. One-shot reads release
 * their query in a finally block, while Observable queries keep theirs until their callable is
 * finalized.
 */
package com.oblatro.lines.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.oblatro.lines.database.entities.BrainTestAnswerEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BrainTestAnswerDao_Impl extends BrainTestAnswerDao {
  // The database that every statement, query and transaction in this class runs against.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insert; its bind method maps entity getters
  // onto the statement's placeholders.
  private final EntityInsertionAdapter<BrainTestAnswerEntity> __insertionAdapterOfBrainTestAnswerEntity;

  // A single compiled delete statement shared across calls. Each acquire must be paired with a
  // release so the statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBrainTestAnswers;

  public BrainTestAnswerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBrainTestAnswerEntity = new EntityInsertionAdapter<BrainTestAnswerEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means a row that clashes with an existing key overwrites the old row instead
        // of failing the insert. Saving a new answer for the same test and question therefore
        // replaces the earlier answer.
        return "INSERT OR REPLACE INTO `brain_test_answers` (`test_id`,`question_id`,`answer`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, BrainTestAnswerEntity value) {
        // Placeholders follow the column list: 1 is test_id, 2 is question_id, 3 is answer. Each
        // nullable string is checked and bound with bindNull when absent.
        if (value.getTestId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTestId());
        }
        // The question id is a primitive int, so it is always bound as a number and has no null
        // case.
        stmt.bindLong(2, value.getQuestionId());
        if (value.getAnswer() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAnswer());
        }
      }
    };
    this.__preparedStmtOfDeleteBrainTestAnswers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM brain_test_answers WHERE test_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertBrainTestAnswer(final BrainTestAnswerEntity brainTestAnswerEntity) {
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBrainTestAnswerEntity.insert(brainTestAnswerEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBrainTestAnswers(final String testId) {
    __db.assertNotSuspendingTransaction();
    // The statement is released in the outer finally, so it returns to the shared slot even when
    // the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBrainTestAnswers.acquire();
    int _argIndex = 1;
    // A null test id binds NULL. Because test_id = NULL is never true in SQL, that call deletes
    // nothing.
    if (testId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, testId);
    }
    try {
      __db.beginTransaction();
      try {
        // The count of removed rows that this call returns is discarded; callers cannot tell
        // whether anything matched.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteBrainTestAnswers.release(_stmt);
    }
  }

  @Override
  public BrainTestAnswerEntity getBrainTestAnswer(final String testId, final int questionId) {
    final String _sql = "SELECT * FROM brain_test_answers WHERE test_id = ? AND question_id = ?";
    // The 2 is the number of placeholders the query holds, matching the two bindings below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (testId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, testId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, questionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws if the result lacks a named column, so a schema that no longer matches the query
      // fails here rather than reading wrong data.
      final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "test_id");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "question_id");
      final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
      final BrainTestAnswerEntity _result;
      // Only the first matching row is read. When no row matches, for example test "a" with no
      // question 3 saved, the method returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpTestId;
        if (_cursor.isNull(_cursorIndexOfTestId)) {
          _tmpTestId = null;
        } else {
          _tmpTestId = _cursor.getString(_cursorIndexOfTestId);
        }
        final int _tmpQuestionId;
        _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
        final String _tmpAnswer;
        if (_cursor.isNull(_cursorIndexOfAnswer)) {
          _tmpAnswer = null;
        } else {
          _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        }
        _result = new BrainTestAnswerEntity(_tmpTestId,_tmpQuestionId,_tmpAnswer);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both steps run in finally, so the cursor is closed and the query is given back even when
      // reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Observable<List<BrainTestAnswerEntity>> getAllBrainTestAnswerListObservable() {
    // Sorting by test_id then question_id groups each test's answers together in question order.
    final String _sql = "SELECT * FROM brain_test_answers ORDER BY test_id, question_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watching the brain_test_answers table makes the Observable run call again and emit a fresh
    // list after writes invalidate that table.
    return RxRoom.createObservable(__db, false, new String[]{"brain_test_answers"}, new Callable<List<BrainTestAnswerEntity>>() {
      @Override
      public List<BrainTestAnswerEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "test_id");
          final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "question_id");
          final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
          // The list is sized from the row count up front, so an empty table yields an empty list
          // rather than null.
          final List<BrainTestAnswerEntity> _result = new ArrayList<BrainTestAnswerEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BrainTestAnswerEntity _item;
            final String _tmpTestId;
            if (_cursor.isNull(_cursorIndexOfTestId)) {
              _tmpTestId = null;
            } else {
              _tmpTestId = _cursor.getString(_cursorIndexOfTestId);
            }
            final int _tmpQuestionId;
            _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
            final String _tmpAnswer;
            if (_cursor.isNull(_cursorIndexOfAnswer)) {
              _tmpAnswer = null;
            } else {
              _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
            }
            _item = new BrainTestAnswerEntity(_tmpTestId,_tmpQuestionId,_tmpAnswer);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement must survive because later re-runs of
          // call reuse it.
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
  public List<BrainTestAnswerEntity> getBrainTestAnswerList(final String testId) {
    // Same query as the Observable variant, but run once on the calling thread. A null test id
    // matches no rows and returns an empty list.
    final String _sql = "SELECT * FROM brain_test_answers WHERE test_id = ? ORDER BY question_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (testId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, testId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "test_id");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "question_id");
      final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
      final List<BrainTestAnswerEntity> _result = new ArrayList<BrainTestAnswerEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BrainTestAnswerEntity _item;
        final String _tmpTestId;
        if (_cursor.isNull(_cursorIndexOfTestId)) {
          _tmpTestId = null;
        } else {
          _tmpTestId = _cursor.getString(_cursorIndexOfTestId);
        }
        final int _tmpQuestionId;
        _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
        final String _tmpAnswer;
        if (_cursor.isNull(_cursorIndexOfAnswer)) {
          _tmpAnswer = null;
        } else {
          _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        }
        _item = new BrainTestAnswerEntity(_tmpTestId,_tmpQuestionId,_tmpAnswer);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Observable<List<BrainTestAnswerEntity>> getBrainTestAnswerListObservable(final String testId) {
    final String _sql = "SELECT * FROM brain_test_answers WHERE test_id = ? ORDER BY question_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The test id is bound once, when the Observable is created. Every later re-run of call
    // queries that same test.
    if (testId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, testId);
    }
    return RxRoom.createObservable(__db, false, new String[]{"brain_test_answers"}, new Callable<List<BrainTestAnswerEntity>>() {
      @Override
      public List<BrainTestAnswerEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "test_id");
          final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "question_id");
          final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
          final List<BrainTestAnswerEntity> _result = new ArrayList<BrainTestAnswerEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BrainTestAnswerEntity _item;
            final String _tmpTestId;
            if (_cursor.isNull(_cursorIndexOfTestId)) {
              _tmpTestId = null;
            } else {
              _tmpTestId = _cursor.getString(_cursorIndexOfTestId);
            }
            final int _tmpQuestionId;
            _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
            final String _tmpAnswer;
            if (_cursor.isNull(_cursorIndexOfAnswer)) {
              _tmpAnswer = null;
            } else {
              _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
            }
            _item = new BrainTestAnswerEntity(_tmpTestId,_tmpQuestionId,_tmpAnswer);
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

  // Returns an empty list: none of these queries needs a type converter supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
