// Stand-in for a Firebase database reference: a read reports, on the main looper, the value at its path in the database's JSON file.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;

public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        try (Reader in = new FileReader(FirebaseDatabase.file())) {
            JsonElement node = JsonParser.parseReader(in);
            for (String key : path.split("/")) node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(key) : null;
            Object value = value(node);
            main.post(() -> listener.onDataChange(new DataSnapshot(value)));
        } catch (IOException | RuntimeException e) {
            main.post(() -> listener.onCancelled(new DatabaseError(e.toString())));
        }
    }

    /** The value as the database hands it out: a whole number as a Long. */
    private static Object value(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (!p.isNumber()) return p.isBoolean() ? (Object) p.getAsBoolean() : p.getAsString();
        return p.getAsDouble() == Math.rint(p.getAsDouble()) ? (Object) p.getAsLong() : (Object) p.getAsDouble();
    }
}
