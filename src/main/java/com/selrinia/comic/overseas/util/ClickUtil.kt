/*
 * Dispatches an Action by its numeric type. A null action is ignored, and each type either starts
 * a VIEW intent, passes the action's ids and title to a Launch call, or posts navigation events on
 * the event bus. clickAction attaches the same dispatch to a Compose modifier.
 */
package com.selrinia.comic.overseas.util

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.blankj.utilcode.util.ActivityUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.selrinia.comic.base.ext.click
import com.selrinia.comic.base.ext.loge
import com.selrinia.comic.overseas.arouter.Launch
import com.selrinia.comic.overseas.bean.Action
import unnamed.NavItem

fun click(action: Action?) {
    if(action == null) {
        return
    }

    "action.type=${action.type}".loge()
    // Types 1 to 9 each have a branch; any other value matches nothing and the call does nothing.
    when (action.type) {
        //链接
        9 -> {
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            // The intent carries only this URI as its data, so the system picks the handling
            // activity from the URI itself.
            val url = Uri.parse(action.hybridUrl)
            intent.data = url
            ActivityUtils.startActivity(intent)
        }
        //漫画书籍
        1 -> {
            Launch.details(action.targetId)
        }
      //漫画书籍 章节
        2 -> {
            // A null targetId becomes 0 here, so the launch still happens with that value.
            Launch.reading(action.parentTargetId,action.targetId?.toInt() ?: 0)
        }
      //  推荐
        3 -> {
            Launch.recommend(action.targetId, action.targetTitle)
        }
      //  全部榜单页面
        5 -> {
            Launch.ranking()
        }
      // 推荐-内容分类
        7 -> {
            Launch.recommendClassify(action.targetId, action.targetTitle)
        }
     // 推荐——板块列表
     8 -> {
            Launch.recommendBlockList(action.targetId, action.targetTitle)
        }
     // 通知主导航和书架导航切换页面
     6 -> {
            // Type 6 opens no screen. It selects the bookshelf tab (Main() takes a route on
            // "main_nav") and its second page, the history.
            LiveEventBus.get<String>("main_nav").post(NavItem.BookshelfTab.routeName)
            LiveEventBus.get<Int>("bookshelf_nav").post(1)
        }
     // H5 内嵌活动
     4 -> {
            Launch.webView(action.hybridUrl, action.targetTitle)
        }
    }
}

fun Modifier.clickAction(action: Action?): Modifier {
    return composed {
        // remember(action) keeps one lambda per action, so a recomposition with the same action
        // hands click the same instance instead of a new one.
        click(remember(action) { { click(action) } })
    }
}
