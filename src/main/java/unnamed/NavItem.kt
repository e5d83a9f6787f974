/*
 * Defines the bottom-navigation tabs, each pairing a route string with a label string resource and
 * unselected and selected drawable resources.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.mg.overseas.moduleres.R

/**
 * Sealed with object subclasses, so these five tabs are the only instances; their properties are
 * var and can be reassigned at runtime.
 */
sealed class NavItem(
    var routeName: String,
    @StringRes var stringId: Int,
    @DrawableRes var unSelectIcon: Int,
    @DrawableRes var selectIcon: Int,
) {
    object HomeTab :
        NavItem("home", R.string.home, R.drawable.home_normal, R.drawable.home_pressed)

    object ClassifyTab :
        NavItem("classify", R.string.classify, R.drawable.home_classify_normal, R.drawable.home_classify_pressed)

    object BookshelfTab :
        NavItem("book", R.string.bookshelf, R.drawable.home_bookcase_normal, R.drawable.home_bookcase_pressed)


    object WelfareTab :
        NavItem("welfare", R.string.welfare_center, R.drawable.fuli, R.drawable.fuli_highlight)

    object MineTab :
        NavItem("mine", R.string.profile, R.drawable.home_user_normal, R.drawable.home_user_pressed)
}
