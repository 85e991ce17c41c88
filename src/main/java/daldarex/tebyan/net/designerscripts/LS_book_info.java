/*
 * Places the title, writer and download views inside panel1, to the left of conver, by reading the
 * current sizes of those views. panel1, conver and download_pnl must therefore already have their
 * widths when LS_320x480_1 runs. The general pass only scales.
 */
package daldarex.tebyan.net.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_book_info{

public static void LS_320x480_1(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
    views.get("title").vw.setLeft((int)((0d) + width * (0)));

    // The width is panel1's width minus conver's width minus a 15 px gap. For example, 300 - 100 -
    // 15 = 185.
    views.get("title").vw.setWidth((int)(views.get("panel1").vw.getWidth() - views.get("conver").vw.getWidth() - 15d - (0d)));

    views.get("write").vw.setLeft((int)((0d) + width * (0)));

    views.get("write").vw.setWidth((int)(views.get("panel1").vw.getWidth() - views.get("conver").vw.getWidth() - 15d - (0d)));

    // The right edge of download_pnl lands at the same 15 px gap before conver.
    views.get("download_pnl").vw.setLeft((int)(views.get("panel1").vw.getWidth() - views.get("conver").vw.getWidth() - 15d - views.get("download_pnl").vw.getWidth()));

    views.get("panel1").vw.setTop((int)((0.2d) * height));
}

public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
}
}
