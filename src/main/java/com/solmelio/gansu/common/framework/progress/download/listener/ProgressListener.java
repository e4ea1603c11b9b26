package com.solmelio.gansu.common.framework.progress.download.listener;

/**
 * 下载进度监听
 */
public interface ProgressListener {

    /**
     * 已下载 current，共 total（未知时为 -1），done 表示已完成
     */
    void onProgress(long current, long total, boolean done);
}
