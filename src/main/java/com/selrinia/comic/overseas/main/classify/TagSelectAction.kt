/*
 * Wraps a tag label as a click callback that dispatches UpdateClassify for it.
 */
package com.selrinia.comic.overseas.main.classify

class TagSelectAction(
    private val vm: ComicClassifyVM,
    private val label: String
) : () -> Unit {
    override fun invoke() {
        vm.dispatch(ClassifyAction.UpdateClassify(label))
    }
}
