/*
 * Makes a square cell as wide as its parent, then insets its image by 3% of the width on every
 * side.
 */
package daldarex.tebyan.net.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_cells{

public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
    views.get("pcell1").vw.setWidth((int)((1d) * width));
    views.get("pcell1").vw.setHeight((int)((1d) * width));
    views.get("ivcell1").vw.setLeft((int)((0.03d) * width));

    views.get("ivcell1").vw.setWidth((int)(views.get("pcell1").vw.getWidth() - (0.03d) * width - (0.03d) * width));
    views.get("ivcell1").vw.setTop((int)((0.03d) * width));

    views.get("ivcell1").vw.setHeight((int)(views.get("pcell1").vw.getWidth() - (0.03d) * width - (0.03d) * width));
}
}
