/*
 * Moves the grid panel down to start at 18% of the height and stretches it to 99% of the height,
 * for the 320x480 variant only. The general pass only scales.
 */
package daldarex.tebyan.net.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_pictuers{

public static void LS_320x480_1(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
    views.get("pnlgrid").vw.setTop((int)((0.18d) * height));

    // At height 480 the top is 86 and the height is (int)(475.2 - 86.4) = 388.
    views.get("pnlgrid").vw.setHeight((int)((0.99d) * height - (0.18d) * height));
}

public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
}
}
