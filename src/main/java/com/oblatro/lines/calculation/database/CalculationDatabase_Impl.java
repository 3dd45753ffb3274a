/*
 * Room's concrete database for the calculation game. createOpenHelper hands SQLite a callback that
 * builds, drops, opens and checks the three id tables. createInvalidationTracker names those
 * tables so observable queries rerun on change, and the two DAO getters build each DAO once and
 * share this database with it. The same identity hash appears in createAllTables and in the
 * RoomOpenHelper call, and the schema check in onValidateSchema must agree with the CREATE
 * statements.
 */
package com.oblatro.lines.calculation.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Room implementation of CalculationDatabase: 3 tables of ids, each keyed by its only column.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CalculationDatabase_Impl extends CalculationDatabase {
  // Created on first request under the database's own lock and then reused; volatile lets the
  // unlocked fast-path read see a fully built DAO.
  private volatile CalculationPuzzleDao _puzzleDao;

  private volatile CalculationLevelDao _levelDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // A file of a lower version than 2 goes through the builder's migrations, or is dropped and
    // recreated under its destructive fallback.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each table has one NOT NULL INTEGER column that is its primary key, so an id can be
        // stored at most once per table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `solvedPuzzle` (`puzzleId` INTEGER NOT NULL, PRIMARY KEY(`puzzleId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `unlockedPuzzle` (`puzzleId` INTEGER NOT NULL, PRIMARY KEY(`puzzleId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `unlockedLevel` (`levelId` INTEGER NOT NULL, PRIMARY KEY(`levelId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash must equal the one passed to RoomOpenHelper below; both change with the schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a0404a51ab56dae316e9d01fac0bd541')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the three entity tables are dropped, not room_master_table; callbacks are then told
        // of the destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `solvedPuzzle`");
        _db.execSQL("DROP TABLE IF EXISTS `unlockedPuzzle`");
        _db.execSQL("DROP TABLE IF EXISTS `unlockedLevel`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Forwards first-time creation of the file to callbacks registered on the database
        // builder.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker is initialised and before user
        // callbacks run, so both can already use the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops any full-text-search sync triggers before migrations change tables; none of the
        // three tables here is a full-text table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares each table in the file with its entity and reports the first that differs.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsSolvedPuzzle = new HashMap<String, TableInfo.Column>(1);
        // Column spec: name puzzleId, type INTEGER, not null, first primary-key column, no
        // default. For example, a file whose puzzleId allowed null would read back notNull false;
        // the equals check would fail, and RoomOpenHelper would reject the file with the
        // Expected/Found message.
        _columnsSolvedPuzzle.put("puzzleId", new TableInfo.Column("puzzleId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSolvedPuzzle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSolvedPuzzle = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSolvedPuzzle = new TableInfo("solvedPuzzle", _columnsSolvedPuzzle, _foreignKeysSolvedPuzzle, _indicesSolvedPuzzle);
        final TableInfo _existingSolvedPuzzle = TableInfo.read(_db, "solvedPuzzle");
        if (!_infoSolvedPuzzle.equals(_existingSolvedPuzzle)) {
          return new RoomOpenHelper.ValidationResult(false, "solvedPuzzle(com.oblatro.lines.calculation.database.CalculationSolvedPuzzleEntity).\n"
                  + " Expected:\n" + _infoSolvedPuzzle + "\n"
                  + " Found:\n" + _existingSolvedPuzzle);
        }
        final HashMap<String, TableInfo.Column> _columnsUnlockedPuzzle = new HashMap<String, TableInfo.Column>(1);
        _columnsUnlockedPuzzle.put("puzzleId", new TableInfo.Column("puzzleId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnlockedPuzzle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUnlockedPuzzle = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnlockedPuzzle = new TableInfo("unlockedPuzzle", _columnsUnlockedPuzzle, _foreignKeysUnlockedPuzzle, _indicesUnlockedPuzzle);
        final TableInfo _existingUnlockedPuzzle = TableInfo.read(_db, "unlockedPuzzle");
        if (!_infoUnlockedPuzzle.equals(_existingUnlockedPuzzle)) {
          return new RoomOpenHelper.ValidationResult(false, "unlockedPuzzle(com.oblatro.lines.calculation.database.CalculationUnlockedPuzzleEntity).\n"
                  + " Expected:\n" + _infoUnlockedPuzzle + "\n"
                  + " Found:\n" + _existingUnlockedPuzzle);
        }
        final HashMap<String, TableInfo.Column> _columnsUnlockedLevel = new HashMap<String, TableInfo.Column>(1);
        _columnsUnlockedLevel.put("levelId", new TableInfo.Column("levelId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnlockedLevel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUnlockedLevel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnlockedLevel = new TableInfo("unlockedLevel", _columnsUnlockedLevel, _foreignKeysUnlockedLevel, _indicesUnlockedLevel);
        final TableInfo _existingUnlockedLevel = TableInfo.read(_db, "unlockedLevel");
        if (!_infoUnlockedLevel.equals(_existingUnlockedLevel)) {
          return new RoomOpenHelper.ValidationResult(false, "unlockedLevel(com.oblatro.lines.calculation.database.CalculationUnlockedLevelEntity).\n"
                  + " Expected:\n" + _infoUnlockedLevel + "\n"
                  + " Found:\n" + _existingUnlockedLevel);
        }
        // Reached only when all three tables match their entities exactly, including having no
        // foreign keys and no indices.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a0404a51ab56dae316e9d01fac0bd541", "a0404a51ab56dae316e9d01fac0bd541");
    // The file name comes from the builder's configuration; SupportSQLiteOpenHelper treats a null
    // name as an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The DAOs' RxRoom observables subscribe to these names; a write to any of them notifies
    // observers of that table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "solvedPuzzle","unlockedPuzzle","unlockedLevel");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, since the deletes,
    // checkpoint and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `solvedPuzzle`");
      _db.execSQL("DELETE FROM `unlockedPuzzle`");
      _db.execSQL("DELETE FROM `unlockedLevel`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even after a failed delete. The checkpoint folds the write-ahead log back into the
      // file. VACUUM, which SQLite refuses inside a transaction, runs only when no outer
      // transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Neither DAO needs a type converter; both lists are empty.
    _typeConvertersMap.put(CalculationPuzzleDao.class, CalculationPuzzleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CalculationLevelDao.class, CalculationLevelDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // No auto-migrations: the set of specs and the list of migrations are both empty, so version
    // changes rely on migrations or the fallback set on the builder.
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public CalculationPuzzleDao puzzleDao() {
    if (_puzzleDao != null) {
      return _puzzleDao;
    } else {
      // Locks on this database, the same monitor levelDao uses, so the two getters never build
      // concurrently and each DAO is built at most once.
      synchronized(this) {
        if(_puzzleDao == null) {
          _puzzleDao = new CalculationPuzzleDao_Impl(this);
        }
        return _puzzleDao;
      }
    }
  }

  @Override
  public CalculationLevelDao levelDao() {
    if (_levelDao != null) {
      return _levelDao;
    } else {
      synchronized(this) {
        if(_levelDao == null) {
          _levelDao = new CalculationLevelDao_Impl(this);
        }
        return _levelDao;
      }
    }
  }
}
