package xyz.valnelix.zakowatt.data.local;

import android.content.Context;

import data.question.QuestionDao;
import data.question.QuestionDaoImpl;

import selvera.i_2;
import selvera.o_2;
import selvera.t_2;

import i1.d;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database with two tables, table_package and table_question, which are created on a new
 * file and checked against the expected columns on an existing one.
 */
public final class ZakoWattDatabase_Impl extends ZakoWattDatabase {
  /**
   * Volatile so the unlocked read in questionDao() sees a fully built instance published by
   * another thread.
   */
  public volatile QuestionDao _questionDao;

  @Override
  public final o_2 c() {
    // Only the two tables are registered, with no shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new o_2(this, _shadowTablesMap, _viewTables, "table_package", "table_question");
  }

  @Override
  public final j1.b_2 d(i_2 config) {
    // The first callback method creates the schema. The second compares an existing file against
    // the expected tables.
    final t_2 _openCallback = new t_2(config, new t_2.a_2() {
      @Override
      public final void a(j1.a_2 db) {
        k1.a_2 database = (k1.a_2) db;
        // IF NOT EXISTS lets these statements run against a file that already has the tables
        // without failing.
        database.A("CREATE TABLE IF NOT EXISTS `table_package` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `ordinance` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // packageId is a plain TEXT column with no foreign key or index. The validation below
        // expects none, so adding one here means adding it to the matching set there too.
        database.A("CREATE TABLE IF NOT EXISTS `table_question` (`id` TEXT NOT NULL, `packageId` TEXT NOT NULL, `question` TEXT NOT NULL, `questionUrl` TEXT NOT NULL, `answer` TEXT NOT NULL, `answerUrl` TEXT NOT NULL, `level` INTEGER NOT NULL, `ordinance` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        database.A("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 keeps a single row: INSERT OR REPLACE overwrites it on a rerun instead
        // of adding another.
        database.A("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e61acdde6065c37de71add292c7e90ac')");
      }

      @Override
      public final t_2.b_2 b(j1.a_2 db) {
        // Builds the expected description of table_package and compares it with the one obtained
        // from db. If they differ, this returns false with both printed.
        final HashMap<String, d.a_2> _columnsTablePackage = new HashMap<String, d.a_2>(5);
        _columnsTablePackage.put("id", new d.a_2("id", "TEXT", true, 1, null, 1));
        _columnsTablePackage.put("name", new d.a_2("name", "TEXT", true, 0, null, 1));
        _columnsTablePackage.put("description", new d.a_2("description", "TEXT", true, 0, null, 1));
        _columnsTablePackage.put("ordinance", new d.a_2("ordinance", "INTEGER", true, 0, null, 1));
        _columnsTablePackage.put("timestamp", new d.a_2("timestamp", "INTEGER", true, 0, null, 1));
        final HashSet<d.b_2> _foreignKeysTablePackage = new HashSet<d.b_2>(0);
        final HashSet<d.d_2> _indicesTablePackage = new HashSet<d.d_2>(0);
        final d _infoTablePackage = new d("table_package", _columnsTablePackage, _foreignKeysTablePackage, _indicesTablePackage);
        final d _existingTablePackage = d.a(db, "table_package");
        if (!_infoTablePackage.equals(_existingTablePackage)) {
          return new t_2.b_2(false, "table_package(xyz.valnelix.zakowatt.data.model.question.PackageModel).\n"
                  + " Expected:\n" + _infoTablePackage + "\n"
                  + " Found:\n" + _existingTablePackage);
        }
        // Checked only when table_package matched, since the first mismatch returns straight away.
        // All eight columns are NOT NULL.
        final HashMap<String, d.a_2> _columnsTableQuestion = new HashMap<String, d.a_2>(8);
        _columnsTableQuestion.put("id", new d.a_2("id", "TEXT", true, 1, null, 1));
        _columnsTableQuestion.put("packageId", new d.a_2("packageId", "TEXT", true, 0, null, 1));
        _columnsTableQuestion.put("question", new d.a_2("question", "TEXT", true, 0, null, 1));
        _columnsTableQuestion.put("questionUrl", new d.a_2("questionUrl", "TEXT", true, 0, null, 1));
        _columnsTableQuestion.put("answer", new d.a_2("answer", "TEXT", true, 0, null, 1));
        _columnsTableQuestion.put("answerUrl", new d.a_2("answerUrl", "TEXT", true, 0, null, 1));
        _columnsTableQuestion.put("level", new d.a_2("level", "INTEGER", true, 0, null, 1));
        _columnsTableQuestion.put("ordinance", new d.a_2("ordinance", "INTEGER", true, 0, null, 1));
        final HashSet<d.b_2> _foreignKeysTableQuestion = new HashSet<d.b_2>(0);
        final HashSet<d.d_2> _indicesTableQuestion = new HashSet<d.d_2>(0);
        final d _infoTableQuestion = new d("table_question", _columnsTableQuestion, _foreignKeysTableQuestion, _indicesTableQuestion);
        final d _existingTableQuestion = d.a(db, "table_question");
        if (!_infoTableQuestion.equals(_existingTableQuestion)) {
          return new t_2.b_2(false, "table_question(xyz.valnelix.zakowatt.data.model.question.QuestionModel).\n"
                  + " Expected:\n" + _infoTableQuestion + "\n"
                  + " Found:\n" + _existingTableQuestion);
        }
        // Reached only when both tables matched.
        return new t_2.b_2(true, null);
      }
    });
    final Context context = config.b;
    final String name = config.c;
    // The context is required. name is passed on unchecked.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    return new k1.b_2(context, name, _openCallback, false);
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> g() {
    // Only QuestionDao is listed, with an empty class list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(QuestionDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final QuestionDao questionDao() {
    // Fast path without the lock once the instance exists.
    if (_questionDao != null) {
      return _questionDao;
    }
    synchronized (this) {
      // The second check under the lock stops two threads that both saw null from each building a
      // QuestionDaoImpl.
      if (_questionDao == null) {
        _questionDao = new QuestionDaoImpl(this);
      }
      return _questionDao;
    }
  }

  @Override
  public final List e() {
    return Arrays.asList(new h1.b_2[0]);
  }

  @Override
  public final Set<Class<? extends h1.a_2>> f() {
    // A new empty set on each call.
    return new HashSet<>();
  }
}
