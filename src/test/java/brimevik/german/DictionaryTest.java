/*
 * Robolectric tests of the personal dictionary: starring words on a topic screen, listing them on
 * the dictionary screen opened from start-list row 0, deleting one word or all of them, and the
 * empty-state text. Each screen is opened anew through Screens by tapping a start-list row, so
 * every change must survive in storage between screens rather than in one activity's memory. Topic
 * row 10 supplies the words, and its first two rows are the ones starred.
 */
package brimevik.german;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DictionaryTest {

    /**
     * The three check boxes that the dictionary screen shows only while it holds words;
     * assertEmpty expects each of them INVISIBLE.
     */
    private static final int[] BOXES = {R.id.checkBoxHide, R.id.checkBoxHebrew, R.id.checkBoxShuffle};

    @Test
    public void starTogglesTheWordAndShowsOnWhenTheTopicOpensAgain() {
        MainActivity main = Screens.start();
        Main2Activity words = Screens.open(main, 10);
        View star = Screens.rows(words).get(0).findViewById(R.id.imageButtonPlus);
        assertEquals(R.drawable.btn_star_off_disabled_holo_dark, image(star));
        star.performClick();
        assertEquals(R.drawable.btn_star_on_disabled_holo_light, image(star));
        star.performClick();
        assertEquals(R.drawable.btn_star_off_disabled_holo_dark, image(star));
        // The third click leaves the first word starred, so reopening the topic must show its star
        // on while the untouched second row stays off, proving the state was stored and not kept
        // in the old row view.
        star.performClick();

        List<View> rows = Screens.rows(Screens.open(main, 10));
        assertEquals(R.drawable.btn_star_on_disabled_holo_light, image(rows.get(0).findViewById(R.id.imageButtonPlus)));
        assertEquals(R.drawable.btn_star_off_disabled_holo_dark, image(rows.get(1).findViewById(R.id.imageButtonPlus)));
    }

    @Test
    public void myDictionaryListsStarredWordsWithDeleteButtonsOrSaysItIsEmpty() {
        MainActivity main = Screens.start();
        assertEmpty(Screens.open(main, 0));

        // On the dictionary screen each row offers delete instead of a star, and the screen-wide
        // delete button and the three boxes are visible.
        Main2Activity mine = starTwoAndOpenDictionary(main);
        assertEquals(Arrays.asList("Haus", "Tür"), Main2ActivityTest.texts(mine, R.id.textViewRus));
        for (View row : Screens.rows(mine)) {
            assertEquals(View.VISIBLE, row.findViewById(R.id.imageButtonDel).getVisibility());
            assertNotEquals(View.VISIBLE, row.findViewById(R.id.imageButtonPlus).getVisibility());
        }
        assertEquals(View.VISIBLE, mine.findViewById(R.id.imageButtonDel).getVisibility());
        for (int box : BOXES) assertEquals(View.VISIBLE, mine.findViewById(box).getVisibility());
    }

    @Test
    public void rowDeleteButtonRemovesOnlyThatWord() {
        MainActivity main = Screens.start();
        Main2Activity mine = starTwoAndOpenDictionary(main);
        Screens.rows(mine).get(0).findViewById(R.id.imageButtonDel).performClick();
        // Only Tür remains, both on the open screen and on a newly opened one, so a row delete is
        // stored at once.
        assertEquals(Collections.singletonList("Tür"), Main2ActivityTest.texts(mine, R.id.textViewRus));
        assertEquals(Collections.singletonList("Tür"),
                Main2ActivityTest.texts(Screens.open(main, 0), R.id.textViewRus));
    }

    @Test
    public void deleteAllAsksFirstAndEmptiesTheDictionaryOnOk() {
        MainActivity main = Screens.start();
        Main2Activity mine = starTwoAndOpenDictionary(main);
        View deleteAll = mine.findViewById(R.id.imageButtonDel);

        deleteAll.performClick();
        // Cancel must leave both starred words in place, checked on a freshly opened dictionary
        // screen.
        dialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, Main2ActivityTest.texts(Screens.open(main, 0), R.id.textViewRus).size());

        deleteAll.performClick();
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        // OK empties the open screen in place, hiding the boxes, the list and the delete-all
        // button, and a new dictionary screen is empty too.
        assertEmpty(mine);
        assertEquals(View.INVISIBLE, mine.findViewById(R.id.list).getVisibility());
        assertEquals(View.INVISIBLE, deleteAll.getVisibility());
        assertEmpty(Screens.open(main, 0));
    }

    /**
     * Stars the first two words of topic row 10, which the dictionary then lists as Haus and Tür,
     * and returns a new dictionary screen from row 0.
     */
    private static Main2Activity starTwoAndOpenDictionary(MainActivity main) {
        List<View> rows = Screens.rows(Screens.open(main, 10));
        rows.get(0).findViewById(R.id.imageButtonPlus).performClick();
        rows.get(1).findViewById(R.id.imageButtonPlus).performClick();
        return Screens.open(main, 0);
    }

    private static void assertEmpty(Main2Activity mine) {
        assertEquals("Your dictionary is empty", ((TextView) mine.findViewById(R.id.textView)).getText().toString());
        for (int box : BOXES) assertEquals(View.INVISIBLE, mine.findViewById(box).getVisibility());
    }

    /**
     * Idling before the click lets the fragment transaction that shows the dialog complete; idling
     * after it lets the posted click handling run before the caller asserts.
     */
    private static void dialogButton(int which) {
        shadowOf(getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Reads back the drawable resource the button's current image was created from, so star states
     * compare by resource id.
     */
    private static int image(View star) {
        return shadowOf(((ImageButton) star).getDrawable()).getCreatedFromResId();
    }
}
