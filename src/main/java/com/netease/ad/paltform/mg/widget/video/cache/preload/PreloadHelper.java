package com.netease.ad.paltform.mg.widget.video.cache.preload;

import com.netease.ad.paltform.mg.widget.video.cache.HttpProxyCacheServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * Preloads videos into the {@link HttpProxyCacheServer} cache, written from its callers ({@code VideoCache}): the
 * vendored library's preloader is not in the tree. A preload reads at most the preload size of a video; a video
 * that ends within it is cached whole, a longer one is left to stream.
 */
public class PreloadHelper {
    private static final PreloadHelper INSTANCE = new PreloadHelper();
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final Map<String, Future<?>> tasks = new ConcurrentHashMap<>();
    private volatile long preloadSize = 256 * 1024;

    public static PreloadHelper getInstance() {
        return INSTANCE;
    }

    public void setPreloadSize(long size) {
        preloadSize = size;
    }

    /** Starts preloading url (index is its place in the caller's list); a URL already cached or loading is skipped. */
    public void load(HttpProxyCacheServer proxy, String url, int index) {
        if (url == null || tasks.containsKey(url) || proxy.cacheFile(url).exists()) return;
        FutureTask<Void> task = new FutureTask<>(() -> {
            try {
                fetch(proxy, url);
            } catch (Exception ignored) {
                // a failed preload leaves the video to stream
            } finally {
                tasks.remove(url);
            }
        }, null);
        tasks.put(url, task);
        executor.execute(task);
    }

    private void fetch(HttpProxyCacheServer proxy, String url) throws Exception {
        File target = proxy.cacheFile(url);
        File part = new File(target.getPath() + ".download");
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        boolean whole = false;
        try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(part)) {
            byte[] buf = new byte[8192];
            long read = 0;
            int n = 0;
            while (read <= preloadSize && !Thread.currentThread().isInterrupted() && (n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                read += n;
            }
            whole = n == -1;
        } finally {
            c.disconnect();
        }
        if (whole && part.renameTo(target)) proxy.trim();
        else part.delete();
    }

    public void cancel(String url) {
        Future<?> task = tasks.remove(url);
        if (task != null) task.cancel(true);
    }

    public void stopAllPreload() {
        for (String url : tasks.keySet()) cancel(url);
    }
}
