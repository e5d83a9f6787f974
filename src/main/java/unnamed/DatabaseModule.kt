/*
 * Hilt module in the singleton component that builds one Room ComicDatabase for the app. Both the
 * home and the classify DAO come from that same instance.
 */
package unnamed

import android.app.Application
import androidx.room.Room
import com.selrinia.comic.overseas.di.room.ComicDatabase
import com.selrinia.comic.overseas.main.classify.db.ComicClassifyDao
import com.selrinia.comic.overseas.main.home.db.ComicHomeDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(
    SingletonComponent::class
)
open class DatabaseModule {
    @Singleton
    @Provides
    fun provideComicHomeAppDatabase(application: Application): ComicDatabase {
        // Home data is also stored in this classify-named file; on a schema change with no
        // migration, Room recreates the database and drops stored rows instead of failing.
        return Room.databaseBuilder(application, ComicDatabase::class.java, "comic_classify.db")
            .fallbackToDestructiveMigration(false)
            .build()
    }

    @Singleton
    @Provides
    fun provideComicHomeDao(appDatabase: ComicDatabase): ComicHomeDao {
        return appDatabase.comicHomeDao
    }

    @Singleton
    @Provides
    fun provideComicClassifyDao(appDatabase: ComicDatabase): ComicClassifyDao {
        return appDatabase.comicClassifyDao
    }


}
