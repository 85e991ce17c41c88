// Stands in for the Magnet ad SDK's bitmap helpers: reads a cached .9.png and builds its nine-patch chunk.
package com.dordetro.sdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public final class BitmapUtils {
    public static class NinePatchDivs {
        public final int[] xDivs, yDivs;

        NinePatchDivs(int[] xDivs, int[] yDivs) {
            this.xDivs = xDivs;
            this.yDivs = yDivs;
        }
    }

    public static Bitmap decodeFile(File file) {
        return file.isFile() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }

    /** The stretch marks of a .9.png (black runs in its top row and left column), in content pixels. */
    public static NinePatchDivs findDivs(Bitmap bitmap) {
        return new NinePatchDivs(runs(bitmap, bitmap.getWidth(), true), runs(bitmap, bitmap.getHeight(), false));
    }

    private static int[] runs(Bitmap bitmap, int length, boolean topRow) {
        List<Integer> divs = new ArrayList<>();
        boolean inRun = false;
        for (int i = 1; i < length - 1; i++) {
            boolean black = (topRow ? bitmap.getPixel(i, 0) : bitmap.getPixel(0, i)) == Color.BLACK;
            if (black != inRun) {
                divs.add(i - 1);
                inRun = black;
            }
        }
        if (inRun)
            divs.add(length - 2);
        int[] result = new int[divs.size()];
        for (int i = 0; i < result.length; i++)
            result[i] = divs.get(i);
        return result;
    }

    /** A serialized nine-patch chunk: header, no padding, the divs and nine "no colour" regions. */
    public static ByteBuffer createChunk(int[] xDivs, int[] yDivs) {
        ByteBuffer chunk = ByteBuffer.allocate(32 + 4 * (xDivs.length + yDivs.length + 9)).order(ByteOrder.nativeOrder());
        chunk.put((byte) 1).put((byte) xDivs.length).put((byte) yDivs.length).put((byte) 9);
        for (int i = 0; i < 7; i++)
            chunk.putInt(0);
        for (int x : xDivs)
            chunk.putInt(x);
        for (int y : yDivs)
            chunk.putInt(y);
        for (int i = 0; i < 9; i++)
            chunk.putInt(1);
        return chunk;
    }
}
