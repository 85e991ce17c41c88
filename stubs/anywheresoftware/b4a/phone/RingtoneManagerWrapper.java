// Stands in for B4A's RingtoneManager (Phone library): adds a sound file to the MediaStore and sets it as default.
package anywheresoftware.b4a.phone;

import android.content.ContentValues;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

import anywheresoftware.b4a.BA;

public class RingtoneManagerWrapper {
    public final int TYPE_RINGTONE = RingtoneManager.TYPE_RINGTONE;

    /** Registers Dir/FileName in the MediaStore with the given kinds and returns its content URI. */
    public String AddToMediaStore(String Dir, String FileName, String Title, boolean IsAlarm, boolean IsNotification,
                                  boolean IsRingtone, boolean IsMusic) throws java.io.IOException {
        File f = new File(Dir, FileName);
        ContentValues v = new ContentValues();
        // The store keeps its own copy, named and typed from FileName, under Ringtones/.
        v.put(MediaStore.MediaColumns.DISPLAY_NAME, FileName);
        v.put(MediaStore.MediaColumns.RELATIVE_PATH, android.os.Environment.DIRECTORY_RINGTONES);
        v.put(MediaStore.MediaColumns.TITLE, Title);
        v.put(MediaStore.Audio.Media.IS_ALARM, IsAlarm);
        v.put(MediaStore.Audio.Media.IS_NOTIFICATION, IsNotification);
        v.put(MediaStore.Audio.Media.IS_RINGTONE, IsRingtone);
        v.put(MediaStore.Audio.Media.IS_MUSIC, IsMusic);
        Uri u = BA.applicationContext.getContentResolver().insert(MediaStore.Audio.Media.getContentUriForPath(f.getAbsolutePath()), v);
        try (android.database.Cursor c = BA.applicationContext.getContentResolver().query(u, new String[] {MediaStore.MediaColumns.DATA}, null, null, null)) {
            c.moveToFirst();
            File copy = new File(c.getString(0));
            copy.getParentFile().mkdirs();
            java.nio.file.Files.copy(f.toPath(), copy.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
        return String.valueOf(u);
    }

    public void DeleteRingtone(String Uri) {
        BA.applicationContext.getContentResolver().delete(android.net.Uri.parse(Uri), null, null);
    }

    /** Makes the sound at Uri the default of the given type (TYPE_RINGTONE...). */
    public void SetDefault(int Type, String Uri) {
        RingtoneManager.setActualDefaultRingtoneUri(BA.applicationContext, Type, android.net.Uri.parse(Uri));
    }
}
