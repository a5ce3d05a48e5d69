package brimevik.german;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Drives the app's screens as a person does: launch, tap a topic row, read the rows shown. */
class Screens {

    static MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return main;
    }

    /** Taps the frame of topic row on the start screen and opens the screen that it starts. */
    static Main2Activity open(MainActivity main, int row) {
        RecyclerView list = main.findViewById(R.id.list);
        list.scrollToPosition(row);
        shadowOf(getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.textViewRamka).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        Main2Activity words = Robolectric.buildActivity(Main2Activity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return words;
    }

    /** The rows that the list shows, once it has laid them out. */
    static List<View> rows(Activity activity) {
        shadowOf(getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.list);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }
}
