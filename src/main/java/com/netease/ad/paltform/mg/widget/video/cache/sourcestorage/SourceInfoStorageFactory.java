/*
 * Builds source info storages: either an empty one that keeps no data, or one created from an
 * Android context.
 */
package com.netease.ad.paltform.mg.widget.video.cache.sourcestorage;

import android.content.Context;

import unnamed.f20;

/**
 * @Description 本地缓存存储地址的创建工厂
 */
public class SourceInfoStorageFactory {
    public static SourceInfoStorage newEmptySourceInfoStorage() {
        return new NoSourceInfoStorage();
    }

    /**
     * Only this variant needs a context.
     */
    public static SourceInfoStorage newSourceInfoStorage(Context context) {
        return new f20(context);
    }
}
