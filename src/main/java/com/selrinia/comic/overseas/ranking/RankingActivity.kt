package com.selrinia.comic.overseas.ranking

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.alibaba.android.arouter.facade.annotation.Route
import com.selrinia.comic.base.activity.BaseActivity
import com.mg.overseas.moduleres.R
import dagger.hilt.android.AndroidEntryPoint
import com.selrinia.comic.base.theme.AppTheme
import com.selrinia.comic.base.widget.AppToolsBar
import androidx.annotation.Keep as Keep2

@Keep2
@AndroidEntryPoint
@Route(path = "/comics/ranking")
class RankingActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            AppTheme {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(AppTheme.colors.background),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Back only finishes this activity. The title comes from the shared resource
                    // module.
                    AppToolsBar(
                        title = getString(R.string.ranking_title),
                        onBack = {
                            finish()
                        },
                    )

                    // Fills the space below the toolbar in the top-aligned full-screen column.
                    RankingMain()
                }
            }
        }
    }
}
