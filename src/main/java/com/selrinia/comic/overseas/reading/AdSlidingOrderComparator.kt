/*
 * Sorts AdSlidingControl entries in ascending order of their order field.
 */
package com.selrinia.comic.overseas.reading

import com.selrinia.comic.overseas.bean.AdSlidingControl

class AdSlidingOrderComparator : Comparator<AdSlidingControl> {

    override fun compare(o: AdSlidingControl, o1: AdSlidingControl): Int {
        return compareValues(o.order, o1.order)
    }

}
