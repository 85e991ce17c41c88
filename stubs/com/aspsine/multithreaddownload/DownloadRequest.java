// Stands in for the MultiThreadDownload library's request: a link saved as folder/title.
package com.aspsine.multithreaddownload;

import java.io.File;

public class DownloadRequest {
    final String title;
    final String uri;
    final File folder;

    DownloadRequest(Builder b) {
        title = b.title;
        uri = b.uri;
        folder = b.folder;
    }

    public static class Builder {
        private String title;
        private String uri;
        private File folder;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setUri(String uri) {
            this.uri = uri;
            return this;
        }

        public Builder setFolder(File folder) {
            this.folder = folder;
            return this;
        }

        public DownloadRequest build() {
            return new DownloadRequest(this);
        }
    }
}
