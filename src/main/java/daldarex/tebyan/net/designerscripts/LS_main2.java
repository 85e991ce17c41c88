/*
 * Sizes the top banner to 130 times scale. It then centres a square logo that is 75 times scale
 * wide, 20 times scale from the top.
 */
package daldarex.tebyan.net.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_main2{

public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
    views.get("imgtop").vw.setTop((int)((0d) + height * (0.0)));

    views.get("imgtop").vw.setHeight((int)((130d) * scale - (0d)));
    views.get("imglogo").vw.setWidth((int)((75d) * scale));

    views.get("imglogo").vw.setHeight((int)(views.get("imglogo").vw.getWidth()));
    // Centring needs the logo's final width, which is why it is set a few lines earlier.
    views.get("imglogo").vw.setLeft((int)((0.5d) * width - (views.get("imglogo").vw.getWidth()) / 2));

    views.get("imglogo").vw.setTop((int)((20d) * scale));
}
}
