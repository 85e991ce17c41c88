// Stands in for the JieCao video player library's JCFullScreenActivity: a screen-filling player of the given class, showing the given url and objects.
package fm.jiecao.jcvideoplayer_lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

public class JCFullScreenActivity extends Activity {
    private static String url;
    private static Class playerClass;
    private static Object[] objects;
    private JCVideoPlayer player;

    public static void startActivity(Context context, String url, Class playerClass, Object... objects) {
        JCFullScreenActivity.url = url;
        JCFullScreenActivity.playerClass = playerClass;
        JCFullScreenActivity.objects = objects;
        Intent intent = new Intent(context, JCFullScreenActivity.class);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        try {
            player = (JCVideoPlayer) playerClass.getConstructor(Context.class).newInstance(this);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        setContentView(player);
        player.startFullscreen(url, objects);
    }

    @Override
    public void onBackPressed() {
        player.quitFullscreen();
    }
}
