// Stand-in for the Firebase Realtime Database: its values come from a JSON file, stubs/data/firebase.json unless the
// system property firebase.database names another.
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    static String file() {
        return System.getProperty("firebase.database", "stubs/data/firebase.json");
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}
