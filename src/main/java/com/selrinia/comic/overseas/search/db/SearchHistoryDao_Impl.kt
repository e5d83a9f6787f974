/*
 * Stores and reads search-history rows, each an id and a key string, in the SearchHistoryEntity
 * table through Room. The insert, delete and clear calls each run in performSuspending on a
 * writable connection inside a transaction. The list is a Flow that watches that same table, so
 * writes to it make the Flow emit a fresh list. Inserts reuse one adapter built in init, and
 * deletes match keys with LIKE.
 */
package com.selrinia.comic.overseas.search.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Room's implementation of [SearchHistoryDao] (what the Room compiler generates for it, written in the form of the
 * other checked-in `*_Impl`; ComicDatabase_Impl builds it).
 */
@Suppress("UNCHECKED_CAST")
class SearchHistoryDao_Impl(
  __db: RoomDatabase,
) : SearchHistoryDao {
  private val db: RoomDatabase

  /**
   * INSERT OR REPLACE means an entity whose id already exists overwrites that row instead of
   * failing.
   */
  private val __insertAdapterOfSearchHistoryEntity: EntityInsertAdapter<SearchHistoryEntity>

  init {
    this.db = __db
    this.__insertAdapterOfSearchHistoryEntity = object : EntityInsertAdapter<SearchHistoryEntity>() {
      // nullif turns an id of 0 into NULL, so SQLite assigns a new row id.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `SearchHistoryEntity` (`id`,`key`) VALUES (nullif(?, 0),?)"

      protected override fun bind(statement: SQLiteStatement, entity: SearchHistoryEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.key)
      }
    }
  }

  /**
   * With an existing id the row is replaced: inserting id 5 with key "a" and then id 5 with key
   * "b" leaves one row, keyed "b".
   */
  public override suspend fun insertComicClassify(comicClassify: SearchHistoryEntity): Unit = performSuspending(db, false, true) { _connection ->
    __insertAdapterOfSearchHistoryEntity.insert(_connection, comicClassify)
  }

  /**
   * LIKE treats the key as a pattern, so % and _ in it act as wildcards. SQLite's LIKE also
   * ignores ASCII case by default, so deleting "abc" removes "ABC" too. Every matching row is
   * removed, not just one.
   */
  public override suspend fun deleteComicClassify(key: String): Unit = performSuspending(db, false, true) { _connection ->
    val _sql: String = "DELETE FROM SearchHistoryEntity WHERE key LIKE ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, key)
      _stmt.step()
    }
  }

  public override suspend fun clearComicClassify(): Unit = performSuspending(db, false, true) { _connection ->
    val _sql: String = "DELETE FROM SearchHistoryEntity"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public override fun getComicClassifyList(): Flow<List<SearchHistoryEntity>> {
    // The largest id comes first, so ids 3, 7 and 5 come back as 7, 5, 3. SQLite column names
    // ignore case, so ID matches id.
    val _sql: String = "SELECT * FROM SearchHistoryEntity ORDER BY ID DESC"
    // Re-runs the query and emits a new list whenever SearchHistoryEntity changes.
    return createFlow(db, false, arrayOf("SearchHistoryEntity")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfKey: Int = getColumnIndexOrThrow(_stmt, "key")
        val _result: MutableList<SearchHistoryEntity> = mutableListOf()
        // step() returns false once the rows run out, so an empty table gives an empty list, not
        // null.
        while (_stmt.step()) {
          val _item: SearchHistoryEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfKey)
          _item = SearchHistoryEntity(_tmpId,_tmpKey)
          _result.add(_item)
        }
        _result
      }
    }
  }

  public companion object {
    /**
     * This DAO needs no type converters.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
