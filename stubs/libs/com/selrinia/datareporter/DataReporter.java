package com.selrinia.datareporter;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the maker's DataReporter library (not served by any registry): a queue of pushed messages that a
 * worker thread hands to the uploader in batches of reportCount. A batch stays out until the uploader reports it;
 * a failed batch goes back to the front of the queue and is retried after retryInterval seconds.
 */
public class DataReporter {

    /** Receives each batch; it answers with {@link #uploadSucceed} or {@link #uploadFailed}. */
    public interface Uploader {
        void upload(String key, List<byte[]> batch);
    }

    private final String name;
    private final Uploader uploader;
    private final ArrayDeque<byte[]> queue = new ArrayDeque<>();
    private final Map<String, List<byte[]>> inFlight = new LinkedHashMap<>();
    private int reportCount = 1;
    private long reportingIntervalMillis;
    private long retryIntervalMillis;
    private long retryAt;
    private Thread worker;
    private volatile boolean released;

    private DataReporter(String name, Uploader uploader) {
        this.name = name;
        this.uploader = uploader;
    }

    public static DataReporter makeDataReporter(String name, String path, String secret, Uploader uploader) {
        return new DataReporter(name, uploader);
    }

    public static void releaseDataReporter(DataReporter reporter) {
        synchronized (reporter) {
            reporter.released = true;
            reporter.notifyAll();
        }
    }

    public void setReportCount(int count) {
        reportCount = Math.max(1, count);
    }

    public void setFileMaxSize(int size) {
    }

    public void setExpiredTime(long seconds) {
    }

    public void setReportingInterval(long seconds) {
        reportingIntervalMillis = seconds * 1000;
    }

    public void setRetryInterval(long seconds) {
        retryIntervalMillis = seconds * 1000;
    }

    public synchronized void start() {
        if (worker != null) return;
        worker = new Thread(this::run, "DataReporter-" + name);
        worker.setDaemon(true);
        worker.start();
    }

    public synchronized void push(byte[] message) {
        queue.addLast(message);
        notifyAll();
    }

    /** Sends what is queued now, without waiting out a retry pause. */
    public synchronized void reaWaken() {
        retryAt = 0;
        notifyAll();
    }

    public synchronized void uploadSucceed(String key) {
        inFlight.remove(key);
        notifyAll();
    }

    public synchronized void uploadFailed(String key) {
        List<byte[]> batch = inFlight.remove(key);
        if (batch != null) {
            for (int i = batch.size() - 1; i >= 0; i--) queue.addFirst(batch.get(i));
            retryAt = System.currentTimeMillis() + retryIntervalMillis;
        }
        notifyAll();
    }

    private void run() {
        try {
            while (true) {
                String key;
                List<byte[]> batch;
                synchronized (this) {
                    while (!released && (queue.isEmpty() || !inFlight.isEmpty() || System.currentTimeMillis() < retryAt)) {
                        long wait = Math.max(1, retryAt - System.currentTimeMillis());
                        wait(queue.isEmpty() || !inFlight.isEmpty() ? 0 : wait);
                    }
                    if (released) return;
                    batch = new ArrayList<>();
                    while (!queue.isEmpty() && batch.size() < reportCount) batch.add(queue.pollFirst());
                    key = UUID.randomUUID().toString();
                    inFlight.put(key, batch);
                }
                uploader.upload(key, batch);
                if (reportingIntervalMillis > 0) Thread.sleep(reportingIntervalMillis);
            }
        } catch (InterruptedException ignored) {
        }
    }
}
