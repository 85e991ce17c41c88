// Stands in for the AriaAsyncTask library's Downloader: fetches a URL to a file inside the task, publishing percent progress.
package valvivik.amin.shahedi.asyncytask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import anywheresoftware.b4a.BA;

public class Downloader {
    private AriaAsyncTask task;

    public void Initialize(AriaAsyncTask Task) {
        task = Task;
    }

    /** Run from the task's _doinbackground: "done" once the file is complete, else the reason it is not. */
    public Object Download(BA ba, String Url, String Path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(Url).openConnection();
            if (c.getResponseCode() >= 400)
                return "HTTP " + c.getResponseCode();
            long total = c.getContentLengthLong(), read = 0;
            int last = -1;
            File f = new File(Path);
            if (f.getParentFile() != null)
                f.getParentFile().mkdirs();
            try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(f)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    if (task.isCancelled()) {
                        out.close();
                        f.delete();
                        return "cancelled";
                    }
                    out.write(buf, 0, n);
                    read += n;
                    int pc = total > 0 ? (int) (read * 100 / total) : 0;
                    if (pc != last)
                        task.publish(last = pc);
                }
            }
            if (last != 100)
                task.publish(100);
            return "done";
        } catch (Exception e) {
            BA.LogInfo("Download failed: " + e);
            return String.valueOf(e.getMessage());
        }
    }
}
