// Stands in for the Magnet ad SDK's cache folder (where its art would be kept) and its background executor.
package com.dordetro.sdk;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class AdCacheDir {
    private static final Executor executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "magnet-cache");
            t.setDaemon(true);
            return t;
        }
    });

    public static File getDir(Context context) throws IOException {
        File dir = new File(context.getCacheDir(), "magnet");
        if (!dir.isDirectory() && !dir.mkdirs())
            throw new IOException("cannot make " + dir);
        return dir;
    }

    public static void execute(Runnable task) {
        executor.execute(task);
    }
}
