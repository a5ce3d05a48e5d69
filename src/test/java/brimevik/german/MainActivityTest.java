/*
 * Robolectric tests of the start screen: the topic list and its icons, the bundled database copied
 * on launch, the list's margin below toolbar and banner, and the share and rate menu items. menu
 * triggers toolbar items as a tap would and idles the main looper, so dialogs and started
 * activities are in place before the checks.
 */
package brimevik.german;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    @Config(qualifiers = "h4000dp")
    public void startScreenListsTopicsWithIconsCopiesDatabaseAndMovesListBelowBanner() {
        MainActivity main = Screens.start();

        List<View> rows = Screens.rows(main);
        assertEquals(46, rows.size());
        assertEquals("My dictionary", title(rows.get(0)));
        // Row 0 is the personal dictionary; rows 1 to 45 are topics whose titles begin with their
        // position and a dot, so row 11 starts with 11.
        for (int i = 1; i < 46; i++) assertTrue(title(rows.get(i)).startsWith(i + "."));
        assertEquals("45.Car parts", title(rows.get(45)));
        assertEquals(R.drawable.books, icon(rows.get(0)));
        assertEquals(R.drawable.talk, icon(rows.get(1)));
        assertEquals(R.drawable.home, icon(rows.get(11)));
        assertEquals(R.drawable.car, icon(rows.get(45)));

        // Opening german.db read-only under the app's databases directory shows that launch copied
        // it; its Table45 must hold three rows.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(main.getApplicationInfo().dataDir
                + "/databases/german.db", null, SQLiteDatabase.OPEN_READONLY);
        Cursor c = db.rawQuery("SELECT RUS FROM Table45", null);
        assertEquals(3, c.getCount());
        c.close();
        db.close();

        Toolbar toolbar = main.findViewById(R.id.toolbar);
        View banner = main.findViewById(R.id.adView);
        RelativeLayout.LayoutParams lp =
                (RelativeLayout.LayoutParams) main.findViewById(R.id.list).getLayoutParams();
        // Positive heights keep the sum from passing as zero; the list's top margin must equal
        // toolbar plus banner plus 1 pixel, so heights of 56 and 80 give 137, and no BELOW rule
        // may remain.
        assertTrue(toolbar.getHeight() > 0 && banner.getHeight() > 0);
        assertEquals(toolbar.getHeight() + banner.getHeight() + 1, lp.topMargin);
        assertEquals(0, lp.getRule(RelativeLayout.BELOW));
    }

    @Test
    public void shareSendsTheInvitationThroughTheChooser() {
        MainActivity main = Screens.start();
        menu(main, R.id.share);

        // Share must start a chooser wrapping a plain-text send intent whose text carries the
        // package id.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("id=brimevik.german"));
    }

    @Test
    public void rateDialogOpensTheMarketOnOkAndNothingOnCancel() {
        MainActivity main = Screens.start();
        menu(main, R.id.rate);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertNull(shadowOf(main).getNextStartedActivity());

        // The rate item shows its dialog again after a cancel; OK must then start a market view
        // intent for this package.
        menu(main, R.id.rate);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        Intent market = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=brimevik.german", market.getDataString());
    }

    private static void menu(MainActivity main, int item) {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // The item must report itself handled; idling afterwards lets posted work, such as the
        // dialog fragment's commit, finish.
        assertTrue(toolbar.getMenu().performIdentifierAction(item, 0));
        shadowOf(getMainLooper()).idle();
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.textViewTema)).getText().toString();
    }

    private static int icon(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.imageView)).getDrawable()).getCreatedFromResId();
    }
}
