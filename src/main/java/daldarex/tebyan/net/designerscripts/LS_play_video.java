/*
 * Lays out a video screen with a header panel at the top, an image and a label placed from the
 * header's height, a controls panel and a list below. LS_general sets panel1's height before any
 * line reads it. The 320x480 variant instead fixes panel1 at 42% of the height and starts the
 * controls where panel1 ends.
 */
package daldarex.tebyan.net.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_play_video{

public static void LS_320x480_1(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
    // pnlcontrols starts at 42% of the height, which is the same value that gives panel1's height
    // below.
    views.get("pnlcontrols").vw.setTop((int)((0.42d) * height));

    views.get("panel1").vw.setTop((int)((0d) + height * (0)));

    views.get("panel1").vw.setHeight((int)((0.42d) * height - (0d)));
}

public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
    views.get("panel1").vw.setTop((int)((0d) + height * (0.0)));

    // panel1 is resized to 20% of the height before its dependants are placed from it.
    views.get("panel1").vw.setHeight((int)((0.2d) * height - (0d)));

    views.get("imageview1").vw.setLeft((int)((0.5d) * width - (views.get("imageview1").vw.getWidth()) / 2));

    // These top offsets are fractions of panel1's height, not the screen's. At height 500, panel1
    // is 100 tall, so imageview1 starts at 15 and label1 at 60.
    views.get("imageview1").vw.setTop((int)((0.15d) * views.get("panel1").vw.getHeight()));

    views.get("label1").vw.setTop((int)((0.6d) * views.get("panel1").vw.getHeight()));

    views.get("label1").vw.setLeft((int)((0.5d) * width - (views.get("label1").vw.getWidth()) / 2));

    // pnlcontrols is aligned to the bottom of panel1.
    views.get("pnlcontrols").vw.setTop(views.get("panel1").vw.getTop() + views.get("panel1").vw.getHeight() - views.get("pnlcontrols").vw.getHeight());


    // ulv starts at half the height and runs to the bottom, so at height 500 it is 250 tall.
    views.get("ulv").vw.setTop((int)((0.5d) * height));

    views.get("ulv").vw.setHeight((int)((1d) * height - (0.5d) * height));
}
}
