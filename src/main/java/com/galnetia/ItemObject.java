/*
 * Holds one list entry: a display name, one picture source, a value handed back when the entry is
 * tapped, and a checked flag. Which constructor is used decides which picture field is filled:
 * Bitmap, byte array, Uri or File. The other picture fields stay null.
 */
package com.galnetia;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;

public class ItemObject {
    private String name;
    private Bitmap photo;
    private Uri uri;
    private File file;
    /**
     * Stored as given and passed back unchanged as the last argument of the item-click event
     * raised by the adapter.
     */
    private Object ReturnValue;
    private byte [] Bitmapbyte;
    private String Path;

    private boolean Checked;



    /**
     * Each constructor fills exactly one picture field. The adapter relies on which fields are
     * null to pick how the picture is shown.
     */
    public ItemObject(String name, Bitmap photo, Object ReturnValue) {
        this.name = name;
        this.photo = photo;
        this.ReturnValue = ReturnValue;
    }

    public ItemObject(String name, byte [] photo, Object ReturnValue) {
        this.name = name;
        this.Bitmapbyte = photo;
        this.ReturnValue = ReturnValue;
    }

    public ItemObject(String name, Uri uri, Object ReturnValue) {
        this.name = name;
        this.uri = uri;
        this.ReturnValue = ReturnValue;
    }

    public ItemObject(String name, File file, Object ReturnValue) {
        this.name = name;
        this.file = file;
        this.ReturnValue = ReturnValue;
    }


    public Object getReturnValue() {
        return ReturnValue;
    }
    public Uri getUri() {
        return uri;
    }
    public File getFile() {
        return file;
    }

    public byte [] getBitmapbyte() {
        return Bitmapbyte;
    }
    /**
     * This does not clear an existing Bitmap. The adapter shows a non-null Bitmap in preference to
     * the bytes.
     */
    public void setBitmapbyte(byte [] Bitmapbyte) {
        this.Bitmapbyte = Bitmapbyte;
    }
    public boolean getChecked() {
        return Checked;
    }

    public void setReturnValue(Object ReturnValue) {
        this.ReturnValue = ReturnValue;
    }
    public void  setUri(Uri uri) {
        this.uri = uri;
    }
    public void setChecked(boolean Checked) {
        this.Checked = Checked;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Bitmap getPhoto() {
        return photo;
    }

    public void setPhoto(Bitmap photo) {
        this.photo = photo;
    }
}
