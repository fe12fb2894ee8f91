/*
 * Keeps the ValueEventListener of the cancelled read, so a retry reports to the same callbacks.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.ralratec.videocallingfake.R;

/**
 * "Try Again!" after a cancelled read of the video list: reads it again with the same listener.
 */
public class DatabaseRetryListener implements DialogInterface.OnClickListener {
    public final ValueEventListener listener;

    public DatabaseRetryListener(ValueEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The path comes from the KEY string resource via the dialog's context, so the dialog must
        // be a Dialog for the cast; a single-value read calls the listener once and then detaches.
        FirebaseDatabase.getInstance()
                .getReference(((Dialog) dialog).getContext().getString(R.string.KEY))
                .addListenerForSingleValueEvent(listener);
    }
}
