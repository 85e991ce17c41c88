// Stands in for B4A's Canvas: draws on a bitmap that becomes the target view's background.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.Common;

public class CanvasWrapper {
    private Canvas canvas;
    private View target;

    /** Draws on a bitmap of the view's size that starts as its current background. */
    public void Initialize(View view) {
        ViewGroup.LayoutParams p = view.getLayoutParams();
        int w = p != null && p.width > 0 ? p.width : view.getWidth(), h = p != null && p.height > 0 ? p.height : view.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, w), Math.max(1, h), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        Drawable bg = view.getBackground();
        if (bg != null) {
            bg.setBounds(0, 0, w, h);
            bg.draw(canvas);
        }
        view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
        target = view;
    }

    public void ClipPath(Path path) {
        canvas.clipPath(path);
    }

    public void DrawColor(int color) {
        canvas.drawColor(color);
        target.invalidate();
    }

    /** The width in pixels of text drawn in the typeface at a text size given like a label's. */
    public float MeasureStringWidth(String text, Typeface typeface, float textSize) {
        Paint paint = new Paint();
        paint.setTypeface(typeface);
        paint.setTextSize(textSize * Common.Density);
        return paint.measureText(text);
    }

    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
    }

    public static class PathWrapper extends AbsObjectWrapper<Path> {
        public void Initialize(float x, float y) {
            setObject(new Path());
            getObject().moveTo(x, y);
        }

        public void LineTo(float x, float y) {
            getObject().lineTo(x, y);
        }
    }
}
