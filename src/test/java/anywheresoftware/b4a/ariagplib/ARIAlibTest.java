/*
 * Checks that ARIAlib.TestInterntConnection follows the active network of the shadowed
 * ConnectivityManager. A connected Wi-Fi network gives true, a disconnected one gives false, and
 * no active network at all also gives false.
 */
package anywheresoftware.b4a.ariagplib;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import anywheresoftware.b4a.BA;

@RunWith(RobolectricTestRunner.class)
public class ARIAlibTest {
    @Test
    public void connectionCheckFollowsTheActiveNetwork() {
        // The connectivity service is taken from the same application context that is stored in
        // BA.applicationContext.
        BA.applicationContext = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) BA.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(new ARIAlib().TestInterntConnection());
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(new ARIAlib().TestInterntConnection());
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(new ARIAlib().TestInterntConnection());
    }
}
