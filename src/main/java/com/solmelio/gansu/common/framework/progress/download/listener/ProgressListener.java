/*
 * HttpRequest.download calls this after every chunk, then once more with done true.
 */
package com.solmelio.gansu.common.framework.progress.download.listener;

/** 下载进度，total 未知时为 -1 */
public interface ProgressListener {

    void onProgress(long current, long total, boolean done);
}
