/*
 * Tells Hilt how to build each repository interface the app injects, in the application-wide
 * singleton component. Every provider takes the HttpService that Hilt supplies and wraps it in the
 * matching implementation, so screens depend only on the interfaces. Because each method is marked
 * @Singleton, Hilt calls it at most once and hands the same repository instance to every consumer
 * for the app's lifetime.
 */
package com.selrinia.comic.overseas.di

import com.selrinia.comic.overseas.api.HttpService
import com.selrinia.comic.overseas.details.repository.DetailsRepository
import com.selrinia.comic.overseas.details.repository.DetailsRepositoryImpl
import com.selrinia.comic.overseas.di.room.ComicDatabase
import com.selrinia.comic.overseas.guess.GuessRepository
import com.selrinia.comic.overseas.guess.GuessRepositoryImpl
import com.selrinia.comic.overseas.main.bookshelf.repository.BookShelfRepository
import com.selrinia.comic.overseas.main.bookshelf.repository.BookShelfRepositoryImpl
import com.selrinia.comic.overseas.main.classify.repository.ComicClassifyRepository
import com.selrinia.comic.overseas.main.classify.repository.ComicClassifyRepositoryImpl
import com.selrinia.comic.overseas.main.home.mapper.ComicHomeEntity2ModelMapper
import com.selrinia.comic.overseas.main.home.repository.ComicRepository
import com.selrinia.comic.overseas.main.home.repository.ComicRepositoryImpl
import com.selrinia.comic.overseas.ranking.repository.RankingRepository
import com.selrinia.comic.overseas.ranking.repository.RankingRepositoryImpl
import com.selrinia.comic.overseas.reading.repository.ReadingRepository
import com.selrinia.comic.overseas.reading.repository.ReadingRepositoryImpl
import com.selrinia.comic.overseas.recommend.repository.RecommendRepository
import com.selrinia.comic.overseas.recommend.repository.RecommendRepositoryImpl
import com.selrinia.comic.overseas.search.repository.SearchRepository
import com.selrinia.comic.overseas.search.repository.SearchRepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Installing into SingletonComponent makes these bindings available to every Hilt injection site
 * in the app.
 */
@Module
@InstallIn(SingletonComponent::class)
class RepositoryModule {

    //书架
    @Singleton
    @Provides
    fun provideBookShelfRepository(
        api: HttpService
    ): BookShelfRepository {
        // Returning the interface type means Hilt binds BookShelfRepository, not the
        // implementation class, so consumers must request the interface.
        return BookShelfRepositoryImpl(api)
    }

    //detail
    @Provides
    @Singleton
    fun provideDetailsRepository(
        api: HttpService
    ): DetailsRepository {
        return DetailsRepositoryImpl(api)
    }

    //阅读器
    @Provides
    @Singleton
    fun provideReadingRepository(
        api: HttpService
    ): ReadingRepository {
        return ReadingRepositoryImpl(api)
    }

    //排行榜
    @Singleton
    @Provides
    fun provideRankingRepository(
        api: HttpService
    ): RankingRepository {
        return RankingRepositoryImpl(api)
    }

    //分类
    @Singleton
    @Provides
    fun provideCookbookRepository(
        api: HttpService
    ): ComicClassifyRepository {
        // Bound to ComicClassifyRepository regardless of the method name, since Hilt matches
        // bindings on the return type, not the function name.
        return ComicClassifyRepositoryImpl(api)
    }

    //推荐
    @Singleton
    @Provides
    fun provideRecommendRepository(
        api: HttpService
    ): RecommendRepository {
        return RecommendRepositoryImpl(api)
    }

    //搜索
    @Singleton
    @Provides
    fun provideSearchRepository(
        api: HttpService
    ): SearchRepository {
        return SearchRepositoryImpl(api)
    }

    //猜你喜欢
    @Singleton
    @Provides
    fun provideGuessRepository(
        api: HttpService
    ): GuessRepository {
        return GuessRepositoryImpl(api)
    }

    //首页
    @Singleton
    @Provides
    fun provideComicHomeRepository(
        api: HttpService,
        appDatabase: ComicDatabase
    ): ComicRepository {
        // The home repository is the only one here that also receives ComicDatabase, plus a mapper
        // created inline rather than injected, so the mapper has no scope of its own.
        return ComicRepositoryImpl(api, appDatabase, ComicHomeEntity2ModelMapper())
    }

}
