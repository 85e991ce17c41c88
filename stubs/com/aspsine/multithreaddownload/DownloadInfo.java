// Stands in for the MultiThreadDownload library's record of one download: its link, file and progress.
package com.aspsine.multithreaddownload;

import java.io.File;

public class DownloadInfo {
    final String name;
    final String uri;
    final File file;
    CallBack callBack;
    long total = -1;
    long finished;
    int progress;
    boolean rangeSupport;
    /** Per thread: first byte, last byte (-1: to the end), bytes done. */
    long[][] parts;
    volatile boolean running, paused, canceled;

    DownloadInfo(DownloadRequest request) {
        name = request.title;
        uri = request.uri;
        file = new File(request.folder, request.title);
    }

    synchronized void add(int bytes) {
        finished += bytes;
        int p = total > 0 ? (int) (finished * 100 / total) : 0;
        if (p != progress || total <= 0) {
            progress = p;
            callBack.onProgress(finished, total, p);
        }
    }

    public int getProgress() {
        return progress;
    }

    public String getName() {
        return name;
    }

    public String getUri() {
        return uri;
    }
}
