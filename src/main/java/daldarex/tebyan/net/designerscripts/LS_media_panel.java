/*
 * Fits hajm into the gap between picture and img_share, with a gap of 3 times scale on each side.
 * It also centres a square play icon, 50 times scale wide, vertically.
 */
package daldarex.tebyan.net.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_media_panel{

public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
    views.get("hajm").vw.setLeft((int)(views.get("picture").vw.getWidth() + views.get("picture").vw.getLeft() + (3d) * scale));

    // The width is img_share's left minus 3 times scale minus hajm's left. At scale 1, with
    // picture spanning 10 to 70 and img_share at 300, that is 300 - 3 - 73 = 224.
    views.get("hajm").vw.setWidth((int)(views.get("img_share").vw.getLeft() - (3d) * scale - (views.get("picture").vw.getWidth() + views.get("picture").vw.getLeft() + (3d) * scale)));

    views.get("lblplayicon").vw.setWidth((int)((50d) * scale));

    views.get("lblplayicon").vw.setHeight((int)(views.get("lblplayicon").vw.getWidth()));
    views.get("lblplayicon").vw.setTop((int)((0.5d) * height - (views.get("lblplayicon").vw.getHeight()) / 2));
}
}
