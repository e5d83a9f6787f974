/*
 * Serves a fixed byte array as a source: open starts a stream at the offset, and read fills the
 * buffer from there, giving -1 at the end.
 */
package com.netease.ad.paltform.mg.widget.video.cache;

import java.io.ByteArrayInputStream;

public class ByteArraySource implements Source {

    private final byte[] data;
    private ByteArrayInputStream arrayInputStream;

    public ByteArraySource(byte[] data) {
        this.data = data;
    }

    @Override
    public long length() throws ProxyCacheException {
        return data.length;
    }

    @Override
    public void open(long offset) throws ProxyCacheException {
        // open must run before read, since read uses the stream made here.
        arrayInputStream = new ByteArrayInputStream(data);
        arrayInputStream.skip(offset);
    }

    @Override
    public int read(byte[] buffer) throws ProxyCacheException {
        return arrayInputStream.read(buffer, 0, buffer.length);
    }

    @Override
    public void close() throws ProxyCacheException {
    }
}
