// Stands in for the B4A Picasso wrapper's DefaultTarget: a Picasso Target that raises <event>_Success and <event>_Error.
package uk.co.martinpearman.b4a.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso.LoadedFrom;
import com.squareup.picasso.Target;

import java.util.HashSet;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class DefaultTarget extends AbsObjectWrapper<Target> {
    /** Picasso holds targets weakly; these are kept until their result arrives. */
    private static final HashSet<Target> PENDING = new HashSet<>();

    public void Initialize(final BA ba, String EventName, final Object Tag) {
        final String ev = EventName.toLowerCase(BA.cul);
        Target t = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, LoadedFrom from) {
                PENDING.remove(this);
                CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
                bw.setObject(bitmap);
                ba.raiseEvent(DefaultTarget.this, ev + "_success", bw, Tag);
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                PENDING.remove(this);
                ba.raiseEvent(DefaultTarget.this, ev + "_error", Tag);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
        PENDING.add(t);
        setObject(t);
    }
}
