package com.selrinia.datareporter.business;

import java.util.List;

import unnamed.ReporterHolder;

/**
 * Uploads one batch of queued events (each a JSON string) and reports the outcome through
 * {@code holder.upLoad(success, key)}.
 */
public interface IDataReporterCallback {
    void report(List<String> eventJson, String key, boolean atOnce, ReporterHolder holder);
}
