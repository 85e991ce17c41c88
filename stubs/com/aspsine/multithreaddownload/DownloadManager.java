// Stands in for the MultiThreadDownload library's manager: each download sizes the file, splits it into
// ranges fetched by several threads into one file, and can be paused (then resumed by downloading the
// same tag again) or canceled.
package com.aspsine.multithreaddownload;

import android.content.Context;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadManager {
    private static DownloadManager instance;
    private final Map<String, DownloadInfo> infos = new ConcurrentHashMap<>();
    private DownloadConfiguration config;
    private ExecutorService pool;

    public static synchronized DownloadManager getInstance() {
        if (instance == null) instance = new DownloadManager();
        return instance;
    }

    /**
     * The context is ignored here, unlike the real library, which uses it to open its database of
     * thread progress; this stub keeps each download's ranges only in memory, so a paused download
     * can resume only while this instance lives.
     */
    public void init(Context context, DownloadConfiguration configuration) {
        config = configuration;
        pool = Executors.newFixedThreadPool(configuration.maxThreadNum, r -> {
            Thread t = new Thread(r, "download");
            t.setDaemon(true);
            return t;
        });
    }

    public void download(DownloadRequest request, String tag, CallBack callBack) {
        DownloadInfo old = infos.get(tag);
        if (old != null && old.running) return;
        DownloadInfo info = old != null && old.uri.equals(request.uri) ? old : new DownloadInfo(request);
        infos.put(tag, info);
        info.callBack = callBack;
        info.running = true;
        info.paused = false;
        callBack.onStarted();
        pool.execute(() -> run(tag, info));
    }

    /**
     * Callbacks here run on pool and fetch threads (onProgress comes from several fetch threads at
     * once), unlike the real library, which delivers them on the main thread through a Handler.
     */
    private void run(String tag, DownloadInfo info) {
        CallBack cb = info.callBack;
        try {
            cb.onConnecting();
            if (info.parts == null || !info.rangeSupport) {
                HttpURLConnection c = open(info.uri, 0, -1);
                int code = c.getResponseCode();
                c.disconnect();
                if (code != 200 && code != 206) throw new DownloadException("UnExpected code: " + code, null);
                info.total = c.getContentLengthLong();
                info.rangeSupport = code == 206;
                int n = info.rangeSupport && info.total > 0 ? Math.max(1, config.threadNum) : 1;
                info.parts = new long[n][];
                for (int i = 0; i < n; i++)
                    info.parts[i] = new long[] {info.total * i / n, n == 1 ? -1 : info.total * (i + 1) / n - 1, 0};
                info.finished = 0;
            }
            cb.onConnected(info.total, info.rangeSupport);
            info.file.getParentFile().mkdirs();
            Thread[] threads = new Thread[info.parts.length];
            IOException[] error = new IOException[1];
            for (int i = 0; i < threads.length; i++) {
                long[] part = info.parts[i];
                threads[i] = new Thread(() -> {
                    try {
                        fetch(info, part);
                    } catch (IOException e) {
                        error[0] = e;
                        info.paused = true;
                    }
                });
                threads[i].start();
            }
            for (Thread t : threads) t.join();
            if (error[0] != null) throw new DownloadException(error[0].toString(), error[0]);
            if (info.canceled) {
                info.file.delete();
                infos.remove(tag);
                cb.onDownloadCanceled();
            } else if (info.paused) {
                cb.onDownloadPaused();
            } else {
                info.parts = null;
                cb.onCompleted();
            }
        } catch (DownloadException e) {
            cb.onFailed(e);
        } catch (Exception e) {
            cb.onFailed(new DownloadException(e.toString(), e));
        } finally {
            info.running = false;
        }
    }

    private static HttpURLConnection open(String uri, long from, long to) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(uri).openConnection();
        c.setConnectTimeout(10000);
        c.setReadTimeout(10000);
        c.setRequestProperty("Range", "bytes=" + from + "-" + (to < 0 ? "" : String.valueOf(to)));
        return c;
    }

    private static void fetch(DownloadInfo info, long[] part) throws IOException {
        long from = part[0] + part[2];
        if (part[1] >= 0 && from > part[1]) return;
        HttpURLConnection c = open(info.uri, info.rangeSupport ? from : 0, part[1]);
        try (InputStream in = c.getInputStream(); RandomAccessFile out = new RandomAccessFile(info.file, "rw")) {
            out.seek(info.rangeSupport ? from : 0);
            byte[] buf = new byte[4096];
            int n;
            while (!info.paused && !info.canceled && (n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                part[2] += n;
                info.add(n);
            }
        } finally {
            c.disconnect();
        }
    }

    public void pause(String tag) {
        DownloadInfo info = infos.get(tag);
        if (info != null) info.paused = true;
    }

    public void pauseAll() {
        for (String tag : infos.keySet()) pause(tag);
    }

    public void cancel(String tag) {
        DownloadInfo info = infos.get(tag);
        if (info == null) return;
        info.canceled = true;
        if (!info.running) {
            info.file.delete();
            infos.remove(tag);
            info.callBack.onDownloadCanceled();
        }
    }

    public void cancelAll() {
        for (String tag : infos.keySet()) cancel(tag);
    }

    public DownloadInfo getDownloadProgress(String tag) {
        return infos.get(tag);
    }
}
