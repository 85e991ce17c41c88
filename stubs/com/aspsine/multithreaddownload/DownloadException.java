// Stands in for the MultiThreadDownload library's download failure.
package com.aspsine.multithreaddownload;

public class DownloadException extends Exception {
    public DownloadException(String message, Throwable cause) {
        super(message, cause);
    }
}
