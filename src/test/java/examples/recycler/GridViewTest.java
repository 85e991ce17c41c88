/*
 * Checks Mellalix_GridView through GridViewExample. Setup reads the RecyclerView inside the
 * wrapper and waits until every attached cell has a photo. The layout asserts imply three columns:
 * item 2 sits two thirds across the first line, and item 3 starts the next line. Clicks write
 * "click position name tag" to GridViewExample._lastevent. Drags and MoveItemTo then show that
 * cell contents and click data move together.
 */
package examples.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import daldarex.tebyan.net.R;
import wir.mellalix.recycler.Mellalix_GridView;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class GridViewTest {
    private Mellalix_GridView grid;
    private RecyclerView rv;

    @Before
    public void show() throws Exception {
        Robolectric.buildActivity(GridViewExample.class).setup();
        grid = GridViewExample._grid;
        // The wrapper's first child is the RecyclerView that holds the cells.
        rv = (RecyclerView) grid.getObject().getChildAt(0);
        Rows.idleUntil(() -> {
            // Only attached cells are checked; cells scrolled off have no views.
            for (int i = 0; i < rv.getChildCount(); i++) if (photo(i).getDrawable() == null) return false;
            return true;
        });
    }

    private ImageView photo(int position) {
        return Rows.row(rv, position).findViewById(R.id.country_photo);
    }

    @Test
    public void showsTheFourPrepareFormsAcrossItsSpanAndRaisesClicks() throws Exception {
        for (int p = 0; p < 4; p++) assertNotNull("cell " + p, photo(p).getDrawable());
        View first = Rows.row(rv, 0), third = Rows.row(rv, 2), fourth = Rows.row(rv, 3);
        assertEquals(first.getTop(), third.getTop());
        // Integer division: a 720-pixel width gives 240 * 2 = 480.
        assertEquals(rv.getWidth() / 3 * 2, third.getLeft());
        assertEquals(first.getLeft(), fourth.getLeft());
        assertTrue(fourth.getTop() > first.getTop());
        // getTextSize is in pixels.
        assertEquals(12, ((TextView) first.findViewById(R.id.country_name)).getTextSize(), 0.01);
        // The adapter holds 24 items, more than the cells on screen.
        assertEquals(24, grid.getItemCount());
        Rows.row(rv, 4).performClick();
        assertEquals("click 4 Asset 1 a1", GridViewExample._lastevent);
    }

    @Test
    public void dragAndMoveKeepCellsAndDataInStep() {
        View cell = Rows.row(rv, 0);
        // Dragging the first cell one cell width to the right moves it into the second slot.
        Rows.drag(rv, cell, cell.getWidth(), 0);
        assertEquals(Arrays.asList("Bitmap 0", "Asset 0", "File 0"), Rows.texts(rv, R.id.country_name).subList(0, 3));
        // The click reports the new position and the data now at it.
        Rows.row(rv, 1).performClick();
        assertEquals("click 1 Asset 0 a0", GridViewExample._lastevent);
        // Moving item 0 to 2 shifts the next two items up: "Bitmap 0, Asset 0, File 0" becomes
        // "Asset 0, File 0, Bitmap 0".
        grid.MoveItemTo(0, 2);
        // Lets the move animation settle before the cells are read.
        Rows.idle(1000);
        assertEquals(Arrays.asList("Asset 0", "File 0", "Bitmap 0"), Rows.texts(rv, R.id.country_name).subList(0, 3));
        Rows.row(rv, 2).performClick();
        assertEquals("click 2 Bitmap 0 b0", GridViewExample._lastevent);

        // A drag a whole line down moves the item; the cells read the same after scrolling away and back.
        cell = Rows.row(rv, 0);
        // A drag one cell height down crosses into the next line.
        Rows.drag(rv, cell, 0, cell.getHeight());
        List<String> shown = Rows.texts(rv, R.id.country_name);
        assertNotEquals("Asset 0", shown.get(0));
        // Scrolling to the last item and back rebinds the cells, so the comparison checks the
        // data, not stale views.
        grid.ScrollToPosition(23);
        grid.ScrollToPosition(0);
        Rows.idle(1000);
        assertEquals(shown, Rows.texts(rv, R.id.country_name));
    }
}
