/*
 * Drives the card example's recycler through the wrapper's add, remove and move methods, then
 * through a drag and a click. Cards are identified by the Bitmap object their image shows, so each
 * check proves which data item a card is bound to.
 */
package examples.recycler;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import wir.mellalix.recycler.Mellalix_RecyclerCardView;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class RecyclerCardViewTest {
    private RecyclerView rv;

    /**
     * Reads the bitmap from the first child ImageView of the card bound to that adapter position;
     * Rows.row gives null for a position that is not laid out, and the cast then throws.
     */
    private Bitmap shown(int position) {
        ImageView image = (ImageView) ((ViewGroup) Rows.row(rv, position)).getChildAt(0);
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    @Test
    public void showsBitmapsAndKeepsCardsAndDataInStepThroughEdits() {
        Robolectric.buildActivity(CardViewExample.class).setup();
        Mellalix_RecyclerCardView cards = CardViewExample._cards;
        rv = (RecyclerView) cards.getObject().getChildAt(0);
        // Gives the posted layout and animation work a second of main-looper time before any card
        // is read.
        Rows.idle(1000);
        Bitmap b0 = shown(0), b1 = shown(1), b2 = shown(2);
        assertNotSame(b0, b1);
        assertEquals(6, cards.getItemCount());
        CanvasWrapper.BitmapWrapper added = new CanvasWrapper.BitmapWrapper();
        added.setObject(b2);
        // Inserting b2 at 0 shifts b0 to position 1 at once, with no idling needed.
        cards.AddItemAt(0, added);
        assertSame(b2, shown(0));
        assertSame(b0, shown(1));
        cards.RemoveItemAt(0);
        Rows.idle(1000);
        assertEquals(6, cards.getItemCount());
        assertSame(b0, shown(0));
        // Moving item 0 to 1 swaps the first two cards, so b1 leads.
        cards.MoveItemTo(0, 1);
        Rows.idle(1000);
        assertSame(b1, shown(0));
        assertSame(b0, shown(1));
        View card = Rows.row(rv, 0);
        // A drag down by one card height swaps them back, and the click on position 1 reports b1
        // as the event.
        Rows.drag(rv, card, 0, card.getHeight());
        assertSame(b0, shown(0));
        assertSame(b1, shown(1));
        Rows.row(rv, 1).performClick();
        assertSame(b1, CardViewExample._lastevent);
    }
}
