/*
 * Fills the area with two full-size panels and lines up three buttons along the bottom edge.
 * button2 is centred first, and then button1 and button3 are placed to its left and right with a
 * gap of 2% of the width. The side buttons read button2's left and width, so button2 must be
 * placed before them.
 */
package daldarex.tebyan.net.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_imagewie{

public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
    views.get("pnlshowback").vw.setLeft((int)((0d) + width * (0.0)));

    views.get("pnlshowback").vw.setWidth((int)((1d) * width - (0d)));
    views.get("pnlshowback").vw.setTop((int)((0d) + height * (0.0)));

    views.get("pnlshowback").vw.setHeight((int)((1d) * height - (0d)));
    views.get("pnlpager").vw.setLeft((int)((0d) + width * (0.0)));

    views.get("pnlpager").vw.setWidth((int)((1d) * width - (0d)));
    views.get("pnlpager").vw.setTop((int)((0d) + height * (0.0)));

    views.get("pnlpager").vw.setHeight((int)((1d) * height - (0d)));
    views.get("button2").vw.setLeft((int)((0.5d) * width - (views.get("button2").vw.getWidth()) / 2));

    // For example, with width 400, button2 left at 170 and button1 60 wide: left = 170 - 8 - 60 =
    // 102.
    views.get("button1").vw.setLeft((int)(views.get("button2").vw.getLeft() - (0.02d) * width - views.get("button1").vw.getWidth()));

    // The left edge starts just past button2's right edge: 170 + 60 + 8 = 238 with the same
    // numbers.
    views.get("button3").vw.setLeft((int)(views.get("button2").vw.getWidth() + views.get("button2").vw.getLeft() + (0.02d) * width));

    // Each button's bottom edge sits at 97% of the height, which leaves a 3% strip below.
    views.get("button1").vw.setTop((int)((0.97d) * height - views.get("button1").vw.getHeight()));

    views.get("button2").vw.setTop((int)((0.97d) * height - views.get("button2").vw.getHeight()));

    views.get("button3").vw.setTop((int)((0.97d) * height - views.get("button3").vw.getHeight()));
}
}
