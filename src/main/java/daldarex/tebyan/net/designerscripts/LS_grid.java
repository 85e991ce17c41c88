/*
 * Scales all views, then stretches pcontent from the top-left corner to fill the full width and
 * height passed in. Its size therefore tracks those arguments and ignores any earlier scaling.
 */
package daldarex.tebyan.net.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_grid{

public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
    views.get("pcontent").vw.setLeft((int)((0d) + width * (0.0)));

    views.get("pcontent").vw.setWidth((int)((1d) * width - (0d) * width));
    views.get("pcontent").vw.setTop((int)((0d) + height * (0.0)));

    views.get("pcontent").vw.setHeight((int)((1d) * height - (0d)));
}
}
