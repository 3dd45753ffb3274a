/*
 * Stores product detail rows, each a sku with its raw JSON text, and reads them back as entities.
 * insert writes a whole list in one transaction. The two reads return Observables that re-query
 * sku_details whenever Room reports a change to it, and both map rows through readAll.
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

import com.google.common.base.Optional;
import com.oblatro.lines.database.entities.SkuDetailsEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room access to sku_details, the stored product details keyed by sku.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SkuDetailsDao_Impl extends SkuDetailsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SkuDetailsEntity> __insertionAdapterOfSkuDetailsEntity;

  public SkuDetailsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSkuDetailsEntity = new EntityInsertionAdapter<SkuDetailsEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR ABORT INTO `sku_details` (`sku`,`original_json`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SkuDetailsEntity value) {
        // Either field may be null, and a null is bound as SQL NULL rather than passed to
        // bindString.
        if (value.getSku() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSku());
        }
        if (value.getOriginalJson() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOriginalJson());
        }
      }
    };
  }

  @Override
  public void insert(final List<SkuDetailsEntity> skuDetailsEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction. If the second of three entities conflicts under OR
      // ABORT, the exception skips setTransactionSuccessful, and endTransaction rolls back the
      // first one as well, so none are stored. An empty list writes nothing and commits.
      __insertionAdapterOfSkuDetailsEntity.insert(skuDetailsEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Observable<Optional<SkuDetailsEntity>> getSkuDetails(final String sku) {
    final String _sql = "SELECT * FROM sku_details WHERE sku = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null sku binds as NULL, and sku = NULL is never true in SQL, so a null key gives an absent
    // Optional on every emission.
    if (sku == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, sku);
    }
    return RxRoom.createObservable(__db, false, new String[]{"sku_details"}, new Callable<Optional<SkuDetailsEntity>>() {
      @Override
      public Optional<SkuDetailsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<SkuDetailsEntity> _result = readAll(_cursor);
          // No matching row gives Optional.absent() instead of null, since an RxJava Observable
          // cannot emit null. With several rows, only the first is kept.
          return Optional.fromNullable(_result.isEmpty() ? null : _result.get(0));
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
  public Observable<List<SkuDetailsEntity>> getAllSkuDetails() {
    final String _sql = "SELECT * FROM sku_details";
    // There are zero arguments because the query has no placeholders. The statement lives as long
    // as the Callable and is released in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createObservable(__db, false, new String[]{"sku_details"}, new Callable<List<SkuDetailsEntity>>() {
      @Override
      public List<SkuDetailsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readAll(_cursor);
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

  private static List<SkuDetailsEntity> readAll(final Cursor _cursor) {
    // Columns are looked up by name because SELECT * returns them in the table's order. A missing
    // column throws here instead of being read at the wrong index.
    final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
    final int _cursorIndexOfOriginalJson = CursorUtil.getColumnIndexOrThrow(_cursor, "original_json");
    final List<SkuDetailsEntity> _result = new ArrayList<SkuDetailsEntity>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final String _tmpSku;
      if (_cursor.isNull(_cursorIndexOfSku)) {
        _tmpSku = null;
      } else {
        _tmpSku = _cursor.getString(_cursorIndexOfSku);
      }
      final String _tmpOriginalJson;
      if (_cursor.isNull(_cursorIndexOfOriginalJson)) {
        _tmpOriginalJson = null;
      } else {
        _tmpOriginalJson = _cursor.getString(_cursorIndexOfOriginalJson);
      }
      // A null read from either column is passed to the constructor as null.
      _result.add(new SkuDetailsEntity(_tmpSku,_tmpOriginalJson));
    }
    return _result;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
