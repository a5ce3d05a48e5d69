/*
 * Builds the confirmation dialog that guards deleting the whole personal word list, and hands each
 * button back to the hosting Main2Activity, which decides what OK and Cancel actually do.
 */
package brimevik.german;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

/**
 * Asks before the whole personal dictionary is deleted; the buttons call Main2Activity's
 * okClicked or cancelClicked.
 */
public class MyDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast ties this dialog to Main2Activity as its only host; built from any other
        // activity it fails with ClassCastException before anything is shown.
        final Main2Activity activity = (Main2Activity) getActivity();
        return new AlertDialog.Builder(activity)
                .setTitle("Delete all")
                .setMessage("Delete all words from your dictionary?")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    // Runs on the tap, after building has finished, so the activity captured above
                    // as final is the one the dialog was shown from.
                    public void onClick(DialogInterface dialog, int which) {
                        activity.okClicked();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        activity.cancelClicked();
                    }
                })
                .create();
    }
}
