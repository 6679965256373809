/* Small working replacement of the Firebase Realtime Database (not served here): an error carrying a message. */
package com.google.firebase.database;

public class DatabaseError {

    private final String message;

    public DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
