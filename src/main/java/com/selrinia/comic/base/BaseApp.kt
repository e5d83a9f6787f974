/*
 * Abstract Application base that, on start, stores itself as a global instance, initializes the
 * data store, ARouter registration and the log switch, and serves as Coil's image loader factory.
 * The loader is built on the first request and kept in a field, so later calls and onLowMemory
 * work with that same loader.
 */
package com.selrinia.comic.base

import android.app.Application
import androidx.compose.runtime.internal.StabilityInferred
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.disk.DiskCache
import coil.memory.MemoryCache
import com.blankj.utilcode.util.LogUtils
import com.mg.overseas.moduleres.R
import com.selrinia.comic.base.ext.logi
import com.selrinia.comic.base.util.DataStoreUtils
import com.alibaba.android.arouter.launcher.ARouter as ARouterNavigator
import unnamed.AppConfig
import unnamed.OkHttpManager as HttpClientProvider
import coil.ImageLoaderFactory as ImageLoaderProvider

@StabilityInferred(parameters = 0)
abstract class BaseApp : Application(), ImageLoaderProvider {

    companion object {
        /**
         * Assigned in onCreate, so reading it before the application's onCreate has run throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: BaseApp
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        // 初始化数据存储工具类
        DataStoreUtils.init(this)
        // 初始化路由导航器
        ARouterRegister.register()
        ARouterNavigator.init(this)
        // 设置日志开关
        LogUtils.getConfig().setLogSwitch(AppConfig.isAppLogShow())
        // 记录应用启动日志
        logi("application onCreate", "BaseApp")
    }

    // 全局 ImageLoader 单例
    private var imageLoader: ImageLoader? = null

    override fun newImageLoader(): ImageLoader {
        // 复用一个全局的 ImageLoader 实例
        val imageLoader = imageLoader
        // Once a loader is stored, later calls return it, so callers share its memory cache, disk
        // cache and HTTP client.
        if (imageLoader != null) {
            return imageLoader
        }
        return ImageLoader.Builder(this)
            .components {
                // 注册解码器
                add(ImageDecoderDecoder.Factory())
                add(GifDecoder.Factory())
            }
            .memoryCache {
                // maxSizePercent takes a fraction, so 0.1 means a tenth of the memory Coil treats
                // as available to the app.
                MemoryCache.Builder(this)
                    .maxSizePercent(0.1)  // 内存缓存 10%
                .build()
            }
            .diskCache {
                // The 512L keeps the product in Long: 512 × 1024 × 1024 = 536,870,912 bytes, kept
                // under filesDir, which Android does not purge under storage pressure as it may
                // cacheDir.
                DiskCache.Builder()
                    .directory(filesDir.resolve("image_cache"))
                    .maxSizeBytes(512L * 1024 * 1024) // 512MB
                .build()
            }
            .okHttpClient {
                // 使用已构建好的 OkHttpClient 供给 Coil
                HttpClientProvider.okHttpClient
            }
            // 优化点 1: 启用交叉淡入，让图片出现更平滑
            .crossfade(true)
            .placeholder(R.drawable.image_placeholder) 
            .error(R.drawable.image_error)
            // 优化点 2: 不遵循服务器的缓存响应头
            .respectCacheHeaders(false)
            .build().also {
                // Stored only after a successful build, so onLowMemory has something to clear only
                // once a loader has been requested.
                this.imageLoader = it
            }
    }

    override fun onLowMemory() {
        // Before the first newImageLoader call the field is null and nothing is cleared; the disk
        // cache is left alone.
        super.onLowMemory()
        // 当系统内存不足时，手动清除图片内存缓存
        imageLoader?.memoryCache?.clear()
    }
}
