/*
 * Makes a square image with margins of 25 times scale on each side and 16 times scale above, then
 * puts the name label directly under it.
 */
package daldarex.tebyan.net.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_lytmaddahlist{

public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
    views.get("imgmaddahimage").vw.setLeft((int)((25d) * scale));

    views.get("imgmaddahimage").vw.setWidth((int)((1d) * width - (25d) * scale - (25d) * scale));
    views.get("imgmaddahimage").vw.setTop((int)((16d) * scale));

    views.get("imgmaddahimage").vw.setHeight((int)(views.get("imgmaddahimage").vw.getWidth()));
    // Both getters return int, so no cast is needed.
    views.get("lblmaddahname").vw.setTop(views.get("imgmaddahimage").vw.getHeight() + views.get("imgmaddahimage").vw.getTop());
}
}
