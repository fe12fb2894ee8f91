// Stand-in for the Firebase Realtime Database (see FirebaseDatabase.java): a failed read.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }
}
