/*
 * An AriaFile for the folder ariafile under getFilesDir is created with Mkdirs before any child is
 * made. Each child AriaFile is built from that folder and a name, then created. The folder is then
 * read twice: List gives the count, and ListFiles gives the AriaFile objects whose name,
 * extension, MIME type and length fill one line each. An IOException from any step shows in the
 * label.
 */
package valvivik.amin.shahedi.files;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;
import anywheresoftware.b4a.objects.collections.List;

/** AriaFile example: makes a folder with two files in the app's files folder, then lists and describes them. */
public class AriaFileExample extends Activity {
    public TextView label;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        label = new TextView(this);
        setContentView(label);
        try {
            AriaFile dir = new AriaFile();
            dir.initialize(getFilesDir().getPath(), "ariafile");
            dir.Mkdirs();
            for (String name : new String[] {"notes.txt", "song.mp3"}) {
                AriaFile f = new AriaFile();
                f.initialize3(dir, name);
                f.CreateNewFile();
            }
            List names = dir.List();
            StringBuilder sb = new StringBuilder(dir.GetName() + ": " + names.getSize() + " files");
            for (AriaFile f : dir.ListFiles())
                sb.append("\n").append(f.GetNameWithoutExtension()).append(" (").append(f.GetFileExtension())
                        .append(", ").append(f.GetMimeType()).append(", ").append(f.Length()).append(" B)");
            label.setText(sb);
        } catch (java.io.IOException e) {
            label.setText(e.toString());
        }
    }
}
