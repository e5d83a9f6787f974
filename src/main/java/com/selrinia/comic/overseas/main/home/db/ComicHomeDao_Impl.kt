/*
 * Stores home screen modules in the HomeItemEntity table through Room. Inserts, the clear and the
 * update each run as a write inside a transaction on the given database. Reads come from
 * createFlow, which runs the select again whenever HomeItemEntity changes, so those writes reach
 * whoever collects getComicHomeList.
 */
package com.selrinia.comic.overseas.main.home.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import com.selrinia.comic.overseas.main.home.db.ComicHomeDao
import com.selrinia.comic.overseas.main.home.db.HomeItemEntity

@Suppress("UNCHECKED_CAST")
class ComicHomeDao_Impl(
  __db: RoomDatabase,
) : ComicHomeDao {
  private val db: RoomDatabase

  private val __insertAdapterOfHomeItemEntity: EntityInsertAdapter<HomeItemEntity>

  init {
    this.db = __db
    // The adapter is built once and reused by every insertComicHome call; it binds and executes
    // the statement once for each entity.
    this.__insertAdapterOfHomeItemEntity = object : EntityInsertAdapter<HomeItemEntity>() {
      // nullif turns a bound id of 0 into NULL, and OR REPLACE makes a row that collides on a
      // primary or unique key replace the stored row instead of failing.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `HomeItemEntity` (`id`,`width`,`height`,`module_id`,`module_type`,`module_title`,`module_list`,`button`,`page`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: HomeItemEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindDouble(2, entity.width.toDouble())
        statement.bindDouble(3, entity.height.toDouble())
        statement.bindLong(4, entity.module_id.toLong())
        statement.bindLong(5, entity.module_type.toLong())
        statement.bindText(6, entity.module_title)
        statement.bindText(7, entity.module_list)
        statement.bindText(8, entity.button)
        statement.bindLong(9, entity.page.toLong())
      }
    }
  }

  /**
   * With false, true the list is written on a writable connection inside one transaction, so if
   * any statement throws, none of the rows are kept; an empty list writes nothing.
   */
  public override suspend fun insertComicHome(list: List<HomeItemEntity>): Unit = performSuspending(db, false, true) { _connection ->
    __insertAdapterOfHomeItemEntity.insert(_connection, list)
  }

  /**
   * Deletes every row in one write transaction, after which collectors of getComicHomeList receive
   * an empty list.
   */
  public override suspend fun clearComicHome(): Unit = performSuspending(db, false, true) { _connection ->
    val _sql: String = "DELETE FROM HomeItemEntity"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public override fun getComicHomeList(): Flow<List<HomeItemEntity>> {
    val _sql: String = "SELECT * FROM HomeItemEntity"
    // The array names the table createFlow watches, so any write to HomeItemEntity makes it query
    // again and emit a fresh list.
    return createFlow(db, false, arrayOf("HomeItemEntity")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        // Columns are found by name, so SELECT * works whatever column order the table has; a
        // missing column throws.
        val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
        val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
        val _columnIndexOfModuleId: Int = getColumnIndexOrThrow(_stmt, "module_id")
        val _columnIndexOfModuleType: Int = getColumnIndexOrThrow(_stmt, "module_type")
        val _columnIndexOfModuleTitle: Int = getColumnIndexOrThrow(_stmt, "module_title")
        val _columnIndexOfModuleList: Int = getColumnIndexOrThrow(_stmt, "module_list")
        val _columnIndexOfButton: Int = getColumnIndexOrThrow(_stmt, "button")
        val _columnIndexOfPage: Int = getColumnIndexOrThrow(_stmt, "page")
        val _result: MutableList<HomeItemEntity> = mutableListOf()
        // step returns false once the rows run out, so an empty table yields an empty list.
        while (_stmt.step()) {
          val _item: HomeItemEntity
          val _tmpId: Int
          // Integer columns are read as long and cut with toInt, so a stored value outside the Int
          // range wraps; the sizes narrow from double to Float.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpWidth: Float
          _tmpWidth = _stmt.getDouble(_columnIndexOfWidth).toFloat()
          val _tmpHeight: Float
          _tmpHeight = _stmt.getDouble(_columnIndexOfHeight).toFloat()
          val _tmpModuleId: Int
          _tmpModuleId = _stmt.getLong(_columnIndexOfModuleId).toInt()
          val _tmpModuleType: Int
          _tmpModuleType = _stmt.getLong(_columnIndexOfModuleType).toInt()
          val _tmpModuleTitle: String
          _tmpModuleTitle = _stmt.getText(_columnIndexOfModuleTitle)
          val _tmpModuleList: String
          _tmpModuleList = _stmt.getText(_columnIndexOfModuleList)
          val _tmpButton: String
          _tmpButton = _stmt.getText(_columnIndexOfButton)
          val _tmpPage: Int
          _tmpPage = _stmt.getLong(_columnIndexOfPage).toInt()
          _item = HomeItemEntity(_tmpId,_tmpWidth,_tmpHeight,_tmpModuleId,_tmpModuleType,_tmpModuleTitle,_tmpModuleList,_tmpButton,_tmpPage)
          _result.add(_item)
        }
        _result
      }
    }
  }

  /**
   * Blocks the calling thread for a write transaction that sets module_list on every row whose
   * module_id is 9999; if no row matches, nothing changes.
   */
  public override fun updateComicHomeItem(moduleList: String): Unit = performBlocking(db, false, true) { _connection ->
    val _sql: String = "UPDATE HomeItemEntity SET module_list = ? where module_id == 9999"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, moduleList)
      _stmt.step()
    }
  }

  public companion object {
    /**
     * No type converters are needed, because every column binds directly as a number or as text.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
