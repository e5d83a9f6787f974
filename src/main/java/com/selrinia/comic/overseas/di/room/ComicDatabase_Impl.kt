/*
 * The concrete ComicDatabase that Room uses at runtime. It creates, drops and checks the three
 * tables, sets up change tracking for them and hands out DAO instances that are built lazily. When
 * the database opens, Room calls the delegate from createOpenDelegate. It runs createAllTables for
 * a new file, onValidateSchema to compare each table with the expected columns, and onOpen to
 * start invalidation tracking. The table names in the SQL, the invalidation tracker and
 * clearAllTables must stay in step with the entity classes. The version passed to the delegate
 * must stay in step with the @Database version.
 */
package com.selrinia.comic.overseas.di.room

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection
import com.selrinia.comic.overseas.main.classify.db.ComicClassifyDao_Impl
import com.selrinia.comic.overseas.main.home.db.ComicHomeDao_Impl
import com.selrinia.comic.overseas.search.db.SearchHistoryDao_Impl
import kotlin.reflect.KClass
import com.selrinia.comic.overseas.main.classify.db.ComicClassifyDao
import com.selrinia.comic.overseas.main.home.db.ComicHomeDao
import com.selrinia.comic.overseas.search.db.SearchHistoryDao

class ComicDatabase_Impl : ComicDatabase() {
  /**
   * Each DAO is built on first access and then reused. The default synchronized lazy mode means
   * that concurrent first reads still get a single instance.
   */
  private val _comicClassifyDao: Lazy<ComicClassifyDao> = lazy {
    ComicClassifyDao_Impl(this)
  }

  private val _comicHomeDao: Lazy<ComicHomeDao> = lazy {
    ComicHomeDao_Impl(this)
  }

  private val _searchHistoryDao: Lazy<SearchHistoryDao> = lazy {
    SearchHistoryDao_Impl(this)
  }

