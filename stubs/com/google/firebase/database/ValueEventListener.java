/* Small working replacement of the Firebase Realtime Database (not served here): callback for a read. */
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
