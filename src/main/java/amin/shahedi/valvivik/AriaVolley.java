/*
 * Wraps Volley for B4A code: Initialize builds one request queue and fixes an event prefix, each
 * Create method builds a Volley request whose listeners turn its outcome into a B4A event, and
 * AddQueue submits a built request to that shared queue. Results arrive as JSON, string or bitmap
 * events named from the prefix, and every failure raises the prefix's _onerror event with the
 * error message. Initialize must run before AddQueue, Start or CancelAll, since they all use the
 * queue it creates.
 */
package amin.shahedi.valvivik;

import android.graphics.Bitmap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Events: 
 * _onjsonresponse(Response As JSONParser)
 * _onstringresponse(Response As String)
 * _onbitmapresponse(Response As BitmapWrapper)
 * _onerror(Error As String)
 */
@BA.ShortName("AriaVolley")
@BA.Version(2.00f)
public class AriaVolley {
	/**
	 * Shared by every request added through AddQueue; null until Initialize runs.
	 */
	private RequestQueue requestQueue;
	/**
	 * Event prefix; each listener appends a suffix such as _onerror to it when raising an event.
	 */
	private String Event;
    /**
     * These mirror Volley's method codes so B4A code can pass them as the method argument of the
     * Create methods.
     */
    public int DEPRECATED_GET_OR_POST = Request.Method.DEPRECATED_GET_OR_POST;
    public int GET = Request.Method.GET;
    public int POST = Request.Method.POST;
    public int PUT = Request.Method.PUT;
    public int DELETE = Request.Method.DELETE;
    public int HEAD = Request.Method.HEAD;
    public int OPTIONS = Request.Method.OPTIONS;
    public int TRACE = Request.Method.TRACE;
    public int PATCH = Request.Method.PATCH;
	public void Initialize(final BA ba, String mEvent) {
		requestQueue = Volley.newRequestQueue(ba.context);
		// Lowercased once here so every raised name is lowercase throughout, matching the
		// lowercase suffixes; a prefix of "Net" yields "net_onerror".
		Event = mEvent.toLowerCase();
	}
	public RequestWrapper CreateJsonRequest(final BA ba, String url, int method) {
		Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				// The reply is serialised back to text so B4A receives its own JSONParser over the
				// same content.
				JSONParser j = new JSONParser();
				j.Initialize(response.toString());
				ba.raiseEvent(null, Event + "_onjsonresponse", j);
			}
		};

		Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				ba.raiseEvent(null, Event + "_onerror", error.getMessage());
			}
		};
		
		// A null body means no JSON payload is sent; only the method and URL shape this request.
		JsonObjectRequest request = new JsonObjectRequest(method, url, null, listener, errorListener);
		return new RequestWrapper().initializeJSON(request);
	}
	public RequestWrapper CreateJsonRequest2(final BA ba, String url, Map parameters, int method) {
		HashMap<String, String> mMap = new HashMap<String, String>(); 
		// Keys and values are converted with toString, so a B4A map {id: 5} becomes the JSON body
		// {"id":"5"}, with every value sent as a string.
		for (int i =0; i < parameters.getSize(); i++) {
			mMap.put(parameters.GetKeyAt(i).toString(), parameters.GetValueAt(i).toString());
		}
		Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				JSONParser j = new JSONParser();
				j.Initialize(response.toString());
				ba.raiseEvent(null, Event + "_onjsonresponse", j);
			}
		};

		Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				ba.raiseEvent(null, Event + "_onerror", error.getMessage());
			}
		};
		
		// The listeners match CreateJsonRequest; only the body differs.
		JsonObjectRequest request = new JsonObjectRequest(method, url, new JSONObject(mMap), listener, errorListener);
		return new RequestWrapper().initializeJSON(request);
	}
	public RequestWrapper CreateStringRequest(final BA ba, String url, int method) {
		Response.Listener<String> listener = new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				ba.raiseEvent(null, Event + "_onstringresponse", response);
			}
		};
		
		Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				ba.raiseEvent(null, Event + "_onerror", error.getMessage());
			}
		};

		// The reply body is delivered as plain text through _onstringresponse, with no parsing.
		StringRequest request = new StringRequest(method, url, listener, errorListener);
		return new RequestWrapper().InitializeString(request);
	}
	public RequestWrapper CreateStringRequest2(final BA ba, String url, final String body, int method) {
		Response.Listener<String> listener = new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				ba.raiseEvent(null, Event + "_onstringresponse", response);
			}
		};
		
		Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				ba.raiseEvent(null, Event + "_onerror", error.getMessage());
			}
		};

		// getBody is overridden so the caller's string, encoded as UTF-8, becomes the request body
		// instead of Volley's default.
		StringRequest request = new StringRequest(method, url, listener, errorListener){
			@Override
			public byte[] getBody() throws AuthFailureError {
				try {
					return body.getBytes("utf-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				// UTF-8 is a charset every Java platform must support, so this fallback to the
				// default body is not reached in practice.
				return super.getBody();
			}	
		};
		return new RequestWrapper().InitializeString(request);
	}
	public RequestWrapper CreateImageRequest(final BA ba, String url, int maxwidth, int maxheight) {
		Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				ba.raiseEvent(null, Event + "_onerror", error.getMessage());
			}
		};
		
		Response.Listener<Bitmap> listener = new Response.Listener<Bitmap>() {
			@Override
			public void onResponse(Bitmap response) {
				// The decoded Bitmap is wrapped so B4A code receives its own bitmap type.
				CanvasWrapper.BitmapWrapper w = new CanvasWrapper.BitmapWrapper();
				w.setObject(response);
				ba.raiseEvent(null, Event + "_onbitmapresponse", w);
			}
		};
		// Volley decodes the image to fit within maxwidth by maxheight; passing 0 for both keeps
		// the image's own size.
		ImageRequest request = new ImageRequest(url, listener, maxwidth, maxheight, null, errorListener);
		return new RequestWrapper(request);
	}
	public RequestWrapper CreateImageRequest2(final BA ba, String url, final String body, int maxwidth, int maxheight) {
		Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				ba.raiseEvent(null, Event + "_onerror", error.getMessage());
			}
		};
		
		Response.Listener<Bitmap> listener = new Response.Listener<Bitmap>() {
			@Override
			public void onResponse(Bitmap response) {
				CanvasWrapper.BitmapWrapper w = new CanvasWrapper.BitmapWrapper();
				w.setObject(response);
				ba.raiseEvent(null, Event + "_onbitmapresponse", w);
			}
		};
		// Same listeners as CreateImageRequest; the overrides below make it a POST that carries
		// the caller's string as UTF-8.
		ImageRequest request = new ImageRequest(url, listener, maxwidth, maxheight, null, errorListener) {
			// Volley writes a body only for requests that carry one, so this request is a POST.
			@Override
			public int getMethod() {
				return Method.POST;
			}
			@Override
			public byte[] getBody() throws AuthFailureError {
				try {
					return body.getBytes("utf-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				return super.getBody();
			}
		};
		return new RequestWrapper(request);
	}
	public void AddQueue(RequestWrapper request) {
		// Only wrappers built by the Create methods hold a Volley Request.
		requestQueue.add(request.getObject());
	}
	public void Start() {
		// Starts the queue's dispatchers so requests placed by AddQueue are processed.
		requestQueue.start();
	}
	/**
	 * Every pending request is cancelled regardless of which Create method built it; Volley
	 * delivers neither a response nor an error for a cancelled request, so no event is raised for
	 * it.
	 */
	public void CancelAll() {
		// A filter that matches every queued request
		requestQueue.cancelAll(new RequestQueue.RequestFilter() {
			@Override
			public boolean apply(Request<?> request) {
				return true;
			}
		});
	}
}
