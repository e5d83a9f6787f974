package com.netease.ad.paltform.mg.widget.video.cache;

import android.content.Context;
import android.net.Uri;

import com.selrinia.comic.base.util.SignatureUtil;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

/**
 * The video cache the mg splash ad's player reads through ({@code VideoCache}), written from its callers: the
 * vendored AndroidVideoCache server this name stood for is not in the tree. Videos are kept whole in
 * {@code cacheDir/video-cache} under the MD5 of their URL ({@link com.netease.ad.paltform.mg.widget.video.cache.preload.PreloadHelper}
 * fills it), oldest first out above the size limit. {@link #getProxyUrl} gives the cached file, or the URL itself,
 * which the player then streams.
 */
public class HttpProxyCacheServer {
    private final File cacheRoot;
    private final long maxCacheSize;

    private HttpProxyCacheServer(File cacheRoot, long maxCacheSize) {
        this.cacheRoot = cacheRoot;
        this.maxCacheSize = maxCacheSize;
    }

    /** The cached file's URI once the whole video is cached, else the URL unchanged. */
    public String getProxyUrl(String url) {
        if (url == null) return "";
        File file = cacheFile(url);
        if (file.exists()) {
            file.setLastModified(System.currentTimeMillis());
            return Uri.fromFile(file).toString();
        }
        return url;
    }

    /** Where the whole video of this URL is kept. */
    public File cacheFile(String url) {
        return new File(cacheRoot, SignatureUtil.INSTANCE.md5(url));
    }

    /** Drops the least recently used videos until the cache fits its limit. */
    public synchronized void trim() {
        File[] files = cacheRoot.listFiles();
        if (files == null) return;
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long total = 0;
        for (File f : files) total += f.length();
        for (File f : files) {
            if (total <= maxCacheSize) break;
            total -= f.length();
            f.delete();
        }
    }

    public static final class Builder {
        private final File cacheRoot;
        private long maxCacheSize = 512L * 1024 * 1024;

        public Builder(Context context) {
            cacheRoot = new File(context.getCacheDir(), "video-cache");
        }

        public Builder maxCacheSize(long maxSize) {
            this.maxCacheSize = maxSize;
            return this;
        }

        public HttpProxyCacheServer build() {
            cacheRoot.mkdirs();
            return new HttpProxyCacheServer(cacheRoot, maxCacheSize);
        }
    }
}
