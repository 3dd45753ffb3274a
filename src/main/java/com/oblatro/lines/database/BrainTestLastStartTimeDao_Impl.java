/*
 * Keeps one last start time per test in brain_test_last_start_times, storing each DateTime as text
 * through Converters. Inserting a time for a test whose key already exists replaces the stored
 * time. The Observable returns every row ordered by test id. It runs the query again whenever that
 * table is written.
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

import com.oblatro.lines.database.entities.BrainTestLastStartTimeEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BrainTestLastStartTimeDao_Impl extends BrainTestLastStartTimeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BrainTestLastStartTimeEntity> __insertionAdapterOfBrainTestLastStartTimeEntity;

  // One Converters instance serves both directions, turning DateTime into text on insert and text
  // back into DateTime on read.
  private final Converters __converters = new Converters();

  public BrainTestLastStartTimeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBrainTestLastStartTimeEntity = new EntityInsertionAdapter<BrainTestLastStartTimeEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE turns a clash with an existing key into an overwrite, so re-saving a test's
        // start time replaces the older row.
        return "INSERT OR REPLACE INTO `brain_test_last_start_times` (`test_id`,`date_time`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, BrainTestLastStartTimeEntity value) {
        if (value.getTestId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTestId());
        }
        final String _tmp;
        // The converter's result may be null; that case is bound as SQL NULL instead of a string.
        _tmp = __converters.dateTimeToString(value.getDateTime());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
  }

  @Override
  public void insertBrainTestLastStartTime(final BrainTestLastStartTimeEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs inside the transaction above; if it throws, the transaction ends without being marked
      // successful and the insert is rolled back.
      __insertionAdapterOfBrainTestLastStartTimeEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Observable<List<BrainTestLastStartTimeEntity>> getAllTestLastStartTimeObservable() {
    final String _sql = "SELECT * FROM brain_test_last_start_times ORDER BY test_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watching only brain_test_last_start_times means writes to that table trigger a new emission
    // of the full list.
    return RxRoom.createObservable(__db, false, new String[]{"brain_test_last_start_times"}, new Callable<List<BrainTestLastStartTimeEntity>>() {
      @Override
      public List<BrainTestLastStartTimeEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "test_id");
          final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "date_time");
          final List<BrainTestLastStartTimeEntity> _result = new ArrayList<BrainTestLastStartTimeEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BrainTestLastStartTimeEntity _item;
            final String _tmpTestId;
            if (_cursor.isNull(_cursorIndexOfTestId)) {
              _tmpTestId = null;
            } else {
              _tmpTestId = _cursor.getString(_cursorIndexOfTestId);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDateTime)) {
              _tmp = null;
            } else {
              // A NULL date_time column leaves _tmp null. What stringToDateTime returns for null
              // is decided by Converters.
              _tmp = _cursor.getString(_cursorIndexOfDateTime);
            }
            final DateTime _tmpDateTime;
            _tmpDateTime = __converters.stringToDateTime(_tmp);
            _item = new BrainTestLastStartTimeEntity(_tmpTestId,_tmpDateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor closes per run; the statement is kept for later re-runs of call.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is released when the callable is collected, after the Observable can no longer
        // re-run it.
        _statement.release();
      }
    });
  }

  // Returns an empty list: Converters is created inside this class, so no converter has to be
  // supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
