// Stand-in for a Firebase database snapshot; this database holds no values.
package com.google.firebase.database;

public class DataSnapshot {
    DataSnapshot() {
    }

    public Object getValue() {
        return null;
    }
}
