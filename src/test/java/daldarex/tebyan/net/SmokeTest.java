package daldarex.tebyan.net;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import static org.junit.Assert.*;
@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
  @Test public void starts() {
    android.app.Activity a = Robolectric.buildActivity(android.app.Activity.class).setup().get();
    assertEquals("daldarex.tebyan.net", a.getPackageName());
    assertNotNull(a.getResources().getString(R.string.app_name));
  }
}
