/*
 * Lays out a row with a square image on the right, a title in the upper half and a description in
 * the lower half. The title and description both stay left of the image. main_title's left and
 * width are set before main_des copies them, and main_image's width is set before its height, top
 * and left.
 */
package daldarex.tebyan.net.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_layout1{

public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
    views.get("main_image").vw.setWidth((int)((45d) * scale));

    views.get("main_image").vw.setHeight((int)(views.get("main_image").vw.getWidth()));
    views.get("main_image").vw.setTop((int)((0.5d) * height - (views.get("main_image").vw.getHeight()) / 2));

    views.get("main_title").vw.setTop((int)((0.03d) * height));

    views.get("main_title").vw.setHeight((int)((0.48d) * height - (0.03d) * height));
    views.get("main_des").vw.setTop((int)((0.5d) * height));

    views.get("main_des").vw.setHeight((int)((0.98d) * height - (0.5d) * height));
    views.get("main_title").vw.setLeft((int)((16d) * scale));

    // The width leaves 60 times scale on the right for the image. With panel1 600 wide at scale 2,
    // that is 600 - 120 - 32 = 448.
    views.get("main_title").vw.setWidth((int)(views.get("panel1").vw.getWidth() - (60d) * scale - (16d) * scale));

    views.get("main_des").vw.setLeft((int)views.get("main_title").vw.getLeft());

    // Left plus width minus left reduces to main_title's width, so the description spans exactly
    // the title's columns.
    views.get("main_des").vw.setWidth((int)((views.get("main_title").vw.getLeft() + views.get("main_title").vw.getWidth()) - views.get("main_title").vw.getLeft()));

    // The image's right edge sits 8 times scale in from the full width.
    views.get("main_image").vw.setLeft((int)((1d) * width - (8d) * scale - views.get("main_image").vw.getWidth()));

}
}
