// Stand-in for the Firebase Realtime Database (see FirebaseDatabase.java).
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;

public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    /** Reads the node at this path once and reports it on the main thread. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        String file = System.getProperty(FirebaseDatabase.DATA_FILE_PROPERTY);
        try (Reader reader = new FileReader(file == null ? "" : file)) {
            JsonElement node = JsonParser.parseReader(reader);
            for (String child : path.split("/")) {
                if (!child.isEmpty()) {
                    node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(child) : null;
                }
            }
            DataSnapshot snapshot = new DataSnapshot(node);
            mainThread.post(() -> listener.onDataChange(snapshot));
        } catch (IOException | RuntimeException failure) {
            // Any read or parse failure cancels here, while the real database cancels when the
            // server refuses a read, such as on denied permission.
            DatabaseError error = new DatabaseError(file + ": " + failure);
            mainThread.post(() -> listener.onCancelled(error));
        }
    }
}
