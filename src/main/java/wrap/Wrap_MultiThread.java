/*
 * Wraps a multithreaded download library so a B4A app can use it. Initialze stores the BA and the
 * event prefix, then sets up the process-wide DownloadManager. Download queues a request under a
 * caller-chosen tag and turns each library callback into an app event raised from another thread.
 * Pause, Cancel and the Get* readers reach the same manager by that tag, so Initialze has to run
 * before any of them. GetFileSize and LongConvertor are standalone helpers that read a remote
 * content length and format a byte count.
 */
package wrap;

import anywheresoftware.b4a.BA;

import com.aspsine.multithreaddownload.CallBack;
import com.aspsine.multithreaddownload.DownloadConfiguration;
import com.aspsine.multithreaddownload.DownloadException;
import com.aspsine.multithreaddownload.DownloadManager;
import com.aspsine.multithreaddownload.DownloadRequest;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

@BA.ShortName("Mellalix_MultiThreadDownload")
@BA.Version(1.0f)
public class Wrap_MultiThread {
	/**
	 * Set by Initialze and read later by the anonymous callback in Download, so Initialze must run
	 * before any download starts.
	 */
	private BA ba;
	private String EventName;
	
	/**
	 * A zero for maxThreads becomes 10 and a zero for threadNum becomes 1; any other value,
	 * including a negative one, is passed through as given. The manager is a process-wide
	 * singleton, so calling this again re-initialises it for every instance.
	 */
	public void Initialze(BA ba,String eventName,int maxThreads,int threadNum){
		this.ba=ba;
		EventName=eventName;
		
		DownloadConfiguration configuration=new DownloadConfiguration();
		if(maxThreads==0) {
			configuration.setMaxThreadNum(10);
		}else {
			configuration.setMaxThreadNum(maxThreads);
		}
		
		if(threadNum==0) {
			configuration.setThreadNum(1);
		}else {
			configuration.setThreadNum(threadNum);
		}
		
		DownloadManager.getInstance().init(BA.applicationContext, configuration);
	}
	
	/**
	 * The path string becomes the target folder, and the tag is the key that Pause, Cancel and the
	 * Get* methods use later to find this request.
	 */
	public void Download(String name,String url,String tag,String path) {
		File folder=new File(path);
		
		DownloadRequest request=new DownloadRequest.Builder()
				.setTitle(name)
				.setUri(url)
				.setFolder(folder)
				.build();
		
		DownloadManager.getInstance().download(request, tag, new CallBack() {
			
			@Override
			public void onStarted() {
				// Each callback first checks subExists, so no event is raised unless the app
				// defines a handler; the name is the lowercased prefix plus a fixed suffix, e.g.
				// prefix "Dl" gives "dl_onstarted".
				if(ba.subExists(EventName.toLowerCase()+"_onstarted")) {
					ba.raiseEventFromDifferentThread(BA.applicationContext, null, 0, EventName.toLowerCase()+"_onstarted", true, null);
				}
			}
			
			@Override
			public void onConnecting() {
				if(ba.subExists(EventName.toLowerCase()+"_onconnecting")) {
					ba.raiseEventFromDifferentThread(BA.applicationContext, null, 0, EventName.toLowerCase()+"_onconnecting", true, null);
				}
			}
			
			@Override
			public void onConnected(long total, boolean isRangeSupport) {
				// total and isRangeSupport are received but not forwarded; the event carries no
				// parameters.
				if(ba.subExists(EventName.toLowerCase()+"_onconnected")) {
					ba.raiseEventFromDifferentThread(BA.applicationContext, null, 0, EventName.toLowerCase()+"_onconnected", true, null);
				}
			}
			
			@Override
			public void onProgress(long finished, long total, int progress) {
				if(ba.subExists(EventName.toLowerCase()+"_onprogress")) {
					// The event gets three parameters in this order: finished and total as boxed
					// longs, then progress as a boxed int.
					ba.raiseEventFromDifferentThread(BA.applicationContext, null, 0, EventName.toLowerCase()+"_onprogress", true, new Object[] {finished,total,progress});
				}
			}
			
			@Override
			public void onCompleted() {
				if(ba.subExists(EventName.toLowerCase()+"_oncompleted")) {
					ba.raiseEventFromDifferentThread(BA.applicationContext, null, 0, EventName.toLowerCase()+"_oncompleted", true, null);
				}
			}
			
			@Override
			public void onDownloadPaused() {
				if(ba.subExists(EventName.toLowerCase()+"_ondownloadpaused")) {
					ba.raiseEventFromDifferentThread(BA.applicationContext, null, 0, EventName.toLowerCase()+"_ondownloadpaused", true, null);
				}
			}
			
			@Override
			public void onDownloadCanceled() {
				if(ba.subExists(EventName.toLowerCase()+"_ondownloadcanceled")) {
					ba.raiseEventFromDifferentThread(BA.applicationContext, null, 0, EventName.toLowerCase()+"_ondownloadcanceled", true, null);
				}
			}
			
			@Override
			public void onFailed(DownloadException e) {
				if(ba.subExists(EventName.toLowerCase()+"_onfailed")) {
					// The failure event passes the constant true followed by the exception's
					// string form.
					ba.raiseEventFromDifferentThread(BA.applicationContext, null, 0, EventName.toLowerCase()+"_onfailed", true, new Object[] {true,e.toString()});
				}
			}
		});
		
	}
	
	
	public void Pause(String tag) {
		DownloadManager.getInstance().pause(tag);
	}
	
	public void PauseAll() {
		DownloadManager.getInstance().pauseAll();
	}
	
	public void Cancel(String tag) {
		DownloadManager.getInstance().cancel(tag);
	}
	
	public void CancelAll() {
		DownloadManager.getInstance().cancelAll();
	}
	
	public int GetDownloadProgress(String tag) {
		// These three getters each read one field from the manager's progress record for the given
		// tag.
		return DownloadManager.getInstance().getDownloadProgress(tag).getProgress();
	}
	
	public String GetName(String tag) {
		return DownloadManager.getInstance().getDownloadProgress(tag).getName();
	}
	
	public String GetLink(String tag) {
		return DownloadManager.getInstance().getDownloadProgress(tag).getUri();
	}
	
	/**
	 * Returns 0 when the connection throws an IOException or the response has no content-length
	 * header.
	 */
	public long GetFileSize(String link) {
		long length = 0;
	    try {
	        URL url = new URL(link);
	        URLConnection urlConnection = url.openConnection();
	        urlConnection.connect();
	        // The raw header is logged before parsing; if the header is absent, parseLong receives
	        // null and throws NumberFormatException, which the catch turns into the default 0.
	        BA.Log(urlConnection.getHeaderField("content-length"));
	        length = Long.parseLong(urlConnection.getHeaderField("content-length"));
	    } catch (IOException | NumberFormatException e) {
	    	BA.Log(e.toString());
	    }
	    return length;
	}
	
	public String LongConvertor(long bytes,boolean si) {
		// si selects base 1000 with prefixes k, M, G and so on, or base 1024 with Ki, Mi, Gi and
		// so on; values below the base are printed as plain bytes.
		int unit = si ? 1000 : 1024;
	    if (bytes < unit) return bytes + " B";
	    // exp is the largest power of the base that fits, e.g. 1536 bytes with si false gives exp
	    // 1, prefix "Ki", and 1536/1024 = 1.5, so the result is "1.5 KiB"; with si true it is "1.5
	    // kB".
	    int exp = (int) (Math.log(bytes) / Math.log(unit));
	    String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
	    return String.format("%.1f %sB", bytes / Math.pow(unit, exp), pre);
	}
}
