/*
 * Centres a cover image, labels, buttons and a link horizontally, and sizes the image from the
 * space above label1. The image's height is set before its width, and its width before its left,
 * because each of these steps reads the one before it.
 */
package daldarex.tebyan.net.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_info{

public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
    views.get("imageview1").vw.setTop((int)((0.06d) * height));

    // The image fills from 6% of the height down to 8 times scale above label1, whose top is
    // wherever scaling left it. At height 500, label1 top 300 and scale 2, that is 300 - 16 - 30 =
    // 254.
    views.get("imageview1").vw.setHeight((int)(views.get("label1").vw.getTop() - (8d) * scale - (0.06d) * height));
    // The width is the height divided by 1.4, so a 280 tall image gets 200.
    views.get("imageview1").vw.setWidth((int)(views.get("imageview1").vw.getHeight() / (double)1.4));

    views.get("imageview1").vw.setLeft((int)((0.5d) * width - (views.get("imageview1").vw.getWidth()) / 2));

    views.get("label1").vw.setLeft((int)((0.5d) * width - (views.get("label1").vw.getWidth()) / 2));

    views.get("button1").vw.setLeft((int)((0.5d) * width - (views.get("button1").vw.getWidth()) / 2));

    views.get("button2").vw.setLeft((int)((0.5d) * width - (views.get("button2").vw.getWidth()) / 2));

    views.get("sitelink").vw.setLeft((int)((0.5d) * width - (views.get("sitelink").vw.getWidth()) / 2));

    views.get("label3").vw.setLeft((int)((0.5d) * width - (views.get("label3").vw.getWidth()) / 2));
}
}
