// Stands in for the CircularImageView B4A library: an ImageView drawn as a circle with a border.
package com.maximussoft.circularimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import anywheresoftware.b4a.objects.ViewWrapper;

public class CircularImageViewWrapper extends ViewWrapper<CircularImageViewWrapper.CircularImageView> {
    @Override
    protected View newView(Context context) {
        return new CircularImageView(context);
    }

    public void setBorderWidth(int width) {
        getObject().border.setStrokeWidth(width);
        getObject().invalidate();
    }

    public void setBorderColor(int color) {
        getObject().border.setColor(color);
        getObject().invalidate();
    }

    public void SetDrawable(Drawable d) {
        getObject().setImageDrawable(d);
    }

    public static class CircularImageView extends ImageView {
        final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path clip = new Path();

        public CircularImageView(Context context) {
            super(context);
            setScaleType(ScaleType.CENTER_CROP);
            border.setStyle(Paint.Style.STROKE);
        }

        /** The image clipped to the inscribed circle, then the border ring over its edge. */
        @Override
        protected void onDraw(Canvas canvas) {
            float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
            clip.reset();
            clip.addCircle(cx, cy, r, Path.Direction.CW);
            canvas.save();
            canvas.clipPath(clip);
            super.onDraw(canvas);
            canvas.restore();
            if (border.getStrokeWidth() > 0)
                canvas.drawCircle(cx, cy, r - border.getStrokeWidth() / 2, border);
        }
    }
}
