// Replacement for Firestore's read source; the in-memory store answers every source alike.
package com.google.firebase.firestore;

public enum Source { DEFAULT, SERVER, CACHE }
