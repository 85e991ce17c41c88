/*
 * Starts the file example activity and checks its label summary: a two-file count, then each file
 * with its name, extension, MIME type and a 0 B size.
 */
package valvivik.amin.shahedi.files;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AriaFileTest {
    @Test
    public void listsAndDescribesTheFilesOfAFolder() {
        String text = Robolectric.buildActivity(AriaFileExample.class).setup().get().label.getText().toString();
        assertTrue(text, text.startsWith("ariafile: 2 files"));
        assertTrue(text, text.contains("song (mp3, audio/mpeg, 0 B)") && text.contains("notes (txt, text/plain, 0 B)"));
    }
}
