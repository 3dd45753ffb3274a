/*
 * Maps the id and value rows of configuration_entries to ConfigurationEntryEntity objects through
 * Room, with a blocking and an RxJava form of most calls. Writes share one insertion adapter and
 * two reusable delete statements built in the constructor, each borrowed and returned around a
 * transaction. Reads bind their argument into a pooled RoomSQLiteQuery: blocking reads release it
 * at once, while Observable reads keep it to run again on every change to the table. Every id
 * match uses LIKE, so exact, prefix and suffix lookups all follow LIKE's pattern rules.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.common.base.Optional;
import com.oblatro.lines.database.entities.ConfigurationEntryEntity;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room access to configuration_entries, the key-value table of settings and flags. Each write runs
 * in its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ConfigurationDao_Impl extends ConfigurationDao {
  // Shared by every method here; the adapter and both delete statements are bound to it in the
  // constructor.
  private final RoomDatabase __db;

  // One insert adapter serves all four insert methods, so single rows and lists go through the
  // same INSERT OR REPLACE.
  private final EntityInsertionAdapter<ConfigurationEntryEntity> __insertionAdapterOfConfigurationEntryEntity;

  // A reusable DELETE statement; every use must acquire it, bind, run and release it so the next
  // caller can have it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteEntry;

  private final SharedSQLiteStatement __preparedStmtOfDeleteEntriesByPrefix;

  public ConfigurationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConfigurationEntryEntity = new EntityInsertionAdapter<ConfigurationEntryEntity>(__db) {
      @Override
      protected String createQuery() {
        // Callers store a new value under an id that is already there (counters, flags), so the
        // row with that id is replaced.
        return "INSERT OR REPLACE INTO `configuration_entries` (`id`,`value`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ConfigurationEntryEntity value) {
        // Nulls are bound as SQL NULL explicitly, because bindString does not accept null.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValue());
        }
      }
    };
    this.__preparedStmtOfDeleteEntry = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With LIKE, '%' and '_' in the id act as wildcards and SQLite's default LIKE ignores
        // ASCII case, so one call can remove several rows; a NULL id matches nothing.
        final String _query = "DELETE FROM configuration_entries WHERE id LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteEntriesByPrefix = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // '%' is appended to the bound prefix in SQL, so prefix "stat" deletes "stat", "stats" and
        // "statA"; a NULL prefix makes the whole pattern NULL and deletes nothing.
        final String _query = "DELETE FROM configuration_entries WHERE id LIKE ? || '%'";
        return _query;
      }
    };
  }

  @Override
  public void insertConfigurationEntry(final ConfigurationEntryEntity configurationEntryEntity) {
    // Room throws here when a suspending transaction holds the database and this blocking call
    // comes from outside its context.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfConfigurationEntryEntity.insert(configurationEntryEntity);
      // Without this mark, endTransaction in the finally block rolls the insert back, which is
      // what happens when insert throws.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertConfigurationEntryList(final List<ConfigurationEntryEntity> configurationEntryEntityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows share one transaction: if the third of five rows fails, the first two are rolled
      // back as well.
      __insertionAdapterOfConfigurationEntryEntity.insert(configurationEntryEntityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable insertConfigurationEntryCompletable(final ConfigurationEntryEntity configurationEntryEntity) {
    // Nothing runs until subscription, and each subscription runs the insert again; a failure
    // reaches the subscriber through onError instead of being thrown to the caller.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfConfigurationEntryEntity.insert(configurationEntryEntity);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        return null;
      }
    });
  }

  @Override
  public Completable insertConfigurationEntryListCompletable(final List<ConfigurationEntryEntity> configurationEntryEntityList) {
    // Deferred in the same way, with the whole list committed or rolled back together.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfConfigurationEntryEntity.insert(configurationEntryEntityList);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        return null;
      }
    });
  }

  @Override
  public void deleteEntry(final String id) {
    __db.assertNotSuspendingTransaction();
    // Borrowed before the transaction and returned in finally after endTransaction, so the
    // statement goes back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEntry.acquire();
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteEntry.release(_stmt);
    }
  }

  @Override
  public Completable deleteEntryCompletable(final String id) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Acquired inside call(), so each subscription borrows, binds and returns the statement by
        // itself.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEntry.acquire();
        if (id == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, id);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteEntry.release(_stmt);
        }
        return null;
      }
    });
  }

  @Override
  public void deleteEntriesByPrefix(final String prefix) {
    // Same borrow, bind, run and release order as deleteEntry, using the prefix statement.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEntriesByPrefix.acquire();
    if (prefix == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, prefix);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteEntriesByPrefix.release(_stmt);
    }
  }

  @Override
  public Optional<ConfigurationEntryEntity> getConfigurationEntry(final String id) {
    final String _sql = "SELECT * FROM configuration_entries WHERE id LIKE ?";
    // Pooled query object with room for one argument; given back in finally once the cursor is
    // closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    __db.assertNotSuspendingTransaction();
    // false leaves the cursor as returned instead of copying it into memory, and no cancellation
    // signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once; a missing column throws here before any row
      // is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final ConfigurationEntryEntity _tmp;
      // Only the first row is read: if wildcards or case let several rows match, which one comes
      // back is up to SQLite, as there is no ORDER BY.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _tmp = new ConfigurationEntryEntity(_tmpId,_tmpValue);
      } else {
        _tmp = null;
      }
      // RxJava streams and callers both get absence as an Optional rather than null; no match
      // gives Optional.absent().
      return Optional.fromNullable(_tmp);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Observable<Optional<ConfigurationEntryEntity>> getConfigurationEntryObservable(final String id) {
    final String _sql = "SELECT * FROM configuration_entries WHERE id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    // Room runs the callable again and emits whenever configuration_entries is changed through
    // this database; false means the query is not wrapped in a transaction.
    return RxRoom.createObservable(__db, false, new String[]{"configuration_entries"}, new Callable<Optional<ConfigurationEntryEntity>>() {
      @Override
      public Optional<ConfigurationEntryEntity> call() throws Exception {
        // The same bound statement is queried on every re-run, which is why only the cursor is
        // closed below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final ConfigurationEntryEntity _tmp;
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            _tmp = new ConfigurationEntryEntity(_tmpId,_tmpValue);
          } else {
            _tmp = null;
          }
          return Optional.fromNullable(_tmp);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement goes back only when the callable is finalized, after the Observable
        // is no longer referenced.
        _statement.release();
      }
    });
  }

  @Override
  public List<ConfigurationEntryEntity> getConfigurationEntryListByPrefix(final String prefix) {
    // '%' is appended to the bound prefix in SQL, so prefix "stat" returns "stat" and "statA"; a
    // NULL prefix matches no rows.
    final String _sql = "SELECT * FROM configuration_entries WHERE id LIKE ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (prefix == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, prefix);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      // Presized to the row count; no matches give an empty list, never null.
      final List<ConfigurationEntryEntity> _result = new ArrayList<ConfigurationEntryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ConfigurationEntryEntity _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _item = new ConfigurationEntryEntity(_tmpId,_tmpValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Observable<List<ConfigurationEntryEntity>> getConfigurationEntryListByPrefixObservable(final String prefix) {
    // Same prefix pattern as the blocking form, run again on every change to the table.
    final String _sql = "SELECT * FROM configuration_entries WHERE id LIKE ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (prefix == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, prefix);
    }
    return RxRoom.createObservable(__db, false, new String[]{"configuration_entries"}, new Callable<List<ConfigurationEntryEntity>>() {
      @Override
      public List<ConfigurationEntryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final List<ConfigurationEntryEntity> _result = new ArrayList<ConfigurationEntryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ConfigurationEntryEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            _item = new ConfigurationEntryEntity(_tmpId,_tmpValue);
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
  public List<ConfigurationEntryEntity> getConfigurationEntryListByPostfix(final String postfix) {
    // The pattern is '%' followed by the postfix, so postfix "Max" returns "scoreMax" and
    // "levelMax"; a NULL postfix matches nothing.
    final String _sql = "SELECT * FROM configuration_entries WHERE id LIKE '%' || ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (postfix == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, postfix);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final List<ConfigurationEntryEntity> _result = new ArrayList<ConfigurationEntryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ConfigurationEntryEntity _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _item = new ConfigurationEntryEntity(_tmpId,_tmpValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Observable<List<ConfigurationEntryEntity>> getConfigurationEntryListByPostfixObservable(final String postfix) {
    // Same suffix pattern as the blocking form, emitted again whenever the table changes.
    final String _sql = "SELECT * FROM configuration_entries WHERE id LIKE '%' || ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (postfix == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, postfix);
    }
    return RxRoom.createObservable(__db, false, new String[]{"configuration_entries"}, new Callable<List<ConfigurationEntryEntity>>() {
      @Override
      public List<ConfigurationEntryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final List<ConfigurationEntryEntity> _result = new ArrayList<ConfigurationEntryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ConfigurationEntryEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            _item = new ConfigurationEntryEntity(_tmpId,_tmpValue);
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
  public Observable<List<ConfigurationEntryEntity>> getConfigurationEntryListObservable(final List<String> idList) {
    // One placeholder per id in the IN list.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM configuration_entries WHERE id IN (");
    // A null idList throws NullPointerException here, before any query is built.
    final int _inputSize = idList.size();
    // With three ids the SQL becomes SELECT * FROM configuration_entries WHERE id IN (?,?,?), and
    // the loop below binds them as arguments 1 to 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The SQL and its argument count are fixed when the Observable is built, so later changes to
    // idList do not change what it queries.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : idList) {
      // A null id is bound as NULL, which never equals a stored id and so adds no row; duplicate
      // ids still return each matching row once.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    return RxRoom.createObservable(__db, false, new String[]{"configuration_entries"}, new Callable<List<ConfigurationEntryEntity>>() {
      @Override
      public List<ConfigurationEntryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final List<ConfigurationEntryEntity> _result = new ArrayList<ConfigurationEntryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ConfigurationEntryEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            _item = new ConfigurationEntryEntity(_tmpId,_tmpValue);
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

  // Empty because both columns map straight to String and need no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
