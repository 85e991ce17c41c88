// Stands in for the MultiThreadDownload library's settings: downloads at once, threads per download.
package com.aspsine.multithreaddownload;

public class DownloadConfiguration {
    int maxThreadNum = 10;
    int threadNum = 1;

    public void setMaxThreadNum(int maxThreadNum) {
        this.maxThreadNum = maxThreadNum;
    }

    public void setThreadNum(int threadNum) {
        this.threadNum = threadNum;
    }
}
