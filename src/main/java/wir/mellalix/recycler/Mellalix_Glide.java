/*
 * Collects the settings for one Glide image load and then starts it. Initialize records the BA and
 * turns Dir and FileName into Path. Placeholder, Error, centerCrop, asBitmap and asGif each store
 * one setting and return this, so calls can be chained. into reads all of them, picks the matching
 * Glide request chain and loads Path into the given view. Initialize must run first, since
 * Placeholder and Error read ba.activity and into reads ba.context.
 */
package wir.mellalix.recycler;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.bumptech.glide.Glide;

@BA.ShortName("Mellalix_Glide")
@BA.ActivityObject
public class Mellalix_Glide {
    private String FileName;
    private String Dir;
    private String Path;
    private boolean centerCrop;
    private boolean asBitmap;
    private boolean asGif;

    private BA ba;
    /**
     * Initialize leaves mPlaceholder and mError as they are, so on a reused object they carry over
     * into the next into call unless they are replaced.
     */
    private Drawable mPlaceholder;
    private Drawable mError;


    public Mellalix_Glide Initialize(BA ba, String Dir, String FileName) {

        this.ba = ba;
        this.Dir = Dir;
        this.FileName = FileName;
        centerCrop = false;
        asBitmap = false;
        asGif = false;
        // For "AssetsDir" Path is cleared, so into loads nothing, on a fresh or a reused object.
        if (Dir.equals("AssetsDir")) {
            BA.LogError("Glide : Its not possible to load files from the assets folder ! ");
            Path = null;
        } else if (Dir.equals("http")) {
            Path = FileName;
        } else
            Path = Dir + "/" + FileName;

        return this;
    }

    public Mellalix_Glide Placeholder(CanvasWrapper.BitmapWrapper bitmap) {
        // The bitmap is wrapped as a BitmapDrawable with the activity's resources so Glide can
        // show it while loading; Error does the same for the failure image.
        mPlaceholder = new BitmapDrawable(ba.activity.getResources(), bitmap.getObject());
        return this;
    }

    public Mellalix_Glide Error(CanvasWrapper.BitmapWrapper bitmap) {
        mError = new BitmapDrawable(ba.activity.getResources(), bitmap.getObject());
        return this;
    }

    public Mellalix_Glide centerCrop() {
        centerCrop = true;
        return this;
    }

    public Mellalix_Glide asBitmap() {
        asBitmap = true;
        return this;
    }

    public Mellalix_Glide asGif() {
        asGif = true;
        return this;
    }

    /**
     * Runs the first matching branch from top to bottom; each narrower branch comes before the
     * broader one that would hide it.
     */
    public void into(ImageViewWrapper ImageView) {

        // If both asBitmap and asGif were called, asBitmap wins and asGif is cleared here, so the
        // chain below never sees both. The change stays on the object for later into calls.
        if (asBitmap) {
            asGif = false;
        } else if (asGif) {
            asBitmap = false;
        }

        // With both drawables set, the branches below add the format and then centerCrop. For
        // example, with placeholder, error, asGif and centerCrop set, the first two branches fail
        // on asBitmap and the third builds asGif, error, placeholder, centerCrop.
        if (mPlaceholder != null && mError != null && asBitmap && centerCrop) {

            Glide.with(ba.context)
                    .load(Path)
                    .asBitmap()
                    .error(mError)
                    .placeholder(mPlaceholder)
                    .centerCrop()
                    .into(ImageView.getObject());

        } else if (mPlaceholder != null && mError != null && asBitmap) {

            Glide.with(ba.context)
                    .load(Path)
                    .asBitmap()
                    .error(mError)
                    .placeholder(mPlaceholder)
                    .into(ImageView.getObject());

        } else if (mPlaceholder != null && mError != null && asGif && centerCrop) {

            Glide.with(ba.context)
                    .load(Path)
                    .asGif()
                    .error(mError)
                    .placeholder(mPlaceholder)
                    .centerCrop()
                    .into(ImageView.getObject());

        } else if (mPlaceholder != null && mError != null && asGif) {

            Glide.with(ba.context)
                    .load(Path)
                    .asGif()
                    .error(mError)
                    .placeholder(mPlaceholder)
                    .into(ImageView.getObject());

        } else if (mPlaceholder != null && mError != null && centerCrop) {

            Glide.with(ba.context)
                    .load(Path)
                    .error(mError)
                    .placeholder(mPlaceholder)
                    .centerCrop()
                    .into(ImageView.getObject());

        } else if (mPlaceholder == null && mError == null && asBitmap && centerCrop) {

            // With neither drawable set, the same format and crop combinations follow, without
            // error or placeholder.
            Glide.with(ba.context)
                    .load(Path)
                    .asBitmap()
                    .centerCrop()
                    .into(ImageView.getObject());

        } else if (mPlaceholder == null && mError == null && asBitmap) {

            Glide.with(ba.context)
                    .load(Path)
                    .asBitmap()
                    .into(ImageView.getObject());

        } else if (mPlaceholder == null && mError == null && asGif && centerCrop) {

            Glide.with(ba.context)
                    .load(Path)
                    .asGif()
                    .centerCrop()
                    .into(ImageView.getObject());

        } else if (mPlaceholder == null && mError == null && asGif) {

            Glide.with(ba.context)
                    .load(Path)
                    .asGif()
                    .into(ImageView.getObject());

        } else if (mPlaceholder == null && mError == null && centerCrop) {

            Glide.with(ba.context)
                    .load(Path)
                    .centerCrop()
                    .into(ImageView.getObject());

        } else if (mPlaceholder == null && mError == null) {

            // With neither drawable nor option set, Glide loads Path as it is.
            Glide.with(ba.context)
                    .load(Path)
                    .into(ImageView.getObject());

        } else if (mPlaceholder != null && mError != null) {

            // This is reached with both drawables but none of the three options, since every
            // option combination with both drawables was taken above.
            Glide.with(ba.context)
                    .load(Path)
                    .error(mError)
                    .placeholder(mPlaceholder)
                    .into(ImageView.getObject());

        } else if (mPlaceholder != null) {

            // With just one of the two drawables set, the request carries only that drawable;
            // centerCrop, asBitmap and asGif are not applied in these last two branches.
            Glide.with(ba.context)
                    .load(Path)
                    .placeholder(mPlaceholder)
                    .into(ImageView.getObject());

        } else if (mError != null) {

            Glide.with(ba.context)
                    .load(Path)
                    .error(mError)
                    .into(ImageView.getObject());

        }
    }

}
