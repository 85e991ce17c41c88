/*
 * Places a full-width image and a grid panel for the 320x480 variant, using only the width and
 * height passed in. The general pass sets the scale rate and scales every view.
 */
package daldarex.tebyan.net.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_book{

public static void LS_320x480_1(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
    views.get("imageview1").vw.setLeft((int)((0d) + width * (0.0)));

    views.get("imageview1").vw.setTop((int)((0d) + height * (0.0)));

    views.get("imageview1").vw.setWidth((int)((1d) * width));
    // The height comes from the width, not the height: at width 320 the image is (int)(1.78 * 320)
    // = 569 tall, which is taller than a 480 screen.
    views.get("imageview1").vw.setHeight((int)((1.78d) * width));
    views.get("pnlgrid").vw.setLeft((int)((0.01d) * width));

    views.get("pnlgrid").vw.setWidth((int)((0.99d) * width - (0.01d) * width));
    views.get("pnlgrid").vw.setTop((int)((0.3d) * width));

    // pnlgrid starts 30% of the width down and stretches to the bottom, so at 320x480 it is 480 -
    // 96 = 384 tall.
    views.get("pnlgrid").vw.setHeight((int)((1d) * height - (0.3d) * width));
}

public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
}
}
