package unnamed

import androidx.paging.PagingData
import com.selrinia.comic.overseas.bean.Comics
import com.selrinia.comic.overseas.bean.Tab
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * Define ViewState
 *
 * 定义单一可信数据源数据
 *
 */
data class BookShelfViewState constructor(

   //是否是编辑 是否全选
   val isEdit :Boolean = false,
   val isAllSelect :Boolean = false,
   val collectList: Flow<PagingData<Comics>> = emptyFlow(),
   val collectSelectList: MutableList<String> = mutableListOf(),
   val collectAllList: MutableList<String> = mutableListOf(),
   val historyList: Flow<PagingData<Comics>> = emptyFlow(),
   val historySelectList: MutableList<String> = mutableListOf(),
   val collectSortList : MutableList<Tab>? = mutableListOf(),
   val historyAllList: MutableList<String> = mutableListOf(),
   val changeIndex: Int = -1,
   var currentIndex: Int = 0,
   var collectSortId : Int = 0
)
