/*
 * Holds the reading screen's state in one value: the comic, charge settings, images, reading
 * position, display flags, and ad and VIP query results. The val fields change only through
 * copy(). The var fields can also be set in place, and because every field is a constructor
 * property, equals and copy cover all of them.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred

import com.selrinia.comic.overseas.bean.AdSlidingControl
import com.selrinia.comic.overseas.bean.ChapterBean
import com.selrinia.comic.overseas.bean.ChapterCharge
import com.selrinia.comic.overseas.bean.CheckVip
import com.selrinia.comic.overseas.bean.ComicAdQuery
import com.selrinia.comic.overseas.bean.ImageBean
import com.selrinia.comic.overseas.bean.Reading
import com.selrinia.comic.overseas.reading.ReadingAdModel

/**
 * A default instance has nothing loaded and null indices. isShowTopAndBottom is the only Boolean
 * that defaults to true.
 */
@StabilityInferred(parameters = 0)
data class ReadingViewStates(
    val comics: Reading? = null,
    val chargeSetting: ChapterCharge? = null,
    val imageList: List<ImageBean>? = null,
    val comicId: String? = null,
    val readIndex: Int? = null,
    val index: Int? = null,
    val isCollect: Boolean = false,
    val isScroll: Boolean = false,
    val showDialog: Boolean = false,
    val enabled: Boolean = false,
    val isShowTopAndBottom: Boolean = true,

    var readingAdControl : ReadingAdModel? = null ,

    var isShowADIgnoreHint:Boolean = false,
    var isShowChargeDialog:Boolean = false,
    var chapterBean: ChapterBean? = null,
    var isReverse:Boolean = false,
    var comicAdQuery: ComicAdQuery? = null,
    var checkVip : CheckVip? = null,

    var adSlidingControlList : List<AdSlidingControl>? = null,
    var shouldShowInterAd: Boolean = false
)
