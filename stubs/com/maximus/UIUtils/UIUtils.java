// Stands in for the UIUtils B4A library: blurs a bitmap on a worker thread and raises <event>_End with the result.
package com.maximus.UIUtils;

import android.graphics.Bitmap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class UIUtils {
    /** Blurs a copy of Source with a box blur of the given radius (three passes), then raises <EventName>_End(bitmap). */
    public void blurOnThread(final BA ba, final Bitmap Source, final int Radius, String EventName) {
        final String ev = EventName.toLowerCase(BA.cul) + "_end";
        new Thread(() -> {
            final Bitmap out = blur(Source, Radius);
            BA.handler.post(() -> {
                CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
                bw.setObject(out);
                ba.raiseEvent(UIUtils.this, ev, bw);
            });
        }).start();
    }

    static Bitmap blur(Bitmap src, int r) {
        int w = src.getWidth(), h = src.getHeight();
        int[] px = new int[w * h], tmp = new int[w * h];
        src.getPixels(px, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 3; pass++) {
            box(px, tmp, w, h, r, 1, w);   // rows
            box(tmp, px, h, w, r, w, 1);   // columns
        }
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
    }

    /** Averages each pixel with its r neighbours on each side along lines of length n (step), lines m apart (stride). */
    private static void box(int[] in, int[] out, int n, int m, int r, int step, int stride) {
        for (int line = 0; line < m; line++) {
            int base = line * stride;
            for (int i = 0; i < n; i++) {
                int a = 0, cr = 0, cg = 0, cb = 0, cnt = 0;
                for (int k = Math.max(0, i - r); k <= Math.min(n - 1, i + r); k++) {
                    int p = in[base + k * step];
                    a += p >>> 24; cr += (p >> 16) & 255; cg += (p >> 8) & 255; cb += p & 255; cnt++;
                }
                out[base + i * step] = (a / cnt) << 24 | (cr / cnt) << 16 | (cg / cnt) << 8 | cb / cnt;
            }
        }
    }
}
