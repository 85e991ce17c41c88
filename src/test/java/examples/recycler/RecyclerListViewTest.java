/*
 * Exercises the list example's Mellalix_RecyclerView, whose outer view is a refresh layout holding
 * the RecyclerView (child 0) and a fast scroller (child 1). Rows are read by adapter position
 * through Rows, and Rows.idle advances the main looper so item animations finish. The tests cover
 * entry animation, click events, add, change and remove through the item animator, search
 * filtering, move and drag, and a checkbox adapter bound by hand. _lastevent holds the text of the
 * example's latest event.
 */
package examples.recycler;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.cjj.MaterialRefreshLayout;

import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import daldarex.tebyan.net.R;
import info.androidhive.recyclerview.Movie;
import info.androidhive.recyclerview.MoviesAdapter_WithCheckBox;
import wir.mellalix.recycler.Mellalix_RecyclerView;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class RecyclerListViewTest {
    private Mellalix_RecyclerView list;
    private RecyclerView rv;
    private CanvasWrapper.BitmapWrapper bitmap;

    @Before
    public void show() {
        Robolectric.buildActivity(ListViewExample.class).setup();
        list = ListViewExample._list;
        rv = (RecyclerView) list.getObject().getChildAt(0);
        // The bitmap of item 0 is reused as the image argument for items added or changed below.
        bitmap = list.GetBitmap(0);
    }

    @Test
    public void showsRowsWithEntryAnimationAndRaisesItemEvents() {
        assertEquals(Arrays.asList("Title 1", "Title 2", "Title 3", "Title 4", "Title 5", "Title 6"), Rows.texts(rv, R.id.title));
        // Scrolling by one row height brings position 6 into view; its negative translationX shows
        // it still sliding in, and after a second it rests at 0.
        rv.scrollBy(0, Rows.row(rv, 0).getHeight());
        assertTrue(Rows.row(rv, 6).getTranslationX() < 0);
        Rows.idle(1000);
        assertEquals(0, Rows.row(rv, 6).getTranslationX(), 0);
        rv.scrollBy(0, -1000);
        assertEquals("Text of row 2", list.GetText(1));
        Rows.row(rv, 1).performClick();
        // The event text carries position 1 and that row's title.
        assertEquals("click 1 Title 2 2", ListViewExample._lastevent);
        Rows.row(rv, 2).performLongClick();
        assertEquals("longclick 2 Title 3 3", ListViewExample._lastevent);
    }

    @Test
    public void editsReachTheRowsThroughTheItemAnimator() {
        Rows.idle(1000);
        list.AddItemAt(0, "New", "Added", bitmap, "n");
        assertEquals("New", Rows.texts(rv, R.id.title).get(0));
        // The added row is already bound at position 0 but still fading in, so its alpha is below
        // 1.
        assertTrue(Rows.row(rv, 0).getAlpha() < 1);
        list.ChangeItemAt(1, "Changed", "Changed", bitmap, "c");
        list.RemoveItemAt(0);
        // While the removal animates, the removed row's view stays attached, giving seven
        // children; after idling, six remain.
        assertEquals(7, rv.getChildCount());
        Rows.idle(1000);
        assertEquals(6, rv.getChildCount());
        assertEquals(1, Rows.row(rv, 0).getAlpha(), 0);
        // The change at 1 hit Title 1, which the add had pushed to index 1, and the removal at 0
        // took New out, so Changed leads.
        assertEquals(Arrays.asList("Changed", "Title 2", "Title 3"), Rows.texts(rv, R.id.title).subList(0, 3));
        // The list started with 40 items, and one add plus one remove leaves 40.
        assertEquals(40, list.getItemCount());
        list.Clear();
        assertEquals(0, list.getItemCount());
        Rows.idle(1000);
        assertEquals(0, rv.getChildCount());
    }

    @Test
    public void fastScrollerRefreshLayoutAndBitmapCache() {
        assertTrue(list.getObject() instanceof MaterialRefreshLayout);
        View scroller = list.getObject().getChildAt(1);
        long down = android.os.SystemClock.uptimeMillis();
        // A down and up near the scroller's bottom edge jumps the list to its end, where Title 40
        // shows.
        Rows.touch(scroller, down, MotionEvent.ACTION_DOWN, 4, scroller.getHeight() - 1);
        Rows.touch(scroller, down, MotionEvent.ACTION_UP, 4, scroller.getHeight() - 1);
        assertTrue(Rows.texts(rv, R.id.title).contains("Title 40"));
        list.ScrollToPosition(0);
        assertEquals("Title 1", Rows.texts(rv, R.id.title).get(0));
        Bitmap first = list.GetBitmapFromMemCache("books");
        assertNotNull(first);
        // The cache already holds a bitmap under "books", and adding another under that key leaves
        // the first in place.
        list.AddBitmapToMemoryCache("books", bitmap.getObject());
        assertSame(first, list.GetBitmapFromMemCache("books"));
        View badge = new View(rv.getContext());
        // The badge is added to the outer refresh layout, not to the RecyclerView.
        list.AddView(badge, 0, 0, 10, 10);
        assertSame(list.getObject(), badge.getParent());
    }

    @Test
    public void searchShowsMatchingRowsAndEditsReachThemOnceCleared() {
        EditText query = (EditText) ((ViewGroup) ListViewExample._search).getChildAt(1);
        // The filter matches regardless of case, so "title 1" keeps Title 1 and Title 10 to 19;
        // the first six of these are shown.
        query.setText("title 1");
        Rows.idle(1000);
        assertEquals(Arrays.asList("Title 1", "Title 10", "Title 11", "Title 12", "Title 13", "Title 14"), Rows.texts(rv, R.id.title));
        Rows.row(rv, 1).performClick();
        // The click reports the filtered position 1 and its item, Title 10.
        assertEquals("click 1 Title 10 10", ListViewExample._lastevent);
        query.setText("");
        // With the query cleared, the insert at 1 lands in the full list between Title 1 and Title
        // 2, and GetTitle agrees.
        list.AddItemAt(1, "New", "Added", bitmap, "n");
        Rows.idle(1000);
        assertEquals(Arrays.asList("Title 1", "New", "Title 2"), Rows.texts(rv, R.id.title).subList(0, 3));
        assertEquals("New", list.GetTitle(1));
    }

    @Test
    public void moveAndDragKeepRowsAndDataInStep() {
        Rows.idle(1000);
        // Moving index 0 to 2 takes Title 1 out and shifts Title 2 and Title 3 up by one.
        list.MoveItemTo(0, 2);
        Rows.idle(1000);
        assertEquals(Arrays.asList("Title 2", "Title 3", "Title 1"), Rows.texts(rv, R.id.title).subList(0, 3));
        assertEquals("Title 1", list.GetTitle(2));
        View row = Rows.row(rv, 0);
        // Dragging row 0 down one row height swaps Title 2 and Title 3, both on screen and in the
        // data GetTitle reads.
        Rows.drag(rv, row, 0, row.getHeight());
        assertEquals(Arrays.asList("Title 3", "Title 2", "Title 1"), Rows.texts(rv, R.id.title).subList(0, 3));
        assertEquals(Arrays.asList("Title 3", "Title 2", "Title 1"), Arrays.asList(list.GetTitle(0), list.GetTitle(1), list.GetTitle(2)));
        Rows.row(rv, 1).performClick();
        assertEquals("click 1 Title 2 2", ListViewExample._lastevent);

        // Dragged while a search shows some rows, the two items shown change places in both lists.
        EditText query = (EditText) ((ViewGroup) ListViewExample._search).getChildAt(1);
        // Filtered rows are Title 1, Title 10, Title 11 and so on; dragging row 0 down swaps Title
        // 1 and Title 10.
        query.setText("title 1");
        Rows.idle(1000);
        row = Rows.row(rv, 0);
        Rows.drag(rv, row, 0, row.getHeight());
        // Scrolling away and back rebinds the rows from the data, so the check reads stored order
        // rather than leftover views.
        list.ScrollToPosition(10);
        list.ScrollToPosition(0);
        Rows.idle(1000);
        assertEquals(Arrays.asList("Title 10", "Title 1", "Title 11"), Rows.texts(rv, R.id.title).subList(0, 3));
        query.setText("");
        Rows.idle(1000);
        // In the full list, Title 10 now holds the place Title 1 had at index 2.
        assertEquals(Arrays.asList("Title 3", "Title 2", "Title 10"), Rows.texts(rv, R.id.title).subList(0, 3));
    }

    @Test
    public void checkBoxRowsShowTheCheckedFlagOfTheItemTheyHold() {
        List<Movie> movies = Arrays.asList(new Movie("A", "a", null, 1), new Movie("B", "b", null, 2));
        movies.get(0).setChecked(true);
        // Builds the checkbox adapter directly over two items, with only the first checked.
        MoviesAdapter_WithCheckBox adapter = new MoviesAdapter_WithCheckBox(movies, ListViewExample.activityBA, "list");
        MoviesAdapter_WithCheckBox.MyViewHolder holder = adapter.onCreateViewHolder(rv, 0);
        CheckBox box = holder.itemView.findViewById(R.id.checkbox);
        adapter.onBindViewHolder(holder, 0);
        assertTrue(box.isChecked());
        // The click must clear item 0's flag: item 1 binds unchecked, and rebinding item 0 then
        // also shows unchecked instead of its first state.
        box.performClick();
        adapter.onBindViewHolder(holder, 1);
        assertFalse(box.isChecked());
        adapter.onBindViewHolder(holder, 0);
        assertFalse(box.isChecked());
    }
}
