/*
 * Shows an empty-state screen with a picture and hint text in the upper area, then a titled list
 * of comics read from a Hilt-provided view model. The two areas split the height by weight, 1.4 to
 * 1.0. For example, 1.4 / 2.4 gives the upper area about 58% of the column.
 */
package com.selrinia.comic.overseas.guess

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.selrinia.comic.comicbook.R
import com.selrinia.comic.overseas.main.ui.ComicsList
import com.selrinia.comic.overseas.main.ui.TextTitle

@Composable
fun GuessPage(
    @DrawableRes painter: Int = R.drawable.seach_paper,
    emptyText: String = stringResource(id = R.string.guess_page_no_search),
    title: String = stringResource(id = R.string.guess_page_what_you_like),
) {
    // hiltViewModel returns the instance held by the current ViewModelStoreOwner, so
    // recompositions reuse the same view model.
    val vm = hiltViewModel<GuessVM>()
    Column(
        Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Column(
            Modifier.weight(1.4f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(id = painter),
                contentDescription = null,
                modifier = Modifier.padding(top = 43.dp)
            )
            Text(
                text = emptyText, modifier = Modifier.padding(top = 20.dp),
                color = Color(0xFFC1C1C1),
                fontSize = 15.sp,
            )
        }
        Column(
            Modifier.weight(1.0f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            TextTitle(title = title)
            // The list always comes from the view model's state, never from a parameter, so
            // callers cannot supply their own comics.
            ComicsList(list = vm.viewStates.guessList)
        }
    }
}
