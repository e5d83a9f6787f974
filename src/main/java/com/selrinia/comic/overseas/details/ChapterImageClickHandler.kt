/*
 * Serves as an (Int) -> Unit click callback: Launch.reading(comicsId, index) runs only when
 * vm.chackEighteenProhibitionsDialog(index) returns true.
 */
package com.selrinia.comic.overseas.details

import com.selrinia.comic.overseas.arouter.Launch

class ChapterImageClickHandler(
    private val vm: DetailsVM,
    private val comicsId: String
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        if (vm.chackEighteenProhibitionsDialog(index)) {
            Launch.reading(comicsId, index)
        }
    }
}
