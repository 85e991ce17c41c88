/*
 * Checks the runtime's File and SQL helpers on the Robolectric application: whether assets exist,
 * bitmap subsampling, copying the bundled fatemibank.sqlite out of assets, and querying a row
 * inserted into khotbehmenu. It also writes, reads, creates and deletes files in the internal and
 * external folders.
 */
package anywheresoftware.b4a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

/** File reads the app's assets and real folders; SQL opens the bundled database the way main does and queries it. */
@RunWith(RobolectricTestRunner.class)
public class FileSqlTest {
    @Test
    public void bundledDatabaseIsCopiedFromAssetsOpenedAndQueried() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The BA is built only for its side effects; the object itself is not kept.
        new BA(app, null, null, "daldarex.tebyan.net", "daldarex.tebyan.net.main");
        assertTrue(File.Exists(File.getDirAssets(), "fatemibank.sqlite"));
        assertFalse(File.Exists(File.getDirAssets(), "missing.sqlite"));
        int full = Common.LoadBitmap(File.getDirAssets(), "books.png").getObject().getWidth();
        // A request of full/4+1 pixels lets a sample size of 2 keep the image at least that large,
        // but not a sample size of 4, so the width is full/2; for example, full 100 asks for 26
        // and gets 50.
        assertEquals("subsampled by 2 while it stays at least the size asked", full / 2, Common.LoadBitmapSample(File.getDirAssets(), "books.png", full / 4 + 1, full / 4 + 1).getObject().getWidth());

        // SQLite cannot open a file that sits inside the APK's assets, so the database is copied
        // to the internal folder first.
        File.Copy(File.getDirAssets(), "fatemibank.sqlite", File.getDirInternal(), "fatemibank.sqlite");
        SQL sql = new SQL();
        // false: the database file must already exist and is not created.
        sql.Initialize(File.getDirInternal(), "fatemibank.sqlite", false);
        sql.getObject().execSQL("insert into khotbehmenu (idkhotbehcategory, titlekhotbeh) values (?, ?)", new Object[] {77, "\u062e\u0637\u0628\u0647"});
        SQL.CursorWrapper c = new SQL.CursorWrapper();
        c.setObject(sql.ExecQuery("Select * from khotbehmenu where idkhotbehcategory =77"));
        assertEquals(1, c.getRowCount());
        c.setPosition(0);
        assertEquals("\u062e\u0637\u0628\u0647", c.GetString("titlekhotbeh"));

        // The non-ASCII character checks that text is written and read back in the same encoding.
        File.WriteString(File.getDirInternal(), "id", "12\u0627");
        assertEquals("12\u0627", File.ReadString(File.getDirInternal(), "id"));
        File.MakeDir(File.getDirRootExternal(), "/daldarex");
        assertTrue(File.Exists(File.getDirRootExternal(), "/daldarex"));
        assertTrue(File.Delete(File.getDirInternal(), "id"));
        assertFalse(File.Exists(File.getDirInternal(), "id"));
    }
}
