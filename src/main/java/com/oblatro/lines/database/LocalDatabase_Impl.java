/*
 * Opens the app's SQLite file through Room. It builds eight tables when the file is created,
 * checks their layout after migrating, and drops or empties them on request. createOpenHelper
 * wraps a RoomOpenHelper delegate whose callbacks Room calls while opening the file: create or
 * migrate, validate, then open. onOpen stores the database and starts change tracking over the
 * eight tables named in createInvalidationTracker. Seventeen DAO getters each build their
 * implementation once, pass it this database, and lock on this same object. The table list is
 * repeated in createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and
 * clearAllTables, so a table change must be made in all five.
 */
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
 * The Room implementation of LocalDatabase. It creates, validates, drops and clears eight
 * tables and hands out one lazily created DAO per table group.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalDatabase_Impl extends LocalDatabase {
  // Each DAO field starts null and is set at most once by its getter below. Being volatile lets a
  // thread see a fully built instance on the fast path without taking the lock.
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

  // Cache for the DAO over sku_details. It follows the same null-then-set-once rule as the other
  // DAO fields.
  private volatile SkuDetailsDao _skuDetailsDao;

  private volatile LevelDao _levelDao;

  private volatile PuzzleDao _puzzleDao;

  private volatile BrainTestAnswerDao _brainTestAnswerDao;

  private volatile BrainTestReportDao _brainTestReportDao;

  // Last of the seventeen cached DAOs. Only one of them is built per getter call that finds its
  // field null while holding the lock.
  private volatile BrainTestLastStartTimeDao _brainTestLastStartTimeDao;

  // Room calls this while building the database and keeps the returned helper. The delegate
  // callbacks below run when that helper opens the file.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 7 is the schema version of the file. Opening a file with a lower version runs registered
    // migrations, or dropAllTables when destructive fallback is allowed. Raising it without either
    // makes opening fail.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
      // Runs on a new file and again right after dropAllTables during destructive fallback. IF NOT
      // EXISTS keeps a second run from failing on tables that are already there.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // A key-value table: id is the primary key, so each id holds exactly one non-null value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `configuration_entries` (`id` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Each unlocked or solved table holds one set of ids per game: the (game, id) primary key
        // forbids storing the same level or puzzle id twice for one game.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `unlocked_levels` (`game` TEXT NOT NULL, `level_id` INTEGER NOT NULL, PRIMARY KEY(`game`, `level_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `unlocked_puzzles` (`game` TEXT NOT NULL, `puzzle_id` INTEGER NOT NULL, PRIMARY KEY(`game`, `puzzle_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `solved_puzzles` (`game` TEXT NOT NULL, `puzzle_id` INTEGER NOT NULL, PRIMARY KEY(`game`, `puzzle_id`))");
        // Each sku appears at most once, and its original_json text is required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sku_details` (`sku` TEXT NOT NULL, `original_json` TEXT NOT NULL, PRIMARY KEY(`sku`))");
        // The (test_id, question_id) key keeps one answer per question per test. For example, test
        // "T" with question 3 can hold only one row, so a second answer for it needs an update or
        // replace, not a plain insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `brain_test_answers` (`test_id` TEXT NOT NULL, `question_id` INTEGER NOT NULL, `answer` TEXT NOT NULL, PRIMARY KEY(`test_id`, `question_id`))");
        // One report per test_id, with the report held as required text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `brain_test_reports` (`test_id` TEXT NOT NULL, `report_json` TEXT NOT NULL, PRIMARY KEY(`test_id`))");
        // One stored date_time per test_id, declared TEXT and not null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `brain_test_last_start_times` (`test_id` TEXT NOT NULL, `date_time` TEXT NOT NULL, PRIMARY KEY(`test_id`))");
        // Room's own bookkeeping table. It is not one of the eight app tables, so dropAllTables,
        // clearAllTables and the invalidation tracker leave it out.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 keeps a single row. INSERT OR REPLACE overwrites that row on a repeat
        // run instead of failing on the key. On each open, RoomOpenHelper compares the stored hash
        // with the first hash string passed to the delegate below, and a mismatch stops the open.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'eaa65a78bfafa617e0e098c1ab5305df')");
      }

      // Room calls this on destructive fallback, when no migration path reaches version 7. Every
      // row in the eight tables is lost. room_master_table survives, and createAllTables then
      // replaces its row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `configuration_entries`");
        _db.execSQL("DROP TABLE IF EXISTS `unlocked_levels`");
        _db.execSQL("DROP TABLE IF EXISTS `unlocked_puzzles`");
        _db.execSQL("DROP TABLE IF EXISTS `solved_puzzles`");
        _db.execSQL("DROP TABLE IF EXISTS `sku_details`");
        _db.execSQL("DROP TABLE IF EXISTS `brain_test_answers`");
        _db.execSQL("DROP TABLE IF EXISTS `brain_test_reports`");
        _db.execSQL("DROP TABLE IF EXISTS `brain_test_last_start_times`");
        // Callbacks hear about the destructive migration only after all eight drops have run, so
        // they see the tables already gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Hands first-time creation to the callbacks registered on the builder. By then the tables
      // already exist.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Room runs this on every open after the identity hash check.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored before the tracker and the callbacks run, so code they start can
        // already reach it through this database.
        mDatabase = _db;
        // Sets up change tracking on this connection for the tables listed in
        // createInvalidationTracker.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration, so migration SQL starts without Room's FTS sync triggers in
      // place.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing is done after migrating. Schema validation is a separate step.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // This compares the on-disk layout of each of the eight tables with the expected one, in
      // creation order. It returns at the first mismatch, so a failure reports one table only. A
      // table missing from the file reads back with no columns and fails the same way.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are name, declared type, not-null, position in the primary key (0 when
        // not part of it), and default. Here id is key position 1 and value is 0, matching PRIMARY
        // KEY(`id`) in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsConfigurationEntries = new HashMap<String, TableInfo.Column>(2);
        _columnsConfigurationEntries.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigurationEntries.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty, so the table is expected to have no foreign keys or indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysConfigurationEntries = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConfigurationEntries = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConfigurationEntries = new TableInfo("configuration_entries", _columnsConfigurationEntries, _foreignKeysConfigurationEntries, _indicesConfigurationEntries);
        final TableInfo _existingConfigurationEntries = TableInfo.read(_db, "configuration_entries");
        // Comparison covers the table name, the column map and the key and index sets. On false,
        // RoomOpenHelper raises an IllegalStateException carrying this expected-versus-found text.
        if (!_infoConfigurationEntries.equals(_existingConfigurationEntries)) {
          return new RoomOpenHelper.ValidationResult(false, "configuration_entries(com.oblatro.lines.database.entities.ConfigurationEntryEntity).\n"
                  + " Expected:\n" + _infoConfigurationEntries + "\n"
                  + " Found:\n" + _existingConfigurationEntries);
        }
        // Every progress table has the same shape: the game and a non-null INTEGER id, which
        // together are its primary key, with no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsUnlockedLevels = new HashMap<String, TableInfo.Column>(2);
        _columnsUnlockedLevels.put("game", new TableInfo.Column("game", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 2 mirrors PRIMARY KEY(`game`, `level_id`). If the SQL listed level_id first,
        // the disk would report level_id as 1 and game as 2, and this check would fail.
        _columnsUnlockedLevels.put("level_id", new TableInfo.Column("level_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnlockedLevels = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUnlockedLevels = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnlockedLevels = new TableInfo("unlocked_levels", _columnsUnlockedLevels, _foreignKeysUnlockedLevels, _indicesUnlockedLevels);
        final TableInfo _existingUnlockedLevels = TableInfo.read(_db, "unlocked_levels");
        if (!_infoUnlockedLevels.equals(_existingUnlockedLevels)) {
          return new RoomOpenHelper.ValidationResult(false, "unlocked_levels(com.oblatro.lines.database.entities.UnlockedLevelEntity).\n"
                  + " Expected:\n" + _infoUnlockedLevels + "\n"
                  + " Found:\n" + _existingUnlockedLevels);
        }
        final HashMap<String, TableInfo.Column> _columnsUnlockedPuzzles = new HashMap<String, TableInfo.Column>(2);
        _columnsUnlockedPuzzles.put("game", new TableInfo.Column("game", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Same shape as unlocked_levels, but the second key column is puzzle_id.
        _columnsUnlockedPuzzles.put("puzzle_id", new TableInfo.Column("puzzle_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnlockedPuzzles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUnlockedPuzzles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnlockedPuzzles = new TableInfo("unlocked_puzzles", _columnsUnlockedPuzzles, _foreignKeysUnlockedPuzzles, _indicesUnlockedPuzzles);
        final TableInfo _existingUnlockedPuzzles = TableInfo.read(_db, "unlocked_puzzles");
        if (!_infoUnlockedPuzzles.equals(_existingUnlockedPuzzles)) {
          return new RoomOpenHelper.ValidationResult(false, "unlocked_puzzles(com.oblatro.lines.database.entities.UnlockedPuzzleEntity).\n"
                  + " Expected:\n" + _infoUnlockedPuzzles + "\n"
                  + " Found:\n" + _existingUnlockedPuzzles);
        }
        final HashMap<String, TableInfo.Column> _columnsSolvedPuzzles = new HashMap<String, TableInfo.Column>(2);
        _columnsSolvedPuzzles.put("game", new TableInfo.Column("game", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The column layout matches unlocked_puzzles exactly. The two tables differ only by name,
        // so a row in one says nothing about the other.
        _columnsSolvedPuzzles.put("puzzle_id", new TableInfo.Column("puzzle_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSolvedPuzzles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSolvedPuzzles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSolvedPuzzles = new TableInfo("solved_puzzles", _columnsSolvedPuzzles, _foreignKeysSolvedPuzzles, _indicesSolvedPuzzles);
        final TableInfo _existingSolvedPuzzles = TableInfo.read(_db, "solved_puzzles");
        if (!_infoSolvedPuzzles.equals(_existingSolvedPuzzles)) {
          return new RoomOpenHelper.ValidationResult(false, "solved_puzzles(com.oblatro.lines.database.entities.SolvedPuzzleEntity).\n"
                  + " Expected:\n" + _infoSolvedPuzzles + "\n"
                  + " Found:\n" + _existingSolvedPuzzles);
        }
        final HashMap<String, TableInfo.Column> _columnsSkuDetails = new HashMap<String, TableInfo.Column>(2);
        _columnsSkuDetails.put("sku", new TableInfo.Column("sku", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // original_json has key position 0: it is required but not part of the key.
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
        // Three columns, so the map is sized for three. answer has position 0, outside the
        // two-column key.
        final HashMap<String, TableInfo.Column> _columnsBrainTestAnswers = new HashMap<String, TableInfo.Column>(3);
        _columnsBrainTestAnswers.put("test_id", new TableInfo.Column("test_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrainTestAnswers.put("question_id", new TableInfo.Column("question_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrainTestAnswers.put("answer", new TableInfo.Column("answer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBrainTestAnswers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBrainTestAnswers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBrainTestAnswers = new TableInfo("brain_test_answers", _columnsBrainTestAnswers, _foreignKeysBrainTestAnswers, _indicesBrainTestAnswers);
        final TableInfo _existingBrainTestAnswers = TableInfo.read(_db, "brain_test_answers");
        if (!_infoBrainTestAnswers.equals(_existingBrainTestAnswers)) {
          return new RoomOpenHelper.ValidationResult(false, "brain_test_answers(com.oblatro.lines.database.entities.BrainTestAnswerEntity).\n"
                  + " Expected:\n" + _infoBrainTestAnswers + "\n"
                  + " Found:\n" + _existingBrainTestAnswers);
        }
        final HashMap<String, TableInfo.Column> _columnsBrainTestReports = new HashMap<String, TableInfo.Column>(2);
        // test_id alone is the key here, unlike brain_test_answers, where question_id joins it.
        _columnsBrainTestReports.put("test_id", new TableInfo.Column("test_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrainTestReports.put("report_json", new TableInfo.Column("report_json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBrainTestReports = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBrainTestReports = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBrainTestReports = new TableInfo("brain_test_reports", _columnsBrainTestReports, _foreignKeysBrainTestReports, _indicesBrainTestReports);
        final TableInfo _existingBrainTestReports = TableInfo.read(_db, "brain_test_reports");
        if (!_infoBrainTestReports.equals(_existingBrainTestReports)) {
          return new RoomOpenHelper.ValidationResult(false, "brain_test_reports(com.oblatro.lines.database.entities.BrainTestReportEntity).\n"
                  + " Expected:\n" + _infoBrainTestReports + "\n"
                  + " Found:\n" + _existingBrainTestReports);
        }
        final HashMap<String, TableInfo.Column> _columnsBrainTestLastStartTimes = new HashMap<String, TableInfo.Column>(2);
        _columnsBrainTestLastStartTimes.put("test_id", new TableInfo.Column("test_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Declared TEXT, so the layout on disk must say TEXT too. An INTEGER column under this
        // name would fail validation.
        _columnsBrainTestLastStartTimes.put("date_time", new TableInfo.Column("date_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBrainTestLastStartTimes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBrainTestLastStartTimes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBrainTestLastStartTimes = new TableInfo("brain_test_last_start_times", _columnsBrainTestLastStartTimes, _foreignKeysBrainTestLastStartTimes, _indicesBrainTestLastStartTimes);
        final TableInfo _existingBrainTestLastStartTimes = TableInfo.read(_db, "brain_test_last_start_times");
        if (!_infoBrainTestLastStartTimes.equals(_existingBrainTestLastStartTimes)) {
          return new RoomOpenHelper.ValidationResult(false, "brain_test_last_start_times(com.oblatro.lines.database.entities.BrainTestLastStartTimeEntity).\n"
                  + " Expected:\n" + _infoBrainTestLastStartTimes + "\n"
                  + " Found:\n" + _existingBrainTestLastStartTimes);
        }
        // This is reached only when all eight tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "eaa65a78bfafa617e0e098c1ab5305df", "4e3dcf6a469c40d2999745fa2da2efbd");
    // The helper gets the database name from the builder configuration and this callback. Under
    // the SupportSQLiteOpenHelper contract, a null name means an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder configuration, so the caller chooses which SQLite
    // implementation opens the file.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Both maps are empty: no FTS shadow tables and no views are declared. Observers can watch only
  // the eight plain tables named below.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only writes to these names notify Room observers. A table added to createAllTables but not
    // listed here would change silently for observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "configuration_entries","unlocked_levels","unlocked_puzzles","solved_puzzles","sku_details","brain_test_answers","brain_test_reports","brain_test_last_start_times");
  }

  // Empties all eight tables but keeps their layout and room_master_table, so the identity check
  // still passes on the next open.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, so callers must run this from a background thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction goes through this database rather than _db directly, so Room's own
      // transaction handling wraps the deletes.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `configuration_entries`");
      _db.execSQL("DELETE FROM `unlocked_levels`");
      _db.execSQL("DELETE FROM `unlocked_puzzles`");
      _db.execSQL("DELETE FROM `solved_puzzles`");
      _db.execSQL("DELETE FROM `sku_details`");
      _db.execSQL("DELETE FROM `brain_test_answers`");
      _db.execSQL("DELETE FROM `brain_test_reports`");
      _db.execSQL("DELETE FROM `brain_test_last_start_times`");
      // This is reached only when all eight deletes succeeded. If any execSQL throws,
      // endTransaction rolls back every delete, so the tables are never left partly cleared.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether the deletes succeeded or threw. On failure, the rollback happens here and the
      // exception still propagates after this block.
      super.endTransaction();
      // Forces a full write-ahead-log checkpoint before VACUUM. The cursor is closed at once
      // because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller already held an outer transaction,
      // endTransaction only closed the inner one, so the file is left uncompacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each of the seventeen DAO interfaces to the converter classes its implementation asks
  // for. Room reads this at init to match them with converter instances given to the builder.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // The default capacity is kept. The map gets one entry per DAO getter below, and no key
    // repeats.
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
    _typeConvertersMap.put(LevelDao.class, LevelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PuzzleDao.class, PuzzleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BrainTestAnswerDao.class, BrainTestAnswerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BrainTestReportDao.class, BrainTestReportDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BrainTestLastStartTimeDao.class, BrainTestLastStartTimeDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set: no auto-migration spec classes need to be supplied.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // A fresh set on each call, so the caller's changes cannot leak into later calls.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No auto-migrations exist, so leaving an older version needs migrations added on the builder or
  // destructive fallback.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // Double-checked lazy creation. A non-null field returns without locking. Otherwise the null
  // check is repeated under the lock: if threads A and B both see null, A builds the DAO, and B
  // enters afterwards, finds it set and returns the same instance.
  @Override
  public ConfigurationDao configurationDao() {
    if (_configurationDao != null) {
      return _configurationDao;
    } else {
      synchronized(this) {
        // Without this second check, a thread that waited on the lock would build a second DAO and
        // overwrite the first.
        if(_configurationDao == null) {
          _configurationDao = new ConfigurationDao_Impl(this);
        }
        return _configurationDao;
      }
    }
  }

  // Same once-only construction. The instance is kept for the life of this database object, and
  // every caller shares it.
  @Override
  public ClassicLevelDao classicLevelDao() {
    if (_classicLevelDao != null) {
      return _classicLevelDao;
    } else {
      // All getters lock on this same object, so first-time creation of different DAOs runs one at
      // a time.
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

  // The puzzle DAO for this game group is cached apart from the level DAO beside it. Creating one
  // does not create the other.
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

  // Same pattern. Later calls read the volatile field and never block.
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

  // Same lazy pattern. The implementation is handed this database, so all its queries go through
  // the shared open helper.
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

  // Returns the cached DAO for sku_details once built. The first call constructs it under the
  // shared lock.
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

  // A separate cached DAO from the per-game level DAOs above, with its own field, so building it
  // creates none of those.
  @Override
  public LevelDao levelDao() {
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

  // Cached independently of the per-game puzzle DAOs, following the same once-only construction
  // rule.
  @Override
  public PuzzleDao puzzleDao() {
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

  // Lazily builds the answers DAO. Repeated calls return the identical object.
  @Override
  public BrainTestAnswerDao brainTestAnswerDao() {
    if (_brainTestAnswerDao != null) {
      return _brainTestAnswerDao;
    } else {
      synchronized(this) {
        if(_brainTestAnswerDao == null) {
          _brainTestAnswerDao = new BrainTestAnswerDao_Impl(this);
        }
        return _brainTestAnswerDao;
      }
    }
  }

  // Same double-checked creation. The field stays null until this getter is first called.
  @Override
  public BrainTestReportDao brainTestReportDao() {
    if (_brainTestReportDao != null) {
      return _brainTestReportDao;
    } else {
      synchronized(this) {
        if(_brainTestReportDao == null) {
          _brainTestReportDao = new BrainTestReportDao_Impl(this);
        }
        return _brainTestReportDao;
      }
    }
  }

  // Last getter. Like the others, it builds its DAO on first use and returns the cached one
  // afterwards.
  @Override
  public BrainTestLastStartTimeDao brainTestLastStartTimeDao() {
    if (_brainTestLastStartTimeDao != null) {
      return _brainTestLastStartTimeDao;
    } else {
      synchronized(this) {
        if(_brainTestLastStartTimeDao == null) {
          _brainTestLastStartTimeDao = new BrainTestLastStartTimeDao_Impl(this);
        }
        return _brainTestLastStartTimeDao;
      }
    }
  }
}
