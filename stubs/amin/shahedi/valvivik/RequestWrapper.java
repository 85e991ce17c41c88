// Stands in for AriaVolley's RequestWrapper: the B4A object that holds a Volley request until AddQueue.
package amin.shahedi.valvivik;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;

@BA.ShortName("RequestWrapper")
public class RequestWrapper extends AbsObjectWrapper<Request<?>> {
    public RequestWrapper() {
    }

    public RequestWrapper(Request<?> request) {
        setObject(request);
    }

    public RequestWrapper initializeJSON(JsonObjectRequest request) {
        setObject(request);
        return this;
    }

    public RequestWrapper InitializeString(StringRequest request) {
        setObject(request);
        return this;
    }
}
