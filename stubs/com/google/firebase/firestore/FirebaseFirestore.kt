// Stands in for Firebase's Firestore instance: its context, database id and persistence key.
package com.google.firebase.firestore

import android.content.Context

class FirebaseFirestore(@JvmField val b: Context, @JvmField val c: String, @JvmField val d: String)
