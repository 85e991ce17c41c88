/*
 * Centres a progress bar, a percent label and a cancel label vertically within the panel for the
 * 320x480 variant. The general pass only scales.
 */
package daldarex.tebyan.net.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_download_panel{

public static void LS_320x480_1(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
    // Each view's own current height is halved with integer division before the subtraction. At
    // height 60 with a 25 px bar, top = (int)(30.0 - 12) = 18.
    views.get("progressbar").vw.setTop((int)((0.5d) * height - (views.get("progressbar").vw.getHeight()) / 2));

    views.get("percent").vw.setTop((int)((0.5d) * height - (views.get("percent").vw.getHeight()) / 2));

    views.get("lblcancel").vw.setTop((int)((0.5d) * height - (views.get("lblcancel").vw.getHeight()) / 2));
}

public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
}
}
