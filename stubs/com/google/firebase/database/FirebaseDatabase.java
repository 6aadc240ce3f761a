// Stand-in for Firebase's FirebaseDatabase, which no registry here serves: the app only declares a field of it.
package com.google.firebase.database;

public class FirebaseDatabase {
}
