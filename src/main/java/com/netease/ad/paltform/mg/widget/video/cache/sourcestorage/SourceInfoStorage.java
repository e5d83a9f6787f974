/*
 * Storage of source info keyed by url string, with a release call to end its use.
 */
package com.netease.ad.paltform.mg.widget.video.cache.sourcestorage;

import com.netease.ad.paltform.mg.widget.video.cache.SourceInfo;

public interface SourceInfoStorage {
    SourceInfo get(String url);
    void put(String url, SourceInfo sourceInfo);
    void release();
}
