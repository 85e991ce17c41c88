/*
 * Starts the spinner example under Robolectric and takes the spinner the example holds in a static
 * field. It then picks items through the spinner's drop-down. tap opens the popup, finds it as the
 * application's latest ListPopupWindow, clicks one row and checks that the popup closes. Each test
 * compares the spinner's selection with the text the example stores in _lastevent.
 */
package examples.recycler;

import android.widget.ListPopupWindow;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import mellalix.nice.spinner.Mellalix_NiceSpinner;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class NiceSpinnerTest {
    private Mellalix_NiceSpinner spinner;

    @Before
    public void show() {
        Robolectric.buildActivity(NiceSpinnerExample.class).setup();
        spinner = NiceSpinnerExample._spinner;
    }

    /** Opens the drop-down and taps its row: the drop-down lists every item but the selected one. */
    private ListView tap(int row) {
        spinner.ShowDropDown();
        Rows.idle(100);
        // The shadow application tracks the most recently shown ListPopupWindow, which here is the
        // one ShowDropDown just opened.
        ListPopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow();
        assertTrue(popup.isShowing());
        ListView list = popup.getListView();
        list.performItemClick(list.getChildAt(row), row, row);
        Rows.idle(100);
        assertFalse(popup.isShowing());
        return list;
    }

    @Test
    public void showsItemsAndRaisesTheSelection() {
        assertEquals("Red", spinner.getObject().getText().toString());
        assertEquals("Purple", spinner.GetItem(4));
        // With Red (index 0) selected, the four rows hold items 1 to 4. Row 1 is therefore item 2,
        // Blue, and the event reads "2 Blue".
        ListView list = tap(1);
        assertEquals(4, list.getCount());
        assertEquals("2 Blue", NiceSpinnerExample._lastevent);
        assertEquals(2, spinner.getSelectedIndex());
        assertEquals("Blue", spinner.getSelectedItem());
        assertEquals("Blue", spinner.getObject().getText().toString());
    }

    @Test
    public void eventPositionAndItemAgreeWhicheverWayTheSelectionMoves() {
        // Rows before the selected index keep their item index and rows after it are one higher.
        // With 3 selected, row 3 is item 4 Purple; with 4 selected, row 1 is item 1 Green; with 1
        // selected, row 0 is item 0 Red.
        spinner.setSelectedIndex(3);
        tap(3);
        assertEquals("4 Purple", NiceSpinnerExample._lastevent);
        tap(1);
        assertEquals("1 Green", NiceSpinnerExample._lastevent);
        tap(0);
        assertEquals("0 Red", NiceSpinnerExample._lastevent);
        assertEquals("Red", spinner.getSelectedItem());
    }
}
