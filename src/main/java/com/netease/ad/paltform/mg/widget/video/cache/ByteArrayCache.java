/*
 * Holds cached bytes in one growing in-memory array: append copies new bytes onto the end, read
 * serves bytes from a given position, and complete just sets a flag that isCompleted reports.
 */
package com.netease.ad.paltform.mg.widget.video.cache;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

public class ByteArrayCache implements Cache {

    /**
     * Each append swaps in a new, longer array instead of changing this one, so a reader sees
     * either the old or the new contents.
     */
    private volatile byte[] data;
    private volatile boolean completed;

    public ByteArrayCache() {
        this(new byte[0]);
    }

    public ByteArrayCache(byte[] data) {
        this.data = Preconditions.checkNotNull(data);
    }

    @Override
    public void append(byte[] newData, int length) throws ProxyCacheException {
        Preconditions.checkNotNull(data);
        Preconditions.checkArgument(length >= 0 && length <= newData.length);
        // Example: 3 cached bytes plus length 2 gives a 5-byte array with newData[0] and
        // newData[1] at indexes 3 and 4.
        byte[] appendedData = Arrays.copyOf(data, data.length + length);
        System.arraycopy(newData, 0, appendedData, data.length, length);
        data = appendedData;
    }

    @Override
    public long available() throws ProxyCacheException {
        return data.length;
    }

    @Override
    public int read(byte[] buffer, long offset, int length) throws ProxyCacheException {
        if (offset >= data.length) {
            return -1;
        }
        if (offset > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("Too long offset for memory cache " + offset);
        }
        // offset is a position in the cached data, not in the target buffer
        ByteArrayInputStream input = new ByteArrayInputStream(data);
        input.skip(offset);
        // Example: with 10 bytes cached, offset 4 and length 8 fill buffer[0..5] and return 6.
        return input.read(buffer, 0, length);
    }

    @Override
    public void close() throws ProxyCacheException {
    }

    @Override
    public void complete() {
        this.completed = true;
    }

    @Override
    public boolean isCompleted() {
        return completed;
    }
}
