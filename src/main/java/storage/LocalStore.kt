/*
 * Deletes the local database named from the persistence key and the database id, and throws
 * FirestoreCall if its file still exists afterwards.
 */
package storage

import android.content.Context
import store.FirestoreCall

/** The local persistence of a Firestore database. */
object LocalStore {
    fun clear(context: Context, databaseId: String, persistenceKey: String) {
        // Example: key k and id d give the name firestore.k.d.
        val name = "firestore.$persistenceKey.$databaseId"
        context.deleteDatabase(name)
        if (context.getDatabasePath(name).exists()) throw FirestoreCall("Failed to clear persistence.")
    }
}
