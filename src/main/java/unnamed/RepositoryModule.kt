/*
 * Registers Hilt providers in the singleton component that build each repository from the injected
 * ComicApi, so every consumer of a repository interface receives one app-wide instance. The home
 * repository also takes ComicDatabase and a fresh entity-to-model mapper, while the others take
 * only the API. Because each provider is scoped @Singleton, Hilt calls it at most once per
 * component and reuses the result.
 */
package unnamed

import com.selrinia.comic.overseas.details.repository.DetailsRepositoryImpl
import com.selrinia.comic.overseas.di.room.ComicDatabase
import com.selrinia.comic.overseas.guess.GuessRepositoryImpl
import com.selrinia.comic.overseas.main.classify.repository.ComicClassifyRepositoryImpl
import com.selrinia.comic.overseas.main.home.mapper.ComicHomeEntity2ModelMapper
import com.selrinia.comic.overseas.main.home.repository.ComicRepositoryImpl
import com.selrinia.comic.overseas.ranking.repository.RankingRepositoryImpl
import com.selrinia.comic.overseas.reading.repository.ReadingRepositoryImpl
import com.selrinia.comic.overseas.search.repository.SearchRepositoryImpl
import com.selrinia.comic.overseas.details.repository.DetailsRepository
import com.selrinia.comic.overseas.guess.GuessRepository
import com.selrinia.comic.overseas.main.bookshelf.repository.BookShelfRepository
import com.selrinia.comic.overseas.main.classify.repository.ComicClassifyRepository
import com.selrinia.comic.overseas.ranking.repository.RankingRepository
import com.selrinia.comic.overseas.reading.repository.ReadingRepository
import com.selrinia.comic.overseas.recommend.repository.RecommendRepository
import com.selrinia.comic.overseas.search.repository.SearchRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class RepositoryModule {
    /**
     * The mapper is created here rather than injected, so it belongs solely to this one home
     * repository instance.
     */
    @Singleton
    @Provides
    fun provideComicHomeRepository(
        api: ComicApi,
        appDatabase: ComicDatabase
    ): ComicHomeService =
        ComicRepositoryImpl(api, appDatabase, ComicHomeEntity2ModelMapper())

    /**
     * Binds the BookShelfRepository interface to BookshelfPagingRepository; changing the
     * implementation here changes it for every injection site.
     */
    @Singleton
    @Provides
    fun provideBookShelfRepository(
        api: ComicApi
    ): BookShelfRepository =
        BookshelfPagingRepository(api)

    @Singleton
    @Provides
    fun provideRankingRepository(api: ComicApi): RankingRepository = RankingRepositoryImpl(api)

    /**
     * Dagger keys bindings on the return type, not the method name, so this provider supplies
     * ComicClassifyRepository whatever the method is called.
     */
    @Singleton
    @Provides
    fun provideCookbookRepository(api: ComicApi): ComicClassifyRepository = ComicClassifyRepositoryImpl(api)

    @Singleton
    @Provides
    fun provideRecommendRepository(api: ComicApi): RecommendRepository = RecommendFeedRepository(api)

    @Singleton
    @Provides
    fun provideDetailsRepository(api: ComicApi): DetailsRepository = DetailsRepositoryImpl(api)

    @Singleton
    @Provides
    fun provideReadingRepository(api: ComicApi): ReadingRepository = ReadingRepositoryImpl(api)

    @Singleton
    @Provides
    fun provideSearchRepository(api: ComicApi): SearchRepository = SearchRepositoryImpl(api)

    @Singleton
    @Provides
    fun provideGuessRepository(api: ComicApi): GuessRepository = GuessRepositoryImpl(api)
}
