/*
 * Defines the SQLite schema behind SaveDudeDatabase and ties Room's open, migration and
 * change-tracking hooks to it. createOpenHelper gives Room a callback that creates the tables on
 * first open, drops them for a destructive migration and, on every open, checks that the tables in
 * the file match the entities. On open it also records the live database and starts the
 * invalidation tracker, which watches the same three tables; this is what lets the DAO observables
 * run their queries again after writes. Both DAOs are created lazily, once per database instance,
 * and share it.
 */
package com.oblatro.lines.savedude.database;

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
 * The Room implementation of SaveDudeDatabase: 3 tables of ids, each keyed by its only column.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SaveDudeDatabase_Impl extends SaveDudeDatabase {
  // volatile so the unlocked first check in puzzleDao sees a fully built instance published by
  // another thread.
  private volatile PuzzleDao _puzzleDao;

  private volatile LevelDao _levelDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // A file of a lower version than 2 goes through the builder's migrations, or is dropped and
    // recreated under its destructive fallback.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      // Called for a new file and again after dropAllTables; IF NOT EXISTS makes a repeated run
      // harmless.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `unlocked_puzzles` (`puzzle_id` INTEGER NOT NULL, PRIMARY KEY(`puzzle_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `solved_puzzles` (`puzzle_id` INTEGER NOT NULL, PRIMARY KEY(`puzzle_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `unlocked_levels` (`level_id` INTEGER NOT NULL, PRIMARY KEY(`level_id`))");
        // room_master_table holds the identity hash that Room reads on later opens to detect a
        // schema that changed without a migration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash must equal the one passed to RoomOpenHelper below; both change with the schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '586073df7c290e4f700033394f95e8c9')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `unlocked_puzzles`");
        _db.execSQL("DROP TABLE IF EXISTS `solved_puzzles`");
        _db.execSQL("DROP TABLE IF EXISTS `unlocked_levels`");
        // Callbacks hear of the destructive migration only after the drops; RoomOpenHelper
        // recreates the tables afterwards.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Set before the tracker and the callbacks so code run from onOpen callbacks finds an open
        // database.
        mDatabase = _db;
        // Installs the triggers Room uses to mark these tables as changed after writes.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before any migration step.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares each table in the file with its entity and reports the first that differs.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsUnlockedPuzzles = new HashMap<String, TableInfo.Column>(1);
        // Type INTEGER, not null, first primary-key column, no default; this must match the CREATE
        // TABLE above or validation fails and Room refuses to open the file.
        _columnsUnlockedPuzzles.put("puzzle_id", new TableInfo.Column("puzzle_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnlockedPuzzles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUnlockedPuzzles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnlockedPuzzles = new TableInfo("unlocked_puzzles", _columnsUnlockedPuzzles, _foreignKeysUnlockedPuzzles, _indicesUnlockedPuzzles);
        final TableInfo _existingUnlockedPuzzles = TableInfo.read(_db, "unlocked_puzzles");
        if (!_infoUnlockedPuzzles.equals(_existingUnlockedPuzzles)) {
          return new RoomOpenHelper.ValidationResult(false, "unlocked_puzzles(com.oblatro.lines.savedude.database.UnlockedPuzzleEntity).\n"
                  + " Expected:\n" + _infoUnlockedPuzzles + "\n"
                  + " Found:\n" + _existingUnlockedPuzzles);
        }
        final HashMap<String, TableInfo.Column> _columnsSolvedPuzzles = new HashMap<String, TableInfo.Column>(1);
        _columnsSolvedPuzzles.put("puzzle_id", new TableInfo.Column("puzzle_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSolvedPuzzles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSolvedPuzzles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSolvedPuzzles = new TableInfo("solved_puzzles", _columnsSolvedPuzzles, _foreignKeysSolvedPuzzles, _indicesSolvedPuzzles);
        final TableInfo _existingSolvedPuzzles = TableInfo.read(_db, "solved_puzzles");
        if (!_infoSolvedPuzzles.equals(_existingSolvedPuzzles)) {
          return new RoomOpenHelper.ValidationResult(false, "solved_puzzles(com.oblatro.lines.savedude.database.SolvedPuzzleEntity).\n"
                  + " Expected:\n" + _infoSolvedPuzzles + "\n"
                  + " Found:\n" + _existingSolvedPuzzles);
        }
        final HashMap<String, TableInfo.Column> _columnsUnlockedLevels = new HashMap<String, TableInfo.Column>(1);
        _columnsUnlockedLevels.put("level_id", new TableInfo.Column("level_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnlockedLevels = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUnlockedLevels = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnlockedLevels = new TableInfo("unlocked_levels", _columnsUnlockedLevels, _foreignKeysUnlockedLevels, _indicesUnlockedLevels);
        final TableInfo _existingUnlockedLevels = TableInfo.read(_db, "unlocked_levels");
        if (!_infoUnlockedLevels.equals(_existingUnlockedLevels)) {
          return new RoomOpenHelper.ValidationResult(false, "unlocked_levels(com.oblatro.lines.savedude.database.UnlockedLevelEntity).\n"
                  + " Expected:\n" + _infoUnlockedLevels + "\n"
                  + " Found:\n" + _existingUnlockedLevels);
        }
        // All three tables match their entities, so the open goes ahead.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "586073df7c290e4f700033394f95e8c9", "586073df7c290e4f700033394f95e8c9");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the builder configuration picks the SQLite implementation; the file is
    // opened only when a database is first requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty because there are no FTS shadow tables and no views to map onto base tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only writes to these tables notify observers such as the DAO observables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "unlocked_puzzles","solved_puzzles","unlocked_levels");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because clearing every table blocks.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction, so a failure in any DELETE leaves all three tables as they were.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `unlocked_puzzles`");
      _db.execSQL("DELETE FROM `solved_puzzles`");
      _db.execSQL("DELETE FROM `unlocked_levels`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint moves write-ahead-log content into the main file so VACUUM can shrink it;
      // the cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open after endTransaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Both DAOs report empty lists; Room uses this map to check that the builder supplied every
    // converter a DAO needs.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PuzzleDao.class, PuzzleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LevelDao.class, LevelDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so this set and the migration list below are both empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public PuzzleDao puzzleDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the check
    // inside the lock stops two threads from building two instances.
    if (_puzzleDao != null) {
      return _puzzleDao;
    } else {
      synchronized(this) {
        if(_puzzleDao == null) {
          _puzzleDao = new PuzzleDao_Impl(this);
        }
        return _puzzleDao;
      }
    }
  }

  @Override
  public LevelDao levelDao() {
    // Same pattern as puzzleDao, for the level DAO.
    if (_levelDao != null) {
      return _levelDao;
    } else {
      synchronized(this) {
        if(_levelDao == null) {
          _levelDao = new LevelDao_Impl(this);
        }
        return _levelDao;
      }
    }
  }
}
