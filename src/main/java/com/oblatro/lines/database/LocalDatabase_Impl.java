package com.oblatro.lines.database;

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

import com.oblatro.lines.database.dao.classic.ClassicLevelDao;
import com.oblatro.lines.database.dao.classic.ClassicLevelDao_Impl;
import com.oblatro.lines.database.dao.classic.ClassicPuzzleDao;
import com.oblatro.lines.database.dao.classic.ClassicPuzzleDao_Impl;
import com.oblatro.lines.database.dao.lines2.Lines2LevelDao;
import com.oblatro.lines.database.dao.lines2.Lines2LevelDao_Impl;
import com.oblatro.lines.database.dao.lines2.Lines2PuzzleDao;
import com.oblatro.lines.database.dao.lines2.Lines2PuzzleDao_Impl;
import com.oblatro.lines.database.dao.lines3.Lines3LevelDao;
import com.oblatro.lines.database.dao.lines3.Lines3LevelDao_Impl;
import com.oblatro.lines.database.dao.lines3.Lines3PuzzleDao;
import com.oblatro.lines.database.dao.lines3.Lines3PuzzleDao_Impl;
import com.oblatro.lines.database.dao.memory_eclipse.MemoryEclipseLevelDao;
import com.oblatro.lines.database.dao.memory_eclipse.MemoryEclipseLevelDao_Impl;
import com.oblatro.lines.database.dao.memory_eclipse.MemoryEclipsePuzzleDao;
import com.oblatro.lines.database.dao.memory_eclipse.MemoryEclipsePuzzleDao_Impl;
import com.oblatro.lines.database.dao.sequence.SequenceLevelDao;
import com.oblatro.lines.database.dao.sequence.SequenceLevelDao_Impl;
import com.oblatro.lines.database.dao.sequence.SequencePuzzleDao;
import com.oblatro.lines.database.dao.sequence.SequencePuzzleDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Room implementation of LocalDatabase. It creates, validates, drops and clears seventeen
 * tables and hands out one lazily created DAO per table group.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalDatabase_Impl extends LocalDatabase {
  // Each DAO field is volatile so a thread reading it outside the lock in its getter sees a fully
  // constructed instance.
  private volatile ConfigurationDao _configurationDao;

  private volatile ClassicLevelDao _classicLevelDao;

  private volatile ClassicPuzzleDao _classicPuzzleDao;

  private volatile Lines2LevelDao _lines2LevelDao;

  private volatile Lines2PuzzleDao _lines2PuzzleDao;

  private volatile Lines3LevelDao _lines3LevelDao;

  private volatile Lines3PuzzleDao _lines3PuzzleDao;

  private volatile MemoryEclipseLevelDao _memoryEclipseLevelDao;

  private volatile MemoryEclipsePuzzleDao _memoryEclipsePuzzleDao;

  private volatile SequenceLevelDao _sequenceLevelDao;

  private volatile SequencePuzzleDao _sequencePuzzleDao;

  private volatile SkuDetailsDao _skuDetailsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 6 is the schema version of the file. Opening a file with a lower version runs registered
    // migrations, or dropAllTables when destructive fallback is allowed. Raising it without either
    // makes opening fail.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // configuration_entries is a key-value store with TEXT ids. Writing an existing id
        // collides with the primary key unless the DAO statement replaces or ignores it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `configuration_entries` (`id` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Each unlocked or solved table holds a set of ids: the primary key forbids storing the
        // same level or puzzle id twice, and there is no other column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `classic_unlocked_levels` (`level_id` INTEGER NOT NULL, PRIMARY KEY(`level_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `classic_unlocked_puzzles` (`puzzle_id` INTEGER NOT NULL, PRIMARY KEY(`puzzle_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `classic_solved_puzzles` (`puzzle_id` INTEGER NOT NULL, PRIMARY KEY(`puzzle_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `lines_2_unlocked_levels` (`level_id` INTEGER NOT NULL, PRIMARY KEY(`level_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `lines_2_unlocked_puzzles` (`puzzle_id` INTEGER NOT NULL, PRIMARY KEY(`puzzle_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `lines_2_solved_puzzles` (`puzzle_id` INTEGER NOT NULL, PRIMARY KEY(`puzzle_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `lines_3_unlocked_levels` (`level_id` INTEGER NOT NULL, PRIMARY KEY(`level_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `lines_3_unlocked_puzzles` (`puzzle_id` INTEGER NOT NULL, PRIMARY KEY(`puzzle_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `lines_3_solved_puzzles` (`puzzle_id` INTEGER NOT NULL, PRIMARY KEY(`puzzle_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `memory_eclipse_unlocked_levels` (`level_id` INTEGER NOT NULL, PRIMARY KEY(`level_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `memory_eclipse_unlocked_puzzles` (`puzzle_id` INTEGER NOT NULL, PRIMARY KEY(`puzzle_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `memory_eclipse_solved_puzzles` (`puzzle_id` INTEGER NOT NULL, PRIMARY KEY(`puzzle_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sequence_unlocked_levels` (`level_id` INTEGER NOT NULL, PRIMARY KEY(`level_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sequence_unlocked_puzzles` (`puzzle_id` INTEGER NOT NULL, PRIMARY KEY(`puzzle_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sequence_solved_puzzles` (`puzzle_id` INTEGER NOT NULL, PRIMARY KEY(`puzzle_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sku_details` (`sku` TEXT NOT NULL, `original_json` TEXT NOT NULL, PRIMARY KEY(`sku`))");
        // room_master_table is not in dropAllTables, so it survives a destructive migration, and
        // the statement after it rewrites its single row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // There is always exactly one row, id 42, because INSERT OR REPLACE overwrites it. The
        // stored hash must equal the first string passed to RoomOpenHelper below. On open Room
        // compares the two and refuses a file whose hash differs, so the two literals must change
        // together with the schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'df7308504825fcb9ab39c01998392a31')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // The drop list must name every table created in createAllTables. A table left out would
        // survive a destructive migration with its old layout and then fail onValidateSchema.
        _db.execSQL("DROP TABLE IF EXISTS `configuration_entries`");
        _db.execSQL("DROP TABLE IF EXISTS `classic_unlocked_levels`");
        _db.execSQL("DROP TABLE IF EXISTS `classic_unlocked_puzzles`");
        _db.execSQL("DROP TABLE IF EXISTS `classic_solved_puzzles`");
        _db.execSQL("DROP TABLE IF EXISTS `lines_2_unlocked_levels`");
        _db.execSQL("DROP TABLE IF EXISTS `lines_2_unlocked_puzzles`");
        _db.execSQL("DROP TABLE IF EXISTS `lines_2_solved_puzzles`");
        _db.execSQL("DROP TABLE IF EXISTS `lines_3_unlocked_levels`");
        _db.execSQL("DROP TABLE IF EXISTS `lines_3_unlocked_puzzles`");
        _db.execSQL("DROP TABLE IF EXISTS `lines_3_solved_puzzles`");
        _db.execSQL("DROP TABLE IF EXISTS `memory_eclipse_unlocked_levels`");
        _db.execSQL("DROP TABLE IF EXISTS `memory_eclipse_unlocked_puzzles`");
        _db.execSQL("DROP TABLE IF EXISTS `memory_eclipse_solved_puzzles`");
        _db.execSQL("DROP TABLE IF EXISTS `sequence_unlocked_levels`");
        _db.execSQL("DROP TABLE IF EXISTS `sequence_unlocked_puzzles`");
        _db.execSQL("DROP TABLE IF EXISTS `sequence_solved_puzzles`");
        _db.execSQL("DROP TABLE IF EXISTS `sku_details`");
        // User callbacks are told about the destructive migration only after every table is gone.
        // createAllTables then rebuilds the empty schema.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // This runs only on the first creation of the file, after createAllTables, and never on
        // later opens.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and the invalidation tracker is initialised before the user callbacks
        // run. That way a callback that queries or observes tables already finds a working
        // database.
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
        // This runs before any migration step, so migrations operate without Room's FTS sync
        // triggers in place.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // This compares the on-disk layout of each of the seventeen tables with the expected one, in
      // creation order. It returns at the first mismatch, so a failure reports one table only. A
      // table missing from the file reads back with no columns and fails the same way.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity equals the number of columns. A column added here also needs the same
        // change in the CREATE TABLE statement, or validation fails on every open.
        final HashMap<String, TableInfo.Column> _columnsConfigurationEntries = new HashMap<String, TableInfo.Column>(2);
        // The Column arguments are name, type, not-null, primary-key position and default value.
        // For example, "id" is position 1 as the sole key column, while "value" is 0 because it is
        // not part of the key.
        _columnsConfigurationEntries.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigurationEntries.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConfigurationEntries = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConfigurationEntries = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConfigurationEntries = new TableInfo("configuration_entries", _columnsConfigurationEntries, _foreignKeysConfigurationEntries, _indicesConfigurationEntries);
        final TableInfo _existingConfigurationEntries = TableInfo.read(_db, "configuration_entries");
        // TableInfo equality covers the columns, foreign keys and indices together. An extra index
        // created by hand in the file is therefore also a mismatch.
        if (!_infoConfigurationEntries.equals(_existingConfigurationEntries)) {
          // The message names the entity class and prints both layouts, so a failed open shows
          // exactly which column differs.
          return new RoomOpenHelper.ValidationResult(false, "configuration_entries(com.oblatro.lines.database.entities.ConfigurationEntryEntity).\n"
                  + " Expected:\n" + _infoConfigurationEntries + "\n"
                  + " Found:\n" + _existingConfigurationEntries);
        }
        // Every progress table has the same shape: a single non-null INTEGER id that is its whole
        // primary key, with no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsClassicUnlockedLevels = new HashMap<String, TableInfo.Column>(1);
        _columnsClassicUnlockedLevels.put("level_id", new TableInfo.Column("level_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClassicUnlockedLevels = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClassicUnlockedLevels = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClassicUnlockedLevels = new TableInfo("classic_unlocked_levels", _columnsClassicUnlockedLevels, _foreignKeysClassicUnlockedLevels, _indicesClassicUnlockedLevels);
        final TableInfo _existingClassicUnlockedLevels = TableInfo.read(_db, "classic_unlocked_levels");
        if (!_infoClassicUnlockedLevels.equals(_existingClassicUnlockedLevels)) {
          return new RoomOpenHelper.ValidationResult(false, "classic_unlocked_levels(com.oblatro.lines.database.entities.classic.ClassicUnlockedLevelEntity).\n"
                  + " Expected:\n" + _infoClassicUnlockedLevels + "\n"
                  + " Found:\n" + _existingClassicUnlockedLevels);
        }
        final HashMap<String, TableInfo.Column> _columnsClassicUnlockedPuzzles = new HashMap<String, TableInfo.Column>(1);
        _columnsClassicUnlockedPuzzles.put("puzzle_id", new TableInfo.Column("puzzle_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClassicUnlockedPuzzles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClassicUnlockedPuzzles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClassicUnlockedPuzzles = new TableInfo("classic_unlocked_puzzles", _columnsClassicUnlockedPuzzles, _foreignKeysClassicUnlockedPuzzles, _indicesClassicUnlockedPuzzles);
        final TableInfo _existingClassicUnlockedPuzzles = TableInfo.read(_db, "classic_unlocked_puzzles");
        if (!_infoClassicUnlockedPuzzles.equals(_existingClassicUnlockedPuzzles)) {
          return new RoomOpenHelper.ValidationResult(false, "classic_unlocked_puzzles(com.oblatro.lines.database.entities.classic.ClassicUnlockedPuzzleEntity).\n"
                  + " Expected:\n" + _infoClassicUnlockedPuzzles + "\n"
                  + " Found:\n" + _existingClassicUnlockedPuzzles);
        }
        final HashMap<String, TableInfo.Column> _columnsClassicSolvedPuzzles = new HashMap<String, TableInfo.Column>(1);
        _columnsClassicSolvedPuzzles.put("puzzle_id", new TableInfo.Column("puzzle_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClassicSolvedPuzzles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClassicSolvedPuzzles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClassicSolvedPuzzles = new TableInfo("classic_solved_puzzles", _columnsClassicSolvedPuzzles, _foreignKeysClassicSolvedPuzzles, _indicesClassicSolvedPuzzles);
        final TableInfo _existingClassicSolvedPuzzles = TableInfo.read(_db, "classic_solved_puzzles");
        if (!_infoClassicSolvedPuzzles.equals(_existingClassicSolvedPuzzles)) {
          return new RoomOpenHelper.ValidationResult(false, "classic_solved_puzzles(com.oblatro.lines.database.entities.classic.ClassicSolvedPuzzleEntity).\n"
                  + " Expected:\n" + _infoClassicSolvedPuzzles + "\n"
                  + " Found:\n" + _existingClassicSolvedPuzzles);
        }
        final HashMap<String, TableInfo.Column> _columnsLines2UnlockedLevels = new HashMap<String, TableInfo.Column>(1);
        _columnsLines2UnlockedLevels.put("level_id", new TableInfo.Column("level_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLines2UnlockedLevels = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLines2UnlockedLevels = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLines2UnlockedLevels = new TableInfo("lines_2_unlocked_levels", _columnsLines2UnlockedLevels, _foreignKeysLines2UnlockedLevels, _indicesLines2UnlockedLevels);
        final TableInfo _existingLines2UnlockedLevels = TableInfo.read(_db, "lines_2_unlocked_levels");
        if (!_infoLines2UnlockedLevels.equals(_existingLines2UnlockedLevels)) {
          return new RoomOpenHelper.ValidationResult(false, "lines_2_unlocked_levels(com.oblatro.lines.database.entities.lines2.Lines2UnlockedLevelEntity).\n"
                  + " Expected:\n" + _infoLines2UnlockedLevels + "\n"
                  + " Found:\n" + _existingLines2UnlockedLevels);
        }
        final HashMap<String, TableInfo.Column> _columnsLines2UnlockedPuzzles = new HashMap<String, TableInfo.Column>(1);
        _columnsLines2UnlockedPuzzles.put("puzzle_id", new TableInfo.Column("puzzle_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLines2UnlockedPuzzles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLines2UnlockedPuzzles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLines2UnlockedPuzzles = new TableInfo("lines_2_unlocked_puzzles", _columnsLines2UnlockedPuzzles, _foreignKeysLines2UnlockedPuzzles, _indicesLines2UnlockedPuzzles);
        final TableInfo _existingLines2UnlockedPuzzles = TableInfo.read(_db, "lines_2_unlocked_puzzles");
        if (!_infoLines2UnlockedPuzzles.equals(_existingLines2UnlockedPuzzles)) {
          return new RoomOpenHelper.ValidationResult(false, "lines_2_unlocked_puzzles(com.oblatro.lines.database.entities.lines2.Lines2UnlockedPuzzleEntity).\n"
                  + " Expected:\n" + _infoLines2UnlockedPuzzles + "\n"
                  + " Found:\n" + _existingLines2UnlockedPuzzles);
        }
        final HashMap<String, TableInfo.Column> _columnsLines2SolvedPuzzles = new HashMap<String, TableInfo.Column>(1);
        _columnsLines2SolvedPuzzles.put("puzzle_id", new TableInfo.Column("puzzle_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLines2SolvedPuzzles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLines2SolvedPuzzles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLines2SolvedPuzzles = new TableInfo("lines_2_solved_puzzles", _columnsLines2SolvedPuzzles, _foreignKeysLines2SolvedPuzzles, _indicesLines2SolvedPuzzles);
        final TableInfo _existingLines2SolvedPuzzles = TableInfo.read(_db, "lines_2_solved_puzzles");
        if (!_infoLines2SolvedPuzzles.equals(_existingLines2SolvedPuzzles)) {
          return new RoomOpenHelper.ValidationResult(false, "lines_2_solved_puzzles(com.oblatro.lines.database.entities.lines2.Lines2SolvedPuzzleEntity).\n"
                  + " Expected:\n" + _infoLines2SolvedPuzzles + "\n"
                  + " Found:\n" + _existingLines2SolvedPuzzles);
        }
        final HashMap<String, TableInfo.Column> _columnsLines3UnlockedLevels = new HashMap<String, TableInfo.Column>(1);
        _columnsLines3UnlockedLevels.put("level_id", new TableInfo.Column("level_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLines3UnlockedLevels = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLines3UnlockedLevels = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLines3UnlockedLevels = new TableInfo("lines_3_unlocked_levels", _columnsLines3UnlockedLevels, _foreignKeysLines3UnlockedLevels, _indicesLines3UnlockedLevels);
        final TableInfo _existingLines3UnlockedLevels = TableInfo.read(_db, "lines_3_unlocked_levels");
        if (!_infoLines3UnlockedLevels.equals(_existingLines3UnlockedLevels)) {
          return new RoomOpenHelper.ValidationResult(false, "lines_3_unlocked_levels(com.oblatro.lines.database.entities.lines3.Lines3UnlockedLevelEntity).\n"
                  + " Expected:\n" + _infoLines3UnlockedLevels + "\n"
                  + " Found:\n" + _existingLines3UnlockedLevels);
        }
        final HashMap<String, TableInfo.Column> _columnsLines3UnlockedPuzzles = new HashMap<String, TableInfo.Column>(1);
        _columnsLines3UnlockedPuzzles.put("puzzle_id", new TableInfo.Column("puzzle_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLines3UnlockedPuzzles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLines3UnlockedPuzzles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLines3UnlockedPuzzles = new TableInfo("lines_3_unlocked_puzzles", _columnsLines3UnlockedPuzzles, _foreignKeysLines3UnlockedPuzzles, _indicesLines3UnlockedPuzzles);
        final TableInfo _existingLines3UnlockedPuzzles = TableInfo.read(_db, "lines_3_unlocked_puzzles");
        if (!_infoLines3UnlockedPuzzles.equals(_existingLines3UnlockedPuzzles)) {
          return new RoomOpenHelper.ValidationResult(false, "lines_3_unlocked_puzzles(com.oblatro.lines.database.entities.lines3.Lines3UnlockedPuzzleEntity).\n"
                  + " Expected:\n" + _infoLines3UnlockedPuzzles + "\n"
                  + " Found:\n" + _existingLines3UnlockedPuzzles);
        }
        final HashMap<String, TableInfo.Column> _columnsLines3SolvedPuzzles = new HashMap<String, TableInfo.Column>(1);
        _columnsLines3SolvedPuzzles.put("puzzle_id", new TableInfo.Column("puzzle_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLines3SolvedPuzzles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLines3SolvedPuzzles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLines3SolvedPuzzles = new TableInfo("lines_3_solved_puzzles", _columnsLines3SolvedPuzzles, _foreignKeysLines3SolvedPuzzles, _indicesLines3SolvedPuzzles);
        final TableInfo _existingLines3SolvedPuzzles = TableInfo.read(_db, "lines_3_solved_puzzles");
        if (!_infoLines3SolvedPuzzles.equals(_existingLines3SolvedPuzzles)) {
          return new RoomOpenHelper.ValidationResult(false, "lines_3_solved_puzzles(com.oblatro.lines.database.entities.lines3.Lines3SolvedPuzzleEntity).\n"
                  + " Expected:\n" + _infoLines3SolvedPuzzles + "\n"
                  + " Found:\n" + _existingLines3SolvedPuzzles);
        }
        final HashMap<String, TableInfo.Column> _columnsMemoryEclipseUnlockedLevels = new HashMap<String, TableInfo.Column>(1);
        _columnsMemoryEclipseUnlockedLevels.put("level_id", new TableInfo.Column("level_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMemoryEclipseUnlockedLevels = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMemoryEclipseUnlockedLevels = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMemoryEclipseUnlockedLevels = new TableInfo("memory_eclipse_unlocked_levels", _columnsMemoryEclipseUnlockedLevels, _foreignKeysMemoryEclipseUnlockedLevels, _indicesMemoryEclipseUnlockedLevels);
        final TableInfo _existingMemoryEclipseUnlockedLevels = TableInfo.read(_db, "memory_eclipse_unlocked_levels");
        if (!_infoMemoryEclipseUnlockedLevels.equals(_existingMemoryEclipseUnlockedLevels)) {
          return new RoomOpenHelper.ValidationResult(false, "memory_eclipse_unlocked_levels(com.oblatro.lines.database.entities.memory_eclipse.MemoryEclipseUnlockedLevelEntity).\n"
                  + " Expected:\n" + _infoMemoryEclipseUnlockedLevels + "\n"
                  + " Found:\n" + _existingMemoryEclipseUnlockedLevels);
        }
        final HashMap<String, TableInfo.Column> _columnsMemoryEclipseUnlockedPuzzles = new HashMap<String, TableInfo.Column>(1);
        _columnsMemoryEclipseUnlockedPuzzles.put("puzzle_id", new TableInfo.Column("puzzle_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMemoryEclipseUnlockedPuzzles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMemoryEclipseUnlockedPuzzles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMemoryEclipseUnlockedPuzzles = new TableInfo("memory_eclipse_unlocked_puzzles", _columnsMemoryEclipseUnlockedPuzzles, _foreignKeysMemoryEclipseUnlockedPuzzles, _indicesMemoryEclipseUnlockedPuzzles);
        final TableInfo _existingMemoryEclipseUnlockedPuzzles = TableInfo.read(_db, "memory_eclipse_unlocked_puzzles");
        if (!_infoMemoryEclipseUnlockedPuzzles.equals(_existingMemoryEclipseUnlockedPuzzles)) {
          return new RoomOpenHelper.ValidationResult(false, "memory_eclipse_unlocked_puzzles(com.oblatro.lines.database.entities.memory_eclipse.MemoryEclipseUnlockedPuzzleEntity).\n"
                  + " Expected:\n" + _infoMemoryEclipseUnlockedPuzzles + "\n"
                  + " Found:\n" + _existingMemoryEclipseUnlockedPuzzles);
        }
        final HashMap<String, TableInfo.Column> _columnsMemoryEclipseSolvedPuzzles = new HashMap<String, TableInfo.Column>(1);
        _columnsMemoryEclipseSolvedPuzzles.put("puzzle_id", new TableInfo.Column("puzzle_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMemoryEclipseSolvedPuzzles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMemoryEclipseSolvedPuzzles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMemoryEclipseSolvedPuzzles = new TableInfo("memory_eclipse_solved_puzzles", _columnsMemoryEclipseSolvedPuzzles, _foreignKeysMemoryEclipseSolvedPuzzles, _indicesMemoryEclipseSolvedPuzzles);
        final TableInfo _existingMemoryEclipseSolvedPuzzles = TableInfo.read(_db, "memory_eclipse_solved_puzzles");
        if (!_infoMemoryEclipseSolvedPuzzles.equals(_existingMemoryEclipseSolvedPuzzles)) {
          return new RoomOpenHelper.ValidationResult(false, "memory_eclipse_solved_puzzles(com.oblatro.lines.database.entities.memory_eclipse.MemoryEclipseSolvedPuzzleEntity).\n"
                  + " Expected:\n" + _infoMemoryEclipseSolvedPuzzles + "\n"
                  + " Found:\n" + _existingMemoryEclipseSolvedPuzzles);
        }
        final HashMap<String, TableInfo.Column> _columnsSequenceUnlockedLevels = new HashMap<String, TableInfo.Column>(1);
        _columnsSequenceUnlockedLevels.put("level_id", new TableInfo.Column("level_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSequenceUnlockedLevels = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSequenceUnlockedLevels = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSequenceUnlockedLevels = new TableInfo("sequence_unlocked_levels", _columnsSequenceUnlockedLevels, _foreignKeysSequenceUnlockedLevels, _indicesSequenceUnlockedLevels);
        final TableInfo _existingSequenceUnlockedLevels = TableInfo.read(_db, "sequence_unlocked_levels");
        if (!_infoSequenceUnlockedLevels.equals(_existingSequenceUnlockedLevels)) {
          return new RoomOpenHelper.ValidationResult(false, "sequence_unlocked_levels(com.oblatro.lines.database.entities.sequence.SequenceUnlockedLevelEntity).\n"
                  + " Expected:\n" + _infoSequenceUnlockedLevels + "\n"
                  + " Found:\n" + _existingSequenceUnlockedLevels);
        }
        final HashMap<String, TableInfo.Column> _columnsSequenceUnlockedPuzzles = new HashMap<String, TableInfo.Column>(1);
        _columnsSequenceUnlockedPuzzles.put("puzzle_id", new TableInfo.Column("puzzle_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSequenceUnlockedPuzzles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSequenceUnlockedPuzzles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSequenceUnlockedPuzzles = new TableInfo("sequence_unlocked_puzzles", _columnsSequenceUnlockedPuzzles, _foreignKeysSequenceUnlockedPuzzles, _indicesSequenceUnlockedPuzzles);
        final TableInfo _existingSequenceUnlockedPuzzles = TableInfo.read(_db, "sequence_unlocked_puzzles");
        if (!_infoSequenceUnlockedPuzzles.equals(_existingSequenceUnlockedPuzzles)) {
          return new RoomOpenHelper.ValidationResult(false, "sequence_unlocked_puzzles(com.oblatro.lines.database.entities.sequence.SequenceUnlockedPuzzleEntity).\n"
                  + " Expected:\n" + _infoSequenceUnlockedPuzzles + "\n"
                  + " Found:\n" + _existingSequenceUnlockedPuzzles);
        }
        final HashMap<String, TableInfo.Column> _columnsSequenceSolvedPuzzles = new HashMap<String, TableInfo.Column>(1);
        _columnsSequenceSolvedPuzzles.put("puzzle_id", new TableInfo.Column("puzzle_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSequenceSolvedPuzzles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSequenceSolvedPuzzles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSequenceSolvedPuzzles = new TableInfo("sequence_solved_puzzles", _columnsSequenceSolvedPuzzles, _foreignKeysSequenceSolvedPuzzles, _indicesSequenceSolvedPuzzles);
        final TableInfo _existingSequenceSolvedPuzzles = TableInfo.read(_db, "sequence_solved_puzzles");
        if (!_infoSequenceSolvedPuzzles.equals(_existingSequenceSolvedPuzzles)) {
          return new RoomOpenHelper.ValidationResult(false, "sequence_solved_puzzles(com.oblatro.lines.database.entities.sequence.SequenceSolvedPuzzleEntity).\n"
                  + " Expected:\n" + _infoSequenceSolvedPuzzles + "\n"
                  + " Found:\n" + _existingSequenceSolvedPuzzles);
        }
        // sku_details is keyed by the TEXT sku. original_json is required but takes no part in the
        // key.
        final HashMap<String, TableInfo.Column> _columnsSkuDetails = new HashMap<String, TableInfo.Column>(2);
        _columnsSkuDetails.put("sku", new TableInfo.Column("sku", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkuDetails.put("original_json", new TableInfo.Column("original_json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSkuDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSkuDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSkuDetails = new TableInfo("sku_details", _columnsSkuDetails, _foreignKeysSkuDetails, _indicesSkuDetails);
        final TableInfo _existingSkuDetails = TableInfo.read(_db, "sku_details");
        if (!_infoSkuDetails.equals(_existingSkuDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "sku_details(com.oblatro.lines.database.entities.SkuDetailsEntity).\n"
                  + " Expected:\n" + _infoSkuDetails + "\n"
                  + " Found:\n" + _existingSkuDetails);
        }
        // This is reached only when all seventeen tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "df7308504825fcb9ab39c01998392a31", "4e3dcf6a469c40d2999745fa2da2efbd");
    // The name comes from the builder configuration. A null name gives an in-memory database that
    // disappears when closed.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no table is an FTS table and the schema has no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers are notified only for the tables listed here, so this list must match the tables
    // in createAllTables. A missing table would never trigger invalidation for queries that read
    // it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "configuration_entries","classic_unlocked_levels","classic_unlocked_puzzles","classic_solved_puzzles","lines_2_unlocked_levels","lines_2_unlocked_puzzles","lines_2_solved_puzzles","lines_3_unlocked_levels","lines_3_unlocked_puzzles","lines_3_solved_puzzles","memory_eclipse_unlocked_levels","memory_eclipse_unlocked_puzzles","memory_eclipse_solved_puzzles","sequence_unlocked_levels","sequence_unlocked_puzzles","sequence_solved_puzzles","sku_details");
  }

  @Override
  public void clearAllTables() {
    // Room throws here when called on the main thread, unless the builder allowed main-thread
    // queries. Deleting and vacuuming every table can block for a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // The delete order does not matter because no table declares a foreign key; every
      // foreign-key set in onValidateSchema is empty. Adding a foreign key between these tables
      // would require deleting children before parents.
      _db.execSQL("DELETE FROM `configuration_entries`");
      _db.execSQL("DELETE FROM `classic_unlocked_levels`");
      _db.execSQL("DELETE FROM `classic_unlocked_puzzles`");
      _db.execSQL("DELETE FROM `classic_solved_puzzles`");
      _db.execSQL("DELETE FROM `lines_2_unlocked_levels`");
      _db.execSQL("DELETE FROM `lines_2_unlocked_puzzles`");
      _db.execSQL("DELETE FROM `lines_2_solved_puzzles`");
      _db.execSQL("DELETE FROM `lines_3_unlocked_levels`");
      _db.execSQL("DELETE FROM `lines_3_unlocked_puzzles`");
      _db.execSQL("DELETE FROM `lines_3_solved_puzzles`");
      _db.execSQL("DELETE FROM `memory_eclipse_unlocked_levels`");
      _db.execSQL("DELETE FROM `memory_eclipse_unlocked_puzzles`");
      _db.execSQL("DELETE FROM `memory_eclipse_solved_puzzles`");
      _db.execSQL("DELETE FROM `sequence_unlocked_levels`");
      _db.execSQL("DELETE FROM `sequence_unlocked_puzzles`");
      _db.execSQL("DELETE FROM `sequence_solved_puzzles`");
      _db.execSQL("DELETE FROM `sku_details`");
      // This is reached only when all seventeen deletes succeeded. If any execSQL throws,
      // endTransaction rolls back every delete, so the tables are never left partly cleared.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs in the finally block, so it happens even when a delete failed and the
      // transaction rolled back. FULL waits for readers and copies every committed page from the
      // write-ahead log into the main file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. If the caller already holds an outer
      // transaction, endTransaction above closes only the inner level, inTransaction stays true,
      // and VACUUM is skipped rather than throwing.
      if (!_db.inTransaction()) {
        // VACUUM rebuilds the file so the pages freed by the deletes are returned and the file
        // shrinks. On a large database this can take noticeable time.
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Room checks that every converter class a DAO needs was supplied to the builder. Adding a DAO
    // means adding its entry here.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ConfigurationDao.class, ConfigurationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ClassicLevelDao.class, ClassicLevelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ClassicPuzzleDao.class, ClassicPuzzleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(Lines2LevelDao.class, Lines2LevelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(Lines2PuzzleDao.class, Lines2PuzzleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(Lines3LevelDao.class, Lines3LevelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(Lines3PuzzleDao.class, Lines3PuzzleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MemoryEclipseLevelDao.class, MemoryEclipseLevelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MemoryEclipsePuzzleDao.class, MemoryEclipsePuzzleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SequenceLevelDao.class, SequenceLevelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SequencePuzzleDao.class, SequencePuzzleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SkuDetailsDao.class, SkuDetailsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // The set is empty: no auto-migration specs are required.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // There are no auto-migrations. Any upgrade from an older version relies on migrations given
    // to the builder.
    return Arrays.asList();
  }

  @Override
  public ConfigurationDao configurationDao() {
    // Double-checked locking: the fast path avoids locking once the DAO exists, and the second
    // check inside the lock stops two threads from each creating one. Every DAO getter locks on
    // this same object, so a database holds at most one instance of each DAO.
    if (_configurationDao != null) {
      return _configurationDao;
    } else {
      synchronized(this) {
        if(_configurationDao == null) {
          _configurationDao = new ConfigurationDao_Impl(this);
        }
        return _configurationDao;
      }
    }
  }

  @Override
  public ClassicLevelDao classicLevelDao() {
    if (_classicLevelDao != null) {
      return _classicLevelDao;
    } else {
      synchronized(this) {
        if(_classicLevelDao == null) {
          _classicLevelDao = new ClassicLevelDao_Impl(this);
        }
        return _classicLevelDao;
      }
    }
  }

  @Override
  public ClassicPuzzleDao classicPuzzleDao() {
    if (_classicPuzzleDao != null) {
      return _classicPuzzleDao;
    } else {
      synchronized(this) {
        if(_classicPuzzleDao == null) {
          _classicPuzzleDao = new ClassicPuzzleDao_Impl(this);
        }
        return _classicPuzzleDao;
      }
    }
  }

  @Override
  public Lines2LevelDao lines2LevelDao() {
    if (_lines2LevelDao != null) {
      return _lines2LevelDao;
    } else {
      synchronized(this) {
        if(_lines2LevelDao == null) {
          _lines2LevelDao = new Lines2LevelDao_Impl(this);
        }
        return _lines2LevelDao;
      }
    }
  }

  @Override
  public Lines2PuzzleDao lines2PuzzleDao() {
    if (_lines2PuzzleDao != null) {
      return _lines2PuzzleDao;
    } else {
      synchronized(this) {
        if(_lines2PuzzleDao == null) {
          _lines2PuzzleDao = new Lines2PuzzleDao_Impl(this);
        }
        return _lines2PuzzleDao;
      }
    }
  }

  @Override
  public Lines3LevelDao lines3LevelDao() {
    if (_lines3LevelDao != null) {
      return _lines3LevelDao;
    } else {
      synchronized(this) {
        if(_lines3LevelDao == null) {
          _lines3LevelDao = new Lines3LevelDao_Impl(this);
        }
        return _lines3LevelDao;
      }
    }
  }

  @Override
  public Lines3PuzzleDao lines3PuzzleDao() {
    if (_lines3PuzzleDao != null) {
      return _lines3PuzzleDao;
    } else {
      synchronized(this) {
        if(_lines3PuzzleDao == null) {
          _lines3PuzzleDao = new Lines3PuzzleDao_Impl(this);
        }
        return _lines3PuzzleDao;
      }
    }
  }

  @Override
  public MemoryEclipseLevelDao memoryEclipseLevelDao() {
    if (_memoryEclipseLevelDao != null) {
      return _memoryEclipseLevelDao;
    } else {
      synchronized(this) {
        if(_memoryEclipseLevelDao == null) {
          _memoryEclipseLevelDao = new MemoryEclipseLevelDao_Impl(this);
        }
        return _memoryEclipseLevelDao;
      }
    }
  }

  @Override
  public MemoryEclipsePuzzleDao memoryEclipsePuzzleDao() {
    if (_memoryEclipsePuzzleDao != null) {
      return _memoryEclipsePuzzleDao;
    } else {
      synchronized(this) {
        if(_memoryEclipsePuzzleDao == null) {
          _memoryEclipsePuzzleDao = new MemoryEclipsePuzzleDao_Impl(this);
        }
        return _memoryEclipsePuzzleDao;
      }
    }
  }

  @Override
  public SequenceLevelDao sequenceLevelDao() {
    if (_sequenceLevelDao != null) {
      return _sequenceLevelDao;
    } else {
      synchronized(this) {
        if(_sequenceLevelDao == null) {
          _sequenceLevelDao = new SequenceLevelDao_Impl(this);
        }
        return _sequenceLevelDao;
      }
    }
  }

  @Override
  public SequencePuzzleDao sequencePuzzleDao() {
    if (_sequencePuzzleDao != null) {
      return _sequencePuzzleDao;
    } else {
      synchronized(this) {
        if(_sequencePuzzleDao == null) {
          _sequencePuzzleDao = new SequencePuzzleDao_Impl(this);
        }
        return _sequencePuzzleDao;
      }
    }
  }

  @Override
  public SkuDetailsDao skuDetailsDao() {
    if (_skuDetailsDao != null) {
      return _skuDetailsDao;
    } else {
      synchronized(this) {
        if(_skuDetailsDao == null) {
          _skuDetailsDao = new SkuDetailsDao_Impl(this);
        }
        return _skuDetailsDao;
      }
    }
  }
}