  public override fun createOpenDelegate(): RoomOpenDelegate {
    // The version 3 here must equal the @Database version. The two strings are identity hashes
    // that Room compares with what room_master_table stores, to detect a schema change.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(3,
        "66e597a3d08bd64a8ddb3b0b081d9b57", "792a625eff91d38d7703b0ecd1928409") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // IF NOT EXISTS makes this a no-op for a table that already exists. AUTOINCREMENT keeps
        // ids from being reused after deletes. Every column is NOT NULL, so inserts must supply
        // every value except id.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ComicClassifyEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `action` TEXT NOT NULL, `mKey` TEXT NOT NULL, `label` TEXT NOT NULL, `module_item` TEXT NOT NULL, `page` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `HomeItemEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `width` REAL NOT NULL, `height` REAL NOT NULL, `module_id` INTEGER NOT NULL, `module_type` INTEGER NOT NULL, `module_title` TEXT NOT NULL, `module_list` TEXT NOT NULL, `button` TEXT NOT NULL, `page` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `SearchHistoryEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE with a fixed row id keeps exactly one row holding the current identity
        // hash, which later opens read back to confirm the schema.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '66e597a3d08bd64a8ddb3b0b081d9b57')")
      }

      // Only the three entity tables are dropped; room_master_table stays and is rewritten when
      // createAllTables rebuilds the schema.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `ComicClassifyEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `HomeItemEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `SearchHistoryEntity`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Starts invalidation tracking on this connection so that observers of these tables are
        // notified after writes.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Runs before any migration and clears FTS sync triggers so that migration SQL does not
        // run into them.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Each table is compared with what read finds in the live database. The first mismatch
      // returns a failed result carrying Expected and Found text, and Room then refuses to open
      // the database. So a column change without a matching migration stops the app from opening
      // the database.
      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsComicClassifyEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Column arguments give the name, SQL type, not-null flag, primary-key position (1 only
        // for id, 0 elsewhere) and no default value.
        _columnsComicClassifyEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsComicClassifyEntity.put("action", TableInfo.Column("action", "TEXT", true, 0, null, 1))
        _columnsComicClassifyEntity.put("mKey", TableInfo.Column("mKey", "TEXT", true, 0, null, 1))
        _columnsComicClassifyEntity.put("label", TableInfo.Column("label", "TEXT", true, 0, null, 1))
        _columnsComicClassifyEntity.put("module_item", TableInfo.Column("module_item", "TEXT", true, 0, null, 1))
        _columnsComicClassifyEntity.put("page", TableInfo.Column("page", "INTEGER", true, 0, null, 1))
        // No foreign keys or indices are expected for this table.
        val _foreignKeysComicClassifyEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesComicClassifyEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoComicClassifyEntity: TableInfo = TableInfo("ComicClassifyEntity", _columnsComicClassifyEntity, _foreignKeysComicClassifyEntity, _indicesComicClassifyEntity)
        val _existingComicClassifyEntity: TableInfo = read(connection, "ComicClassifyEntity")
        if (!_infoComicClassifyEntity.equals(_existingComicClassifyEntity)) {
          return ValidationResult(false, """
              |ComicClassifyEntity(com.selrinia.comic.overseas.main.classify.db.ComicClassifyEntity).
              | Expected:
              |""".trimMargin() + _infoComicClassifyEntity + """
              |
              | Found:
              |""".trimMargin() + _existingComicClassifyEntity)
        }
        // HomeItemEntity is checked the same way; width and height must be REAL columns.
        val _columnsHomeItemEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsHomeItemEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsHomeItemEntity.put("width", TableInfo.Column("width", "REAL", true, 0, null, 1))
        _columnsHomeItemEntity.put("height", TableInfo.Column("height", "REAL", true, 0, null, 1))
        _columnsHomeItemEntity.put("module_id", TableInfo.Column("module_id", "INTEGER", true, 0, null, 1))
        _columnsHomeItemEntity.put("module_type", TableInfo.Column("module_type", "INTEGER", true, 0, null, 1))
        _columnsHomeItemEntity.put("module_title", TableInfo.Column("module_title", "TEXT", true, 0, null, 1))
        _columnsHomeItemEntity.put("module_list", TableInfo.Column("module_list", "TEXT", true, 0, null, 1))
        _columnsHomeItemEntity.put("button", TableInfo.Column("button", "TEXT", true, 0, null, 1))
        _columnsHomeItemEntity.put("page", TableInfo.Column("page", "INTEGER", true, 0, null, 1))
        val _foreignKeysHomeItemEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesHomeItemEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoHomeItemEntity: TableInfo = TableInfo("HomeItemEntity", _columnsHomeItemEntity, _foreignKeysHomeItemEntity, _indicesHomeItemEntity)
        val _existingHomeItemEntity: TableInfo = read(connection, "HomeItemEntity")
        if (!_infoHomeItemEntity.equals(_existingHomeItemEntity)) {
          return ValidationResult(false, """
              |HomeItemEntity(com.selrinia.comic.overseas.main.home.db.HomeItemEntity).
              | Expected:
              |""".trimMargin() + _infoHomeItemEntity + """
              |
              | Found:
              |""".trimMargin() + _existingHomeItemEntity)
        }
        // SearchHistoryEntity is checked last and has only id and key.
        val _columnsSearchHistoryEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSearchHistoryEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsSearchHistoryEntity.put("key", TableInfo.Column("key", "TEXT", true, 0, null, 1))
        val _foreignKeysSearchHistoryEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSearchHistoryEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSearchHistoryEntity: TableInfo = TableInfo("SearchHistoryEntity", _columnsSearchHistoryEntity, _foreignKeysSearchHistoryEntity, _indicesSearchHistoryEntity)
        val _existingSearchHistoryEntity: TableInfo = read(connection, "SearchHistoryEntity")
        if (!_infoSearchHistoryEntity.equals(_existingSearchHistoryEntity)) {
          return ValidationResult(false, """
              |SearchHistoryEntity(com.selrinia.comic.overseas.search.db.SearchHistoryEntity).
              | Expected:
              |""".trimMargin() + _infoSearchHistoryEntity + """
              |
              | Found:
              |""".trimMargin() + _existingSearchHistoryEntity)
        }
        // Reached only when all three tables match their expected layout.
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    // The empty shadow-table and view maps mean the tracker watches only the three named tables
    // directly.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "ComicClassifyEntity",
        "HomeItemEntity", "SearchHistoryEntity")
  }

  public override fun clearAllTables() {
    // false tells Room that these tables have no foreign keys; the rows are deleted but the tables
    // remain.
    super.performClear(false, "ComicClassifyEntity", "HomeItemEntity", "SearchHistoryEntity")
  }

  /**
   * Maps each DAO interface to the converter classes its implementation needs, so that Room can
   * check that each one was supplied.
   */
  public override fun getRequiredTypeConverterClasses(): Map<KClass<out Any>, List<KClass<out Any>>> {
    val _typeConvertersMap: MutableMap<KClass<out Any>, List<KClass<out Any>>> = mutableMapOf()
    _typeConvertersMap.put(ComicClassifyDao::class, ComicClassifyDao_Impl.requiredConverters)
    _typeConvertersMap.put(ComicHomeDao::class, ComicHomeDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SearchHistoryDao::class, SearchHistoryDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migrations are declared, so version changes rely on migrations or fallback configured
   * elsewhere.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each getter reads its lazy field, so repeated reads return the same DAO object.
   */
  public override val comicClassifyDao: ComicClassifyDao get() = _comicClassifyDao.value

  public override val comicHomeDao: ComicHomeDao get() = _comicHomeDao.value

  public override val searchHistoryDao: SearchHistoryDao get() = _searchHistoryDao.value
}
