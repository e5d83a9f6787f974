/*
 * Implements ComicClassifyDao on a RoomDatabase, storing and reading ComicClassifyEntity rows in
 * one table with the columns id, action, mKey, label, module_item and page. Writes run through
 * performSuspending in a writable transaction. They are either plain DELETE statements or go
 * through two statement adapters that are built once in init and reused by insertComicClassify and
 * updateComicClassify. Reads come in two shapes: paged sources built on LimitOffsetPagingSource,
 * which fetch pages with LIMIT and OFFSET and reload when the table changes, and one blocking list
 * query. Every read maps rows to entities by looking up column indices by name, so the names used
 * here must match the table's columns.
 */
package com.selrinia.comic.overseas.main.classify.db

import androidx.compose.runtime.internal.StabilityInferred
import androidx.paging.PagingSource
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import com.selrinia.comic.overseas.main.classify.db.ComicClassifyDao
import com.selrinia.comic.overseas.main.classify.db.ComicClassifyEntity

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName")
@StabilityInferred(parameters = 0)
class ComicClassifyDao_Impl(
    __db: RoomDatabase,
) : ComicClassifyDao {
    /**
     * The database every call runs against; it is also handed to the paging sources so they can
     * watch the table for changes.
     */
    private val __db: RoomDatabase

    /**
     * Shared by every insert; it prepares the statement from createQuery and fills it once per
     * entity through bind.
     */
    private val __insertAdapter: EntityInsertAdapter<ComicClassifyEntity>

    /**
     * Shared by every update, in the same way as the insert adapter.
     */
    private val __deleteOrUpdateAdapter: EntityDeleteOrUpdateAdapter<ComicClassifyEntity>

    init {
        this.__db = __db
        this.__insertAdapter = object : EntityInsertAdapter<ComicClassifyEntity>() {
            // With INSERT OR REPLACE, a row whose key already exists is deleted and rewritten
            // instead of failing. nullif writes a bound id of 0 as NULL rather than as 0, which
            // leaves the key to the column's own default handling.
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `ComicClassifyEntity` (`id`,`action`,`mKey`,`label`,`module_item`,`page`) VALUES (nullif(?, 0),?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: ComicClassifyEntity) {
                // Bind positions follow the column list in the query, from 1 for id to 6 for page;
                // page is an Int widened to Long.
                statement.bindLong(1, entity.id)
                statement.bindText(2, entity.action)
                statement.bindText(3, entity.mKey)
                statement.bindText(4, entity.label)
                statement.bindText(5, entity.module_item)
                statement.bindLong(6, entity.page.toLong())
            }
        }
        this.__deleteOrUpdateAdapter = object :
            EntityDeleteOrUpdateAdapter<ComicClassifyEntity>() {
            // Rows are matched by id, so an entity whose id is not in the table changes nothing
            // and adds no row. OR ABORT makes a constraint failure undo only this statement and
            // raise an error.
            protected override fun createQuery(): String =
                "UPDATE OR ABORT `ComicClassifyEntity` SET `id` = ?,`action` = ?,`mKey` = ?,`label` = ?,`module_item` = ?,`page` = ? WHERE `id` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: ComicClassifyEntity) {
                statement.bindLong(1, entity.id)
                statement.bindText(2, entity.action)
                statement.bindText(3, entity.mKey)
                statement.bindText(4, entity.label)
                statement.bindText(5, entity.module_item)
                statement.bindLong(6, entity.page.toLong())
                // The seventh placeholder is the WHERE id, so entity.id is bound twice and this
                // update cannot move a row to a different id.
                statement.bindLong(7, entity.id)
            }
        }
    }

    public override suspend fun clearComicClassify() {
        // The flags false and true ask for a writable connection inside a transaction.
        performSuspending(this.__db, false, true) { _connection ->
            val _sql: String = "DELETE FROM ComicClassifyEntity"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // A DELETE returns no rows, so a single step runs it to completion.
                _stmt.step()
            } finally {
                // The finally block closes the statement even when step throws.
                _stmt.close()
            }
            Unit
        }
    }

    override suspend fun deleteComicClassifyOtherPage() {
        // Keeps only rows with page 1 or lower; for example, rows with pages 1, 2 and 3 leave only
        // the page 1 row.
        val _sql: String = "DELETE FROM ComicClassifyEntity WHERE page > 1"

        performSuspending(this.__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)

            try {
                _stmt.step()

            } finally {
                _stmt.close()
            }
            Unit
        }
    }


    override fun getComicClassifyList(key: String): PagingSource<Int, ComicClassifyEntity> {
        // The key is wrapped in % on both sides, so it matches anywhere inside module_item: the
        // key "top" matches "hot_top_list". A % or _ inside the key also acts as a wildcard, and
        // an empty key matches every row whose module_item is not NULL.
        val _sql: String = "SELECT * FROM ComicClassifyEntity WHERE module_item LIKE '%' || ? || '%'"
        val _statement: RoomRawQuery = RoomRawQuery(
            sql = _sql,
            onBindStatement = {
                it.bindText(1, key)
            })
        // The paging source runs this query with LIMIT and OFFSET for each page and invalidates
        // itself when ComicClassifyEntity changes. A write through the other methods therefore
        // makes collectors load fresh pages.
        return object :
            LimitOffsetPagingSource<ComicClassifyEntity>(_statement, __db, "ComicClassifyEntity") {
            // Receives the query already limited to one page; itemCount is not used, since the
            // rows come from stepping the statement until it is done.
            override suspend fun convertRows(
                query: RoomRawQuery,
                itemCount: Int
            ): List<ComicClassifyEntity> {
                // The flags true and false ask for a read-only connection without a transaction.
                return performSuspending(
                    __db,
                    true,
                    false
                ) { _connection ->
                    val _rawStmt: SQLiteStatement = _connection.prepare(query.sql)
                    // Applies the query's bindings, the key in this case, to the newly prepared
                    // statement, because each page runs on a new statement.
                    query.getBindingFunction().invoke(_rawStmt)
                    try {
                        // Column indices are looked up by name once per page, not once per row; a
                        // missing column throws rather than reading the wrong one.
                        val _columnIndexOfId: Int = getColumnIndexOrThrow(_rawStmt, "id")
                        val _columnIndexOfAction: Int = getColumnIndexOrThrow(_rawStmt, "action")
                        val _columnIndexOfMKey: Int = getColumnIndexOrThrow(_rawStmt, "mKey")
                        val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_rawStmt, "label")
                        val _columnIndexOfModuleItem: Int =
                            getColumnIndexOrThrow(_rawStmt, "module_item")
                        val _columnIndexOfSectionName: Int =
                            getColumnIndexOrThrow(_rawStmt, "page")
                        val _result: MutableList<ComicClassifyEntity> =
                            mutableListOf<ComicClassifyEntity>()
                        // Builds one entity per row in the order the query returns them; when no
                        // rows come back, the result is an empty list.
                        while (_rawStmt.step()) {
                            val _item: ComicClassifyEntity
                            val _tmpId: Long
                            _tmpId = _rawStmt.getLong(_columnIndexOfId)
                            val _tmpAction: String
                            _tmpAction = _rawStmt.getText(_columnIndexOfAction)
                            val _tmpMKey: String
                            _tmpMKey = _rawStmt.getText(_columnIndexOfMKey)
                            val _tmpLabel: String
                            _tmpLabel = _rawStmt.getText(_columnIndexOfLabel)
                            val _tmpModule_item: String
                            _tmpModule_item = _rawStmt.getText(_columnIndexOfModuleItem)
                            val _tmpSectionName: Int
                            // The page column is read as a 64-bit integer and narrowed to Int, so
                            // values outside the Int range wrap around.
                            _tmpSectionName = _rawStmt.getLong(_columnIndexOfSectionName).toInt()
                            // The arguments are positional, so their order must match
                            // ComicClassifyEntity's constructor.
                            _item =
                                ComicClassifyEntity(
                                    _tmpId,
                                    _tmpAction,
                                    _tmpMKey,
                                    _tmpLabel,
                                    _tmpModule_item,
                                    _tmpSectionName
                                )

                            _result.add(_item)
                        }
                        _result
                    } finally {
                        // The statement is closed after the list is built, and also when a lookup
                        // or read throws.
                        _rawStmt.close()
                    }
                }
            }
        }
    }


    /**
     * The whole list is written in one transaction, so a failure part way through leaves none of
     * it stored; an empty list writes nothing.
     */
    override suspend fun insertComicClassify(list: List<ComicClassifyEntity>) =
        performSuspending(this.__db, false, true) { _connection ->
            this@ComicClassifyDao_Impl.__insertAdapter.insert(
                _connection,
                list
            )
            Unit
        }

    public override suspend fun updateComicClassify(item: ComicClassifyEntity) {
        // handle runs the UPDATE for this single item inside a writable transaction.
        performSuspending(this.__db, false, true) { _connection ->
            this@ComicClassifyDao_Impl.__deleteOrUpdateAdapter.handle(_connection, item)
            Unit
        }
    }


    /**
     * Works like the keyed overload but has no WHERE clause, so it pages over every row in the
     * table.
     */
    override fun getComicClassifyList(): PagingSource<Int, ComicClassifyEntity> {

        val _sql: String = "SELECT * FROM ComicClassifyEntity"
        val _statement: RoomRawQuery = RoomRawQuery(_sql)
        return object :
            LimitOffsetPagingSource<ComicClassifyEntity>(_statement, __db, "ComicClassifyEntity") {
            override suspend fun convertRows(
                query: RoomRawQuery,
                itemCount: Int
            ): List<ComicClassifyEntity> {
                return performSuspending(
                    __db,
                    true,
                    false
                ) { _connection ->
                    val _rawStmt: SQLiteStatement = _connection.prepare(query.sql)
                    // The query has no placeholders, so there is nothing to bind here.
                    query.getBindingFunction().invoke(_rawStmt)
                    try {
                        val _columnIndexOfId: Int = getColumnIndexOrThrow(_rawStmt, "id")
                        val _columnIndexOfAction: Int = getColumnIndexOrThrow(_rawStmt, "action")
                        val _columnIndexOfMKey: Int = getColumnIndexOrThrow(_rawStmt, "mKey")
                        val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_rawStmt, "label")
                        val _columnIndexOfModuleItem: Int =
                            getColumnIndexOrThrow(_rawStmt, "module_item")
                        val _columnIndexOfSectionName: Int =
                            getColumnIndexOrThrow(_rawStmt, "page")
                        val _result: MutableList<ComicClassifyEntity> =
                            mutableListOf<ComicClassifyEntity>()
                        while (_rawStmt.step()) {
                            val _item: ComicClassifyEntity
                            val _tmpId: Long
                            _tmpId = _rawStmt.getLong(_columnIndexOfId)
                            val _tmpAction: String
                            _tmpAction = _rawStmt.getText(_columnIndexOfAction)
                            val _tmpMKey: String
                            _tmpMKey = _rawStmt.getText(_columnIndexOfMKey)
                            val _tmpLabel: String
                            _tmpLabel = _rawStmt.getText(_columnIndexOfLabel)
                            val _tmpModule_item: String
                            _tmpModule_item = _rawStmt.getText(_columnIndexOfModuleItem)
                            val _tmpSectionName: Int
                            _tmpSectionName = _rawStmt.getLong(_columnIndexOfSectionName).toInt()
                            _item =
                                ComicClassifyEntity(
                                    _tmpId,
                                    _tmpAction,
                                    _tmpMKey,
                                    _tmpLabel,
                                    _tmpModule_item,
                                    _tmpSectionName
                                )

                            _result.add(_item)
                        }
                        _result
                    } finally {
                        _rawStmt.close()
                    }
                }
            }
        }


    }


    override fun getComicClassifyListKeyAndLabel(
        key: String,
        label: String
    ): List<ComicClassifyEntity> {
        // No wildcards are added, so key and label must match whole values unless the caller puts
        // % or _ into them. SQLite's LIKE ignores case for ASCII letters, so "Action" matches
        // "action".
        val _sql: String = "SELECT * FROM ComicClassifyEntity WHERE mKey LIKE ? AND label  LIKE ?"
        // performBlocking runs on the calling thread and waits for the result, using a read-only
        // connection without a transaction.
        return performBlocking(this.__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Placeholders are numbered from 1: the key fills the first ? and the label fills
                // the second.
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, key)
                _argIndex = 2
                _stmt.bindText(_argIndex, label)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfAction: Int = getColumnIndexOrThrow(_stmt, "action")
                val _columnIndexOfMKey: Int = getColumnIndexOrThrow(_stmt, "mKey")
                val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
                val _columnIndexOfModuleItem: Int = getColumnIndexOrThrow(_stmt, "module_item")
                val _columnIndexOfSectionName: Int = getColumnIndexOrThrow(_stmt, "page")
                val _result: MutableList<ComicClassifyEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: ComicClassifyEntity
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpAction: String
                    _tmpAction = _stmt.getText(_columnIndexOfAction)
                    val _tmpMKey: String
                    _tmpMKey = _stmt.getText(_columnIndexOfMKey)
                    val _tmpLabel: String
                    _tmpLabel = _stmt.getText(_columnIndexOfLabel)
                    val _tmpModuleItem: String
                    _tmpModuleItem = _stmt.getText(_columnIndexOfModuleItem)
                    val _tmpSectionName: Int
                    _tmpSectionName = _stmt.getLong(_columnIndexOfSectionName).toInt()
                    _item =
                        ComicClassifyEntity(
                            _tmpId,
                            _tmpAction,
                            _tmpMKey,
                            _tmpLabel,
                            _tmpModuleItem,
                            _tmpSectionName
                        )
                    _result.add(_item)
                }
                // This list is the block's result and is empty when nothing matches.
                _result
            } finally {
                // The statement is closed whether reading succeeds or throws.
                _stmt.close()
            }
        }
    }


    public companion object {
        /**
         * No type converters are needed, because every column maps directly to a Long, an Int or a
         * String.
         */
        public val requiredConverters: List<KClass<*>>
            get() = emptyList()
    }
}
