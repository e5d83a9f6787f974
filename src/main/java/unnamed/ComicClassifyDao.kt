package unnamed

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

/**
 * 描述 : 漫画分类规则数据库
 */
@Dao
interface ComicClassifyDao {

    /**
     * 添加漫画分类规则
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertComicClassify(entities: List<ComicClassifyEntity>)

    /**
     * 清空漫画分类规则
     */
    @Query("DELETE FROM ComicClassifyEntity")
    suspend fun clearComicClassify()

    /**
     * 获取漫画分类列表
     */
    @Query("SELECT * FROM ComicClassifyEntity")
    fun getComicClassifyList(): PagingSource<Int, ComicClassifyEntity>

    /**
     * 获取漫画分类列表
     */
    @Query("SELECT * FROM ComicClassifyEntity WHERE module_item LIKE '%' || :key || '%'")
    fun getComicClassifyList(key: String): PagingSource<Int, ComicClassifyEntity>

    /**
     * 获取漫画分类列表
     */
    @Query("SELECT * FROM ComicClassifyEntity WHERE mKey LIKE :key AND label  LIKE :label")
    fun getComicClassifyListKeyAndLabel(key: String,label:String): List<ComicClassifyEntity>

    /**
     * 更新漫画分类规则
     */
    @Update
    suspend fun updateComicClassify(entity: ComicClassifyEntity)

    /**
     * 删除第一页以外的漫画分类规则
     */
    @Query("DELETE FROM ComicClassifyEntity WHERE page > 1")
    suspend fun deleteComicClassifyOtherPage()

}
