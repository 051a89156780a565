// Stand-in for the Firebase Realtime Database's error report (never raised by the in-memory store).
package com.google.firebase.database;

/**
 * Holds only a message, unlike Firebase's DatabaseError, which also carries a code and details.
 */
public final class DatabaseError {
    private final String message;

    public DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
