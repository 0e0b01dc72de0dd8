/*
 * Base class that gives each task the same Firebase instances and document handles, taken from the
 * default instances when the task object is created.
 */
package task

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore

/**
 * Server handles shared by the tasks: the users and questions collections and the settings
 * document, named here once. User documents are keyed by the user's e-mail.
 */
open class BaseTask {
    @JvmField val auth: FirebaseAuth = FirebaseAuth.getInstance()
    @JvmField val firestore: FirebaseFirestore = FirebaseFirestore.getInstance()
    @JvmField val users = firestore.collection("users")
    @JvmField val collection = firestore.collection("questions")
    /**
     * settings is one fixed document in the settings collection, read for the package price.
     */
    @JvmField val settings = firestore.collection("settings").document("settings")
}
