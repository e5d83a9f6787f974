/*
 * Hosts one ranking page. The tag given at creation is read back in onCreateView and used to load
 * that tag's comics through a per-fragment RankingFragmentVM, whose list RankingComicList renders.
 */
package com.selrinia.comic.overseas.ranking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.hilt.navigation.compose.hiltViewModel
import com.selrinia.comic.base.activity.BaseFragment
import com.selrinia.comic.base.widget.DisposableEffectLifecycleOnCreate
import dagger.hilt.android.AndroidEntryPoint
import androidx.annotation.Keep

//排行
@Keep
@AndroidEntryPoint
class RankingFragment : Hilt_RankingFragment() {

    companion object {
        /**
         * Stores the tag under the "tag" key that onCreateView reads; keeping it in arguments lets
         * it survive fragment recreation.
         */
        fun newInstance(tag: String): RankingFragment {
            val args = Bundle()
            val fragment = RankingFragment()
            args.putString("tag", tag)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val tag = arguments?.getString("tag") ?: ""

        return ComposeView(requireContext()).apply {
            setContent {
                // Resolved with this fragment as owner, so it is the same instance that
                // RankingComicList reads from.
                val vm: RankingFragmentVM = hiltViewModel()

                // The initial load and retry both dispatch LoadTags with the same tag.
                DisposableEffectLifecycleOnCreate {
                    vm.dispatch(RankingAction.LoadTags(tag))
                }

                RankingComicList(
                    onRetry = {
                        vm.dispatch(RankingAction.LoadTags(tag))
                    },
                )
            }
        }
    }
}
