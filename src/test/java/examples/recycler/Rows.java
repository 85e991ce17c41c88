package examples.recycler;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Reads and touches the rows of the recycler views the tests drive. */
final class Rows {
    static void idle(long ms) {
        // Advances the main looper's clock by ms, running everything that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Idles until the condition holds, giving background work (Glide) time to post back. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 50 ms looper time plus 20 ms real sleep, about 4 s of real time;
        // returns quietly if the condition never holds, so callers assert afterwards.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            idle(50);
            Thread.sleep(20);
        }
    }

    static View row(RecyclerView rv, int position) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            RecyclerView.ViewHolder h = rv.getChildViewHolder(rv.getChildAt(i));
            // Matched on adapter position, not child index, so rows are found by their place in
            // the data; null when that position is not attached.
            if (h != null && h.getAdapterPosition() == position) return h.itemView;
        }
        return null;
    }

    /** The text of view id in each shown row, by position. */
    static List<String> texts(RecyclerView rv, int id) {
        List<String> texts = new ArrayList<>();
        // Stops when every child has a text, at the first gap after a run of rows, or after 1000
        // positions with none found.
        for (int p = 0; texts.size() < rv.getChildCount(); p++) {
            View row = row(rv, p);
            if (row != null) texts.add(((TextView) row.findViewById(id)).getText().toString());
            else if (!texts.isEmpty() || p > 1000) break;
        }
        return texts;
    }

    static void touch(View v, long down, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** Long-presses the row, drags it by (dx, dy) in small steps and lets it go. */
    static void drag(RecyclerView rv, View row, float dx, float dy) {
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        touch(rv, down, MotionEvent.ACTION_DOWN, x, y);
        // Idles past the long-press timeout so the press turns into a drag.
        idle(ViewConfiguration.getLongPressTimeout() + 500);
        // Twenty moves, e.g. dy 100 goes in 5 px steps, ending at (x + dx, y + dy).
        for (int i = 1; i <= 20; i++) touch(rv, down, MotionEvent.ACTION_MOVE, x + dx * i / 20, y + dy * i / 20);
        touch(rv, down, MotionEvent.ACTION_UP, x + dx, y + dy);
        idle(1000);
    }
}
