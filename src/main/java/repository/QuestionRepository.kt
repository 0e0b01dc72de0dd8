/*
 * Thin layer that forwards every call to the QuestionDao it is given, adding no caching or
 * mapping; suspend calls stay suspend, and searchQuestions returns the DAO's Flow as it is.
 */
package repository

import data.question.QuestionDao
import xyz.valnelix.zakowatt.data.model.question.PackageModel
import xyz.valnelix.zakowatt.data.model.question.QuestionModel

/** The app's one way to the stored questions, over the Room DAO. */
class QuestionRepository(private val questionDao: QuestionDao) {

    // The solve screens reach the same calls through these names.
    val source get() = this
    /**
     * Both getters return this repository itself, so source.x and dataSource.x make the same
     * calls.
     */
    val dataSource get() = this

    suspend fun insertPackage(packageModel: PackageModel) = questionDao.insertPackage(packageModel)

    suspend fun insertQuestions(questions: List<QuestionModel>) = questionDao.insertQuestions(questions)

    suspend fun getPackage(id: String) = questionDao.getPackageById(id)

    suspend fun getQuestions(packageId: String) = questionDao.getQuestionsByPackage(packageId)

    /**
     * grade is passed on as the DAO's level, so the two names mean one value.
     */
    suspend fun loadQuestions(grade: Int, count: Int) = questionDao.getRandomQuestionsByLevel(grade, count)

    suspend fun loadRandomQuestions(count: Int) = questionDao.getRandomQuestions(count)

    fun searchQuestions(query: String) = questionDao.searchQuestions(query)

    suspend fun countQuestions() = questionDao.countQuestions()

    suspend fun countQuestionsByLevel(level: Int) = questionDao.countQuestionsByLevel(level)
}
