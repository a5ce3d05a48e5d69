/*
 * Robolectric tests of the word-list screen a start-list row opens: its rows and buttons, the ad
 * shown on opening, word sounds, the hide, Hebrew and shuffle modes, and DatabaseHelper lookups in
 * the bundled german.db. Screens.open taps a row and feeds the intent it starts into a new
 * Main2Activity, so each test sees the screen as a user would. testMode holds the check shared by
 * the hide and Hebrew boxes with the hidden and shown columns swapped, and texts, which
 * DictionaryTest also uses, collects one column's strings.
 */
package brimevik.german;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.SoundPool;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {

    /**
     * German words of topic row 10 in stored order; the opened table and the shuffle checks are
     * compared with it.
     */
    private static final List<String> HOME = Arrays.asList("Haus", "Tür", "Fenster");

    @Test
    public void topicRowOpensItsTableWithStarAndSoundButtonsAndShowsTheLoadedAd() {
        MainActivity main = Screens.start();
        Main2Activity words = Screens.open(main, 10);

        // One log under Ads means InterstitialAd.show ran once while an ad was loaded, since it
        // logs only in that case.
        assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
        // The tapped row position reaches the screen as the int extra key; -1 here would mean the
        // extra was absent.
        assertEquals(10, words.getIntent().getIntExtra("key", -1));
        assertEquals(HOME, texts(words, R.id.textViewRus));
        assertEquals(Arrays.asList("house", "door", "window"), texts(words, R.id.textViewTrans));
        for (View row : Screens.rows(words)) {
            assertEquals(View.VISIBLE, row.findViewById(R.id.imageButtonPlus).getVisibility());
            assertEquals(View.VISIBLE, row.findViewById(R.id.imageButtonVoice).getVisibility());
            assertNotEquals(View.VISIBLE, row.findViewById(R.id.imageButtonDel).getVisibility());
        }
        assertNotEquals(View.VISIBLE, words.findViewById(R.id.imageButtonDel).getVisibility());
    }

    @Test
    public void soundButtonLoadsTheWordsFileOrNamesTheMissingOne() {
        Main2Activity words = Screens.open(Screens.start(), 10);
        Screens.rows(words).get(0).findViewById(R.id.imageButtonVoice).performClick();
        assertNull(ShadowToast.getLatestToast());
        // No toast and an mSound other than -1 mean the first word's sound file was found and
        // handed to the pool to load.
        assertTrue(words.mSound != -1);

        // The test calls onLoadComplete itself with status 0, as the pool would after loading, and
        // then expects that path to have been played.
        SoundPool pool = words.mSoundPool;
        int sample = pool.load("haus.mp3", 1);
        words.onLoadComplete(pool, sample, 0);
        assertTrue(shadowOf(pool).wasPathPlayed("haus.mp3"));

        // A word with no matching sound file, added straight through DataManager, becomes row 0 of
        // the dictionary screen; its sound button must toast the missing file name and reset
        // mSound to -1.
        DataManager dictionary = new DataManager(words);
        dictionary.open();
        dictionary.addword(new Word("Nichts", "nothing", "nichts"));
        dictionary.close();
        Main2Activity mine = Screens.open(Screens.start(), 0);
        Screens.rows(mine).get(0).findViewById(R.id.imageButtonVoice).performClick();
        assertEquals("error nichts.mp3", ShadowToast.getTextOfLatestToast());
        assertEquals(-1, mine.mSound);
    }

    @Test
    public void hideModeHidesTranslationsUntilARowIsTapped() {
        Main2Activity words = Screens.open(Screens.start(), 10);
        testMode(words, R.id.checkBoxHide, R.id.checkBoxHebrew, R.id.textViewTrans, R.id.textViewRus);
    }

    @Test
    public void hebrewModeHidesGermanWordsUntilARowIsTapped() {
        Main2Activity words = Screens.open(Screens.start(), 10);
        testMode(words, R.id.checkBoxHebrew, R.id.checkBoxHide, R.id.textViewRus, R.id.textViewTrans);
    }

    @Test
    public void shuffleShowsTheSameWordsInAnotherOrderUntilUnchecked() {
        Main2Activity words = Screens.open(Screens.start(), 10);
        View shuffle = words.findViewById(R.id.checkBoxShuffle);
        List<String> shown = HOME;
        // A shuffle may return the stored order by chance, so the loop unchecks and retries up to
        // 30 times until the order differs; each try must still hold exactly the three words.
        for (int i = 0; i < 30 && shown.equals(HOME); i++) {
            shuffle.performClick();
            shown = texts(words, R.id.textViewRus);
            assertEquals(HOME.size(), shown.size());
            assertTrue(shown.containsAll(HOME));
            if (shown.equals(HOME)) shuffle.performClick();
        }
        assertNotEquals(HOME, shown);
        // Unchecking the box must bring back the stored order.
        shuffle.performClick();
        assertEquals(HOME, texts(words, R.id.textViewRus));
    }

    @Test
    public void lookUpFindsBundledWordsCapitalisedFirstAndNothingElseAndClosesItsCursors()
            throws Exception {
        MainActivity main = Screens.start();
        DatabaseHelper helper = new DatabaseHelper(main);
        List<Cursor> cursors = new ArrayList<>();
        // The private field myDataBase is replaced by reflection with a read-only connection whose
        // cursor factory records every cursor, so the test can check that getWord and isWordInDB
        // close each one they open. The path relies on MainActivity having already copied
        // german.db on launch.
        Field myDataBase = DatabaseHelper.class.getDeclaredField("myDataBase");
        myDataBase.setAccessible(true);
        myDataBase.set(helper, SQLiteDatabase.openDatabase(main.getDatabasePath("german.db").getPath(),
                (db, driver, table, query) -> {
                    Cursor c = new SQLiteCursor(driver, table, query);
                    cursors.add(c);
                    return c;
                }, SQLiteDatabase.OPEN_READONLY));
        // Lowercase keys still find entries, so haus gives house and motor gives engine; quatsch
        // is absent and yields null from getWord and false from isWordInDB.
        assertEquals("house", helper.getWord("haus").getTranscr());
        assertEquals("hier", helper.getWord("hier").getRussian());
        assertEquals("engine", helper.getWord("motor").getTranscr());
        assertTrue(helper.isWordInDB("motor"));
        assertNull(helper.getWord("quatsch"));
        assertFalse(helper.isWordInDB("quatsch"));
        // Without this check the loop below would pass vacuously if no cursor went through the
        // factory.
        assertFalse(cursors.isEmpty());
        for (Cursor c : cursors) assertTrue(c.isClosed());
        helper.close();
    }

    /** Checks box, then taps the first row's frame, then unchecks the box again. */
    private static void testMode(Main2Activity words, int box, int otherBox, int hidden, int shown) {
        TextView prompt = words.findViewById(R.id.textView);
        // Checking the box sets the prompt to Tap to translate and hides the other box, so both
        // modes cannot be on at once; every row hides the hidden column and keeps the shown one.
        words.findViewById(box).performClick();
        assertEquals("Tap to translate", prompt.getText().toString());
        assertEquals(View.INVISIBLE, words.findViewById(otherBox).getVisibility());
        List<View> rows = Screens.rows(words);
        for (View row : rows) {
            assertEquals(View.INVISIBLE, row.findViewById(hidden).getVisibility());
            assertEquals(View.VISIBLE, row.findViewById(shown).getVisibility());
        }

        // Tapping the first row's frame reveals only that row's hidden text, while row 1 stays
        // hidden.
        rows.get(0).findViewById(R.id.textViewRama).performClick();
        assertEquals(View.VISIBLE, rows.get(0).findViewById(hidden).getVisibility());
        assertEquals(View.INVISIBLE, rows.get(1).findViewById(hidden).getVisibility());

        // Unchecking restores the prompt Start test:, the other box and every row's hidden column.
        words.findViewById(box).performClick();
        assertEquals("Start test:", prompt.getText().toString());
        assertEquals(View.VISIBLE, words.findViewById(otherBox).getVisibility());
        for (View row : Screens.rows(words)) {
            assertEquals(View.VISIBLE, row.findViewById(hidden).getVisibility());
        }
    }

    /**
     * Returns one column's text per row in screen order; only children the list has laid out are
     * read, so rows scrolled off screen are left out.
     */
    static List<String> texts(Main2Activity words, int view) {
        List<String> texts = new ArrayList<>();
        for (View row : Screens.rows(words)) {
            texts.add(((TextView) row.findViewById(view)).getText().toString());
        }
        return texts;
    }
}
