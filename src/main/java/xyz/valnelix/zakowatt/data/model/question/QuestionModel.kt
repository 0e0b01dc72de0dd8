/*
 * Maps one Firestore question document to its package through packageId.
 */
package xyz.valnelix.zakowatt.data.model.question

import com.google.firebase.firestore.DocumentId

/**
 * The defaults give Firestore a no-argument constructor; id comes from the document ID.
 */
data class QuestionModel(
    @field:DocumentId var id: String = "",
    var packageId: String = "",
    var question: String = "",
    var questionUrl: String = "",
    var answer: String = "",
    var answerUrl: String = "",
    var level: Int = 0,
    var ordinance: Int = 0
)
