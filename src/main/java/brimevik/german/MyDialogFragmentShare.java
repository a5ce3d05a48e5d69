/*
 * Builds the dialog that asks the user to rate the app; it keeps no state and passes the OK and
 * Cancel choices back to MainActivity.
 */
package brimevik.german;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

/**
 * Asks the user to rate the app; the buttons call MainActivity's okClicked or cancelClicked.
 */
public class MyDialogFragmentShare extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Casting getActivity ties the dialog to MainActivity as host; shown from another activity
        // it throws ClassCastException while the dialog is being built.
        final MainActivity activity = (MainActivity) getActivity();
        return new AlertDialog.Builder(activity)
                .setTitle("Rate")
                .setMessage("Do you like the app? Please rate it.")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    // Each button only forwards to the activity; what happens next, such as
                    // opening a store page, is decided there.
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
