/*
 * Places button1 across the left 37% of the width and boxlbl across the right half, and centres
 * boxlbl vertically.
 */
package daldarex.tebyan.net.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_showlistbox{

public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
    // Centring reads boxlbl's scaled height. Only its left and width change afterwards, so the
    // vertical centring still holds.
    views.get("boxlbl").vw.setTop((int)((0.5d) * height - (views.get("boxlbl").vw.getHeight()) / 2));

    views.get("button1").vw.setLeft((int)((0d) + width * (0.0)));

    views.get("button1").vw.setWidth((int)((0.37d) * width - (0d)));
    views.get("boxlbl").vw.setLeft((int)((0.5d) * width));

    views.get("boxlbl").vw.setWidth((int)((1d) * width - (0.5d) * width));
}
}
