// Stands in for the B4A Picasso wrapper: hands on to com.squareup.picasso 2.5.2.
package uk.co.martinpearman.b4a.squareup.picasso;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class Picasso extends AbsObjectWrapper<com.squareup.picasso.Picasso> {
    public void Initialize(BA ba) {
        setObject(com.squareup.picasso.Picasso.with(BA.applicationContext));
    }

    public RequestBuilder LoadUrl(String Url) {
        RequestBuilder rb = new RequestBuilder();
        rb.setObject(getObject().load(Url));
        return rb;
    }
}
