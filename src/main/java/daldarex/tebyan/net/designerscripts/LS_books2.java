/*
 * Puts the cover under a caption panel. The cover fills the whole area, panel1 covers the bottom
 * quarter, and the title label sits at the top. Every value comes from width and height rather
 * than from other views, so the order of these statements does not matter.
 */
package daldarex.tebyan.net.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_books2{

public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
    views.get("imgcover").vw.setLeft((int)((0d) + width * (0.0)));

    views.get("imgcover").vw.setWidth((int)((1d) * width - (0d)));
    views.get("imgcover").vw.setTop((int)((0d) + height * (0.0)));

    views.get("imgcover").vw.setHeight((int)((1d) * height - (0d)));
    views.get("panel1").vw.setTop((int)((0.75d) * height));

    views.get("panel1").vw.setHeight((int)((1d) * height - (0.75d) * height));
    views.get("panel1").vw.setLeft((int)((0d) + width * (0)));

    views.get("panel1").vw.setWidth((int)((1d) * width - (0d)));
    views.get("lblbooktitle").vw.setLeft((int)((0.02d) * width));

    // The 2% side margins give a width of (int)(0.98w - 0.02w). At width 400 that is 384.
    views.get("lblbooktitle").vw.setWidth((int)((0.98d) * width - (0.02d) * width));
    views.get("lblbooktitle").vw.setTop((int)((0d) + height * (0.0)));

    // The title is 25% of the height tall, for example 120 of 480.
    views.get("lblbooktitle").vw.setHeight((int)((0.25d) * height - (0d)));
}
}
