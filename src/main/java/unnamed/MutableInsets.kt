/*
 * Keeps the four inset sides in Compose MutableState. Composables that read a side through a
 * getter recompose when a setter or reset changes it.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.google.accompanist.insets.c

/**
 * Constructor arguments only seed the states; every later change goes through the setters.
 */
class MutableInsets(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) : c {
    private val left: MutableState<Int> = mutableStateOf(left)
    private val top: MutableState<Int> = mutableStateOf(top)
    private val right: MutableState<Int> = mutableStateOf(right)
    private val bottom: MutableState<Int> = mutableStateOf(bottom)
    override fun getBottom(): Int {
        return this.bottom.value
    }

    override fun getLeft(): Int {
        return this.left.value
    }

    override fun getRight(): Int {
        return this.right.value
    }

    override fun getTop(): Int {
        return this.top.value
    }

    /**
     * Sets each side to zero through its setter, matching a default-constructed instance.
     */
    fun reset() {
        setLeft(0)
        setTop(0)
        setRight(0)
        setBottom(0)
    }

    fun setBottom(i: Int) {
        this.bottom.value = i
    }

    fun setLeft(i: Int) {
        this.left.value = i
    }

    fun setRight(i: Int) {
        this.right.value = i
    }

    fun setTop(i: Int) {
        this.top.value = i
    }
}
