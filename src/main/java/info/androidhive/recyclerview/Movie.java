/*
 * Holds the data for one list row: a title and a genre shown as text, a bitmap for the image, a
 * checked flag used by the check-box row, and any value passed back with click events. Fields have
 * plain getters and setters with no checks.
 */
package info.androidhive.recyclerview;

import android.graphics.Bitmap;

public class Movie {
    String title;
    String genre;
    private Bitmap bitmap;
    /**
     * Starts false. The check-box adapter reads it on each bind and writes it on each tap.
     */
    private boolean Checked;
    /**
     * Never read here. Both adapters pass it unchanged as the last argument of their item click
     * events.
     */
    private Object ReturnValue;

    public Movie() {
    }

    public Movie(String title, String genre, Bitmap bitmap, Object ReturnValue) {
        this.title = title;
        this.genre = genre;
        this.bitmap = bitmap;
        this.ReturnValue = ReturnValue;
    }

    public boolean getChecked() {
        return Checked;
    }

    public void setChecked(boolean ischecked) {
        Checked = ischecked;
    }

    public Object getReturnValue() {
        return ReturnValue;
    }

    public void setReturnValue(Object returnValue) {
        ReturnValue = returnValue;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

}
