/*
 * Checks the Mellalix_Glide request builder on GlideExample's two image views. Setup starts the
 * content API replacement, builds the activity and waits until both views show a GlideDrawable:
 * one loaded from the API, one from a file. Each test then chains Initialize with the activity, a
 * directory and a file name; optionally Placeholder, Error, asBitmap, asGif and centerCrop; and
 * finally into, which starts the load. Results are read through shown, which unwraps a cross-fade,
 * and waits use Rows.idleUntil because decoding finishes off the main thread.
 */
package examples.recycler;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import anywheresoftware.b4a.objects.streams.File;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import example.videos.ApiServer;

import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import wir.mellalix.recycler.Mellalix_Glide;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class GlideTest {
    /**
     * The underlying views of GlideExample's static image wrappers.
     */
    private ImageView web, file;

    @Before
    public void show() throws Exception {
        ApiServer.start();
        Robolectric.buildActivity(GlideExample.class).setup();
        web = GlideExample._webimage.getObject();
        file = GlideExample._fileimage.getObject();
        Rows.idleUntil(() -> shown(web) instanceof GlideDrawable && shown(file) instanceof GlideDrawable);
    }

    /** The drawable an ImageView ends on (the last layer of a cross-fade). */
    private static Drawable shown(ImageView v) {
        Drawable d = v.getDrawable();
        // During a cross-fade, layer 1 is the new picture and layer 0 the one it replaces.
        return d instanceof TransitionDrawable ? ((TransitionDrawable) d).getDrawable(1) : d;
    }

    @Test
    public void loadsTheContentApiPictureAndTheFilePicture() {
        assertTrue(shown(web) instanceof GlideDrawable);
        assertTrue(shown(file) instanceof GlideDrawable);
    }

    @Test
    public void showsThePlaceholderThenTheErrorPictureForAMissingFile() throws Exception {
        // missing.png does not exist in the internal directory, so this load must fail.
        new Mellalix_Glide().Initialize(GlideExample.activityBA, File.getDirInternal(), "missing.png")
                .Placeholder(GlideExample._placeholder).Error(GlideExample._error).into(GlideExample._fileimage);
        // The placeholder is in place as soon as into returns, before any idling; assertSame
        // compares bitmap identity.
        assertSame(GlideExample._placeholder.getObject(), ((BitmapDrawable) shown(file)).getBitmap());
        // The error picture replaces the placeholder once the failed load is reported.
        Rows.idleUntil(() -> ((BitmapDrawable) shown(file)).getBitmap() == GlideExample._error.getObject());
        assertSame(GlideExample._error.getObject(), ((BitmapDrawable) shown(file)).getBitmap());
    }

    @Test
    public void oneDrawableAloneStillLoadsAndAsBitmapCenterCropCrops() throws Exception {
        file.setImageDrawable(null);
        new Mellalix_Glide().Initialize(GlideExample.activityBA, File.getDirInternal(), "books.png")
                .Placeholder(GlideExample._placeholder).into(GlideExample._fileimage);
        Rows.idleUntil(() -> shown(file) instanceof GlideDrawable);
        assertTrue(shown(file) instanceof GlideDrawable);

        // A 96x48 picture in a square view comes out square.
        File.Copy(File.getDirAssets(), "share_text.png", File.getDirInternal(), "wide.png");
        // asBitmap puts a BitmapDrawable straight on the view, so web.getDrawable is read without
        // unwrapping.
        new Mellalix_Glide().Initialize(GlideExample.activityBA, File.getDirInternal(), "wide.png").Placeholder(GlideExample._placeholder)
                .Error(GlideExample._error).asBitmap().centerCrop().into(GlideExample._webimage);
        Rows.idleUntil(() -> ((BitmapDrawable) web.getDrawable()).getBitmap() != GlideExample._placeholder.getObject());
        Bitmap b = ((BitmapDrawable) web.getDrawable()).getBitmap();
        // centerCrop scales the picture to fill the view and cuts off the overflow, so the bitmap
        // matches the view's size exactly.
        assertEquals(web.getWidth(), b.getWidth());
        assertEquals(web.getHeight(), b.getHeight());
    }

    @Test
    public void asBitmapAloneGivesABitmapAndAsGifWithCenterCropAndDrawablesAGif() throws Exception {
        // Cleared first, since no placeholder is set, so that any drawable that appears comes from
        // this load.
        web.setImageDrawable(null);
        new Mellalix_Glide().Initialize(GlideExample.activityBA, File.getDirInternal(), "books.png").asBitmap().into(GlideExample._webimage);
        Rows.idleUntil(() -> web.getDrawable() != null);
        // asBitmap alone yields a plain bitmap drawable, not a GlideDrawable.
        assertFalse(web.getDrawable() instanceof GlideDrawable);

        // Writes an 8x8 GIF with the JVM's ImageIO, giving the GIF decoder a real file.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "gif", new java.io.File(File.getDirInternal(), "dot.gif"));
        file.setImageDrawable(null);
        new Mellalix_Glide().Initialize(GlideExample.activityBA, File.getDirInternal(), "dot.gif").Placeholder(GlideExample._placeholder)
                .Error(GlideExample._error).asGif().centerCrop().into(GlideExample._fileimage);
        Rows.idleUntil(() -> shown(file) instanceof GlideDrawable);
        // The wait accepts any GlideDrawable; asGif narrows the result to a GifDrawable.
        assertTrue(shown(file) instanceof GifDrawable);
    }
}
