/*
 * Lays out a player. panel1 covers the top 42%, p is aligned to panel1's bottom, a centred play
 * button sits above p, an image runs down to p, panel2 sits just under p, and ulv lies below. Most
 * views are placed from p, so p must be positioned after panel1 and before the others.
 */
package daldarex.tebyan.net.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_play_video2{

public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
    views.get("panel1").vw.setTop((int)((0d) + height * (0)));

    views.get("panel1").vw.setHeight((int)((0.42d) * height - (0d)));
    views.get("p").vw.setTop(views.get("panel1").vw.getTop() + views.get("panel1").vw.getHeight() - views.get("p").vw.getHeight());

    // play sits 20 times scale above p. For example, p at top 150 with a play button 40 tall at
    // scale 1 gives 90.
    views.get("play").vw.setTop((int)(views.get("p").vw.getTop() - (20d) * scale - views.get("play").vw.getHeight()));

    views.get("play").vw.setLeft((int)((0.5d) * width - (views.get("play").vw.getWidth()) / 2));

    views.get("play").vw.setLeft((int)((0.5d) * width - (views.get("play").vw.getWidth()) / 2));

    views.get("imageview1").vw.setTop((int)((0d) + height * (0.0)));

    // The image runs from the top down to p's top, so it ends where p begins.
    views.get("imageview1").vw.setHeight((int)(views.get("p").vw.getTop() - (0d)));
    views.get("panel2").vw.setLeft((int)((0.5d) * width - (views.get("panel2").vw.getWidth()) / 2));

    views.get("panel2").vw.setTop(views.get("p").vw.getHeight() + views.get("p").vw.getTop());

    // The expression reduces to 12% of the height, truncated, so panel2 is about 60 tall at height
    // 500 and starts right at p's bottom.
    views.get("panel2").vw.setHeight((int)(views.get("p").vw.getHeight() + views.get("p").vw.getTop() + (0.12d) * height - (views.get("p").vw.getHeight() + views.get("p").vw.getTop())));
    // ulv starts at 54% of the height and reaches the bottom.
    views.get("ulv").vw.setTop((int)((0.54d) * height));

    views.get("ulv").vw.setHeight((int)((1d) * height - (0.54d) * height));
}
}
