// Stands in for the B4A Picasso wrapper's request builder: hands on to Picasso's RequestCreator.
package uk.co.martinpearman.b4a.squareup.picasso;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import anywheresoftware.b4a.AbsObjectWrapper;

public class RequestBuilder extends AbsObjectWrapper<RequestCreator> {
    public RequestBuilder CenterCrop() {
        getObject().centerCrop();
        return this;
    }

    /** Loads the image to the Target; a DefaultTarget's object raises its events. */
    public void Fetch(Target Target) {
        getObject().into(Target);
    }

    public RequestBuilder Fit() {
        getObject().fit();
        return this;
    }

    public void IntoImageView(ImageView ImageView) {
        getObject().into(ImageView);
    }

    public RequestBuilder PlaceholderDrawable(Object Drawable) {
        getObject().placeholder((Drawable) Drawable);
        return this;
    }

    public RequestBuilder Resize(int Width, int Height) {
        getObject().resize(Width, Height);
        return this;
    }
}
