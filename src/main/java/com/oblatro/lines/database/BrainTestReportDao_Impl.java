/*
 * Stores one JSON report string per test id in brain_test_reports. It can save a report with
 * insert-or-replace, read one report once, watch one report as an Observable of Optional, or watch
 * all reports ordered by test id. Both Observables query again after writes to that table.
 * One-shot reads release their query at once; Observable queries release theirs only when their
 * callable is finalized.
 */
package com.oblatro.lines.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.oblatro.lines.database.entities.BrainTestReportEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BrainTestReportDao_Impl extends BrainTestReportDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BrainTestReportEntity> __insertionAdapterOfBrainTestReportEntity;

  public BrainTestReportDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBrainTestReportEntity = new EntityInsertionAdapter<BrainTestReportEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means a report whose key clashes with an existing row overwrites that row, so
        // saving a test's report again keeps only the newest JSON.
        return "INSERT OR REPLACE INTO `brain_test_reports` (`test_id`,`report_json`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, BrainTestReportEntity value) {
        if (value.getTestId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTestId());
        }
        // The report is stored as the raw JSON text; nothing here parses or checks it.
        if (value.getReportJson() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getReportJson());
        }
      }
    };
  }

  @Override
  public void insertBrainTestReport(final BrainTestReportEntity brainTestReportEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Wrapped in a transaction so a failed insert is rolled back by endTransaction without
      // setTransactionSuccessful.
      __insertionAdapterOfBrainTestReportEntity.insert(brainTestReportEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public BrainTestReportEntity getBrainTestReport(final String testId) {
    // Returns null when no report matches. A null test id also yields null, since test_id = NULL
    // never matches in SQL.
    final String _sql = "SELECT * FROM brain_test_reports WHERE test_id = ?";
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
      // Throws if the result lacks report_json, for example when the schema and the query no
      // longer agree.
      final int _cursorIndexOfReportJson = CursorUtil.getColumnIndexOrThrow(_cursor, "report_json");
      final BrainTestReportEntity _result;
      if(_cursor.moveToFirst()) {
        final String _tmpTestId;
        if (_cursor.isNull(_cursorIndexOfTestId)) {
          _tmpTestId = null;
        } else {
          _tmpTestId = _cursor.getString(_cursorIndexOfTestId);
        }
        final String _tmpReportJson;
        if (_cursor.isNull(_cursorIndexOfReportJson)) {
          _tmpReportJson = null;
        } else {
          _tmpReportJson = _cursor.getString(_cursorIndexOfReportJson);
        }
        _result = new BrainTestReportEntity(_tmpTestId,_tmpReportJson);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Runs on both success and failure, so the cursor is closed and the query is returned each
      // time.
      _statement.release();
    }
  }

  @Override
  public Observable<List<BrainTestReportEntity>> getAllBrainTestReportListObservable() {
    final String _sql = "SELECT * FROM brain_test_reports ORDER BY test_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs call and emits the whole list again after each write to brain_test_reports.
    return RxRoom.createObservable(__db, false, new String[]{"brain_test_reports"}, new Callable<List<BrainTestReportEntity>>() {
      @Override
      public List<BrainTestReportEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "test_id");
          final int _cursorIndexOfReportJson = CursorUtil.getColumnIndexOrThrow(_cursor, "report_json");
          // Sized from the row count; with no reports the emitted list is empty, never null.
          final List<BrainTestReportEntity> _result = new ArrayList<BrainTestReportEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BrainTestReportEntity _item;
            final String _tmpTestId;
            if (_cursor.isNull(_cursorIndexOfTestId)) {
              _tmpTestId = null;
            } else {
              _tmpTestId = _cursor.getString(_cursorIndexOfTestId);
            }
            final String _tmpReportJson;
            if (_cursor.isNull(_cursorIndexOfReportJson)) {
              _tmpReportJson = null;
            } else {
              _tmpReportJson = _cursor.getString(_cursorIndexOfReportJson);
            }
            _item = new BrainTestReportEntity(_tmpTestId,_tmpReportJson);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor closes; the shared statement must stay alive for later re-runs.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the query once the callable is garbage collected, after the Observable stops
        // re-running it.
        _statement.release();
      }
    });
  }

  @Override
  public Observable<Optional<BrainTestReportEntity>> getBrainTestReportObservable(final String testId) {
    final String _sql = "SELECT * FROM brain_test_reports WHERE test_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (testId == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The test id is bound once here, so every later emission reports on that same test.
      _statement.bindString(_argIndex, testId);
    }
    return RxRoom.createObservable(__db, false, new String[]{"brain_test_reports"}, new Callable<Optional<BrainTestReportEntity>>() {
      @Override
      public Optional<BrainTestReportEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "test_id");
          final int _cursorIndexOfReportJson = CursorUtil.getColumnIndexOrThrow(_cursor, "report_json");
          final BrainTestReportEntity _tmp;
          if(_cursor.moveToFirst()) {
            final String _tmpTestId;
            if (_cursor.isNull(_cursorIndexOfTestId)) {
              _tmpTestId = null;
            } else {
              _tmpTestId = _cursor.getString(_cursorIndexOfTestId);
            }
            final String _tmpReportJson;
            if (_cursor.isNull(_cursorIndexOfReportJson)) {
              _tmpReportJson = null;
            } else {
              _tmpReportJson = _cursor.getString(_cursorIndexOfReportJson);
            }
            _tmp = new BrainTestReportEntity(_tmpTestId,_tmpReportJson);
          } else {
            // When no row exists, _tmp stays null and is wrapped below rather than emitted
            // directly.
            _tmp = null;
          }
          // Optional.ofNullable turns a missing report into Optional.empty(). This is needed
          // because an RxJava 2 Observable cannot emit null.
          return Optional.ofNullable(_tmp);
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

  // Returns an empty list: these queries use no converter that would have to be supplied from
  // outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
