// Stand-in for the Firebase Realtime Database, which no registry here serves. The database is a
// JSON tree in the file that the system property "database.file" names.
package com.google.firebase.database;

public class FirebaseDatabase {
    public static final String DATA_FILE_PROPERTY = "database.file";

    private static final FirebaseDatabase instance = new FirebaseDatabase();

    /**
     * No FirebaseApp is needed here, unlike the real getInstance.
     */
    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}
