/*
 * Scales every view, then puts a play button and a seek bar side by side. The button takes the
 * left 10% of the width, and sb1 runs from 13% to the right edge, which leaves a 3% gap between
 * them.
 */
package daldarex.tebyan.net.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_audiooverlay{

public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
    views.get("btnplay").vw.setLeft((int)((0d) + width * (0.0)));

    views.get("btnplay").vw.setWidth((int)((0.1d) * width - (0d)));
    // At width 320, sb1 starts at (int)(41.6) = 41 and is (int)(320 - 41.6) = 278 wide.
    views.get("sb1").vw.setLeft((int)((0.13d) * width));

    views.get("sb1").vw.setWidth((int)((1d) * width - (0.13d) * width));
}
}
