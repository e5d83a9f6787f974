package unnamed

import android.app.Application
import androidx.room.Room
import com.selrinia.comic.overseas.di.room.ComicDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(
    SingletonComponent::class
)
class DatabaseModule {
    @Singleton
    @Provides
    fun provideComicHomeAppDatabase(application: Application): ComicDatabase {
        // If no migration path exists, Room rebuilds the database instead of failing, so stored
        // data is lost on such upgrades.
        return Room.databaseBuilder(application, ComicDatabase::class.java, "comic_classify.db")
            .fallbackToDestructiveMigration(false)
            .build()
    }

    /**
     * The DAOs come from the single database instance, so they share it.
     */
    @Singleton
    @Provides
    fun provideComicHomeDao(appDatabase: ComicDatabase): ComicHomeDao {
        return appDatabase.getComicHomeDao()
    }

    @Singleton
    @Provides
    fun provideComicClassifyDao(appDatabase: ComicDatabase): ComicClassifyDao {
        return appDatabase.getComicClassifyDao()
    }


}
