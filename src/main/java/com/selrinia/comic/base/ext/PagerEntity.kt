package com.selrinia.comic.base.ext

/**
 * A Room row of a paged list: page is the server page it came from, which the next APPEND continues from.
 */
interface PagerEntity {
    var page: Int
}
