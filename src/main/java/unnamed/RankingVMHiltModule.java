/*
 * Empty marker class whose annotation names an ActivityRetainedComponent and a ranking key module.
 */
package unnamed;

@ag(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.selrinia.comic.overseas.ranking.RankingVM_HiltModules.KeyModule"
)
public class RankingVMHiltModule {
}
