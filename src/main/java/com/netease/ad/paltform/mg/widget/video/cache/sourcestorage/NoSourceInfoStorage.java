/*
 * Storage that keeps nothing: every lookup returns null, and stored values and release calls are
 * ignored.
 */
package com.netease.ad.paltform.mg.widget.video.cache.sourcestorage;

import com.netease.ad.paltform.mg.widget.video.cache.SourceInfo;

public class NoSourceInfoStorage implements SourceInfoStorage {

    @Override
    public SourceInfo get(String url) {
        // No entry is ever stored, so there is never anything to return.
        return null;
    }

    @Override
    public void put(String url, SourceInfo sourceInfo) {
    }

    @Override
    public void release() {

    }
}
