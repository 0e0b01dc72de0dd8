/*
 * Room database implementation for two tables, one of package rows and one of question rows. The
 * open helper built by createOpenHelper creates both tables and a master row on first creation,
 * compares the existing tables against the expected columns, and starts change tracking once the
 * database is open. The question DAO is created lazily on first request and then shared for the
 * life of this database instance. clearAllTables empties both tables in one transaction and must
 * not be called on the main thread.
 */
package xyz.valnelix.zakowatt.data.local;

import android.content.Context;

import data.question.QuestionDao;
import data.question.QuestionDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ZakoWattDatabase_Impl extends ZakoWattDatabase {
  /**
   * Volatile so the unlocked first read in questionDao sees an instance that another thread fully
   * built inside the synchronized block.
   */
  public volatile QuestionDao _questionDao;

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no shadow tables and no views, so only the two named
    // tables are watched for writes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "table_package", "table_question");
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 1 passed to the delegate is the schema version this code expects.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public final void createAllTables(SupportSQLiteDatabase database) {
        // Every column is NOT NULL, matching the notNull flags that onValidateSchema checks.
        // packageId is a plain text column with no foreign key, so the database itself does not
        // link a question to its package.
        database.execSQL("CREATE TABLE IF NOT EXISTS `table_package` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `ordinance` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        database.execSQL("CREATE TABLE IF NOT EXISTS `table_question` (`id` TEXT NOT NULL, `packageId` TEXT NOT NULL, `question` TEXT NOT NULL, `questionUrl` TEXT NOT NULL, `answer` TEXT NOT NULL, `answerUrl` TEXT NOT NULL, `level` INTEGER NOT NULL, `ordinance` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The master table keeps the schema identity hash so that a later open can detect a schema
        // that differs from what this code expects. INSERT OR REPLACE with the fixed id 42 keeps
        // it to one row.
        database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e61acdde6065c37de71add292c7e90ac')");
      }

      @Override
      public final void dropAllTables(SupportSQLiteDatabase db) {
        // Only the two entity tables are dropped; room_master_table is left in place.
        db.execSQL("DROP TABLE IF EXISTS `table_package`");
        db.execSQL("DROP TABLE IF EXISTS `table_question`");
      }

      @Override
      public final void onCreate(SupportSQLiteDatabase db) {
      }

      @Override
      public final void onOpen(SupportSQLiteDatabase db) {
        // Starts the invalidation tracker, so live queries run again after each write.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The fourth Column argument is the column's position in the primary key: 1 for id, 0 for
        // every other column.
        final HashMap<String, TableInfo.Column> _columnsTablePackage = new HashMap<String, TableInfo.Column>(5);
        _columnsTablePackage.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsTablePackage.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsTablePackage.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsTablePackage.put("ordinance", new TableInfo.Column("ordinance", "INTEGER", true, 0, null, 1));
        _columnsTablePackage.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTablePackage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTablePackage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTablePackage = new TableInfo("table_package", _columnsTablePackage, _foreignKeysTablePackage, _indicesTablePackage);
        // TableInfo.read loads the live schema, and equals compares columns, foreign keys and
        // indices, so an extra, missing or retyped column fails validation.
        final TableInfo _existingTablePackage = TableInfo.read(db, "table_package");
        // Validation stops at the first table that differs. The message names the model class and
        // prints the expected and found schemas.
        if (!_infoTablePackage.equals(_existingTablePackage)) {
          return new RoomOpenHelper.ValidationResult(false, "table_package(xyz.valnelix.zakowatt.data.model.question.PackageModel).\n"
                  + " Expected:\n" + _infoTablePackage + "\n"
                  + " Found:\n" + _existingTablePackage);
        }
        final HashMap<String, TableInfo.Column> _columnsTableQuestion = new HashMap<String, TableInfo.Column>(8);
        _columnsTableQuestion.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsTableQuestion.put("packageId", new TableInfo.Column("packageId", "TEXT", true, 0, null, 1));
        _columnsTableQuestion.put("question", new TableInfo.Column("question", "TEXT", true, 0, null, 1));
        _columnsTableQuestion.put("questionUrl", new TableInfo.Column("questionUrl", "TEXT", true, 0, null, 1));
        _columnsTableQuestion.put("answer", new TableInfo.Column("answer", "TEXT", true, 0, null, 1));
        _columnsTableQuestion.put("answerUrl", new TableInfo.Column("answerUrl", "TEXT", true, 0, null, 1));
        _columnsTableQuestion.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, 1));
        _columnsTableQuestion.put("ordinance", new TableInfo.Column("ordinance", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableQuestion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableQuestion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableQuestion = new TableInfo("table_question", _columnsTableQuestion, _foreignKeysTableQuestion, _indicesTableQuestion);
        final TableInfo _existingTableQuestion = TableInfo.read(db, "table_question");
        // This check is reached only when the package table matched.
        if (!_infoTableQuestion.equals(_existingTableQuestion)) {
          return new RoomOpenHelper.ValidationResult(false, "table_question(xyz.valnelix.zakowatt.data.model.question.QuestionModel).\n"
                  + " Expected:\n" + _infoTableQuestion + "\n"
                  + " Found:\n" + _existingTableQuestion);
        }
        // Reached only when both tables match the expected schema.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
      // No legacy hash is known, so the identity hash stands for both.
    }, "e61acdde6065c37de71add292c7e90ac", "e61acdde6065c37de71add292c7e90ac");
    final Context context = config.context;
    // The helper configuration below needs a context, so a null one is rejected before anything is
    // built.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The factory from the configuration builds the actual helper, using the database name from
    // config and the callback above.
    return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(config.name).callback(_openCallback).build());
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The question DAO needs no type converters, so it maps to an empty list.
    _typeConvertersMap.put(QuestionDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final void clearAllTables() {
    // Throws when called from the main thread, because the deletes below run synchronously.
    assertNotMainThread();
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    // The deletes commit together only if setTransactionSuccessful is reached. If either delete
    // throws, endTransaction in finally rolls both back.
    try {
      beginTransaction();
      _db.execSQL("DELETE FROM `table_package`");
      _db.execSQL("DELETE FROM `table_question`");
      setTransactionSuccessful();
    } finally {
      endTransaction();
    }
  }

  @Override
  public final QuestionDao questionDao() {
    // This is double-checked locking. The fast path skips the lock once the DAO exists, and the
    // second check inside the lock keeps two threads from each creating one.
    if (_questionDao != null) {
      return _questionDao;
    }
    synchronized (this) {
      if (_questionDao == null) {
        _questionDao = new QuestionDaoImpl(this);
      }
      return _questionDao;
    }
  }

  @Override
  public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> specs) {
    // No auto-migrations are declared, so both this list and the spec set below are empty.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }
}
