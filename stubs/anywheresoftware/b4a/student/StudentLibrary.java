// Stands in for the StudentLibrary B4A library: an Intent that plays a media URL in a viewer.
package anywheresoftware.b4a.student;

import android.content.Intent;
import android.net.Uri;

public class StudentLibrary {
    /** ACTION_VIEW on the URL with the given MIME type, "video/*" when it is empty. */
    public Intent PlayStreamVideo(String url, String mimeType) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setDataAndType(Uri.parse(url), mimeType == null || mimeType.length() == 0 ? "video/*" : mimeType);
        return i;
    }
}
