// Stands in for the missing card row model: the bitmap one card shows.
package com.cardview;

import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class ContactInfo {
    private CanvasWrapper.BitmapWrapper bitmap;

    public CanvasWrapper.BitmapWrapper getBitmap() {
        return bitmap;
    }

    public void setBitmap(CanvasWrapper.BitmapWrapper bitmap) {
        this.bitmap = bitmap;
    }
}
