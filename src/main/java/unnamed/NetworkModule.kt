/*
 * Supplies network objects through Hilt from a module installed in the singleton component. A base
 * URL is picked from stored debug settings, and a shared OkHttpClient is exposed as a singleton.
 * Retrofit is then built as a singleton from the client, the converter factory and the named base
 * URL.
 */
package unnamed

import com.selrinia.comic.base.util.DataStoreUtils
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * 描述 : 网络模块
 */
@InstallIn(SingletonComponent::class)
@Module
class NetworkModule {

    /**
     * Both settings are read synchronously from DataStoreUtils on first access and kept for the
     * life of this module instance, so later changes to the stored values are not seen.
     */
    val debugUrl by lazy { DataStoreUtils.getSyncData("DEBUG_URL", "http://pre-api.example/") }
    val isDebugUrl by lazy { DataStoreUtils.getSyncData("IS_DEBUG_URL", false) }

    /**
     * 提供Base URL
     */
    @Named("baseUrl")
    @Provides
    fun provideBaseUrl(): String {
        // The stored debug URL is read only when the flag is true; otherwise the fixed address is
        // returned.
        return if (isDebugUrl) debugUrl else "https://api.example/"
    }

    /**
     * 提供Converter.Factory
     */
    @Provides
    fun provideConverterFactory(): Converter.Factory = rz3.create()

    /**
     * 提供OkHttpClient
     */
    @Singleton
    @Provides
    fun provideOkHttpClient(): OkHttpClient {
        return HttpClientProvider.okHttpClient
    }

    /**
     * 提供Retrofit
     */
    @Singleton
    @Provides
    fun provideRetrofit(
        okHttpClient: OkHttpClient,
        converterFactory: Converter.Factory,
        @Named("baseUrl") baseUrl: String
    ): Retrofit = Retrofit.Builder()
        .client(okHttpClient)
        .addConverterFactory(converterFactory)
        .baseUrl(baseUrl)
        .build()

}
