/*
 * Most calls suspend and cover inserts, lookups and counts; only the search returns a Flow, which
 * Room emits again when stored questions change.
 */
package data.question

import kotlinx.coroutines.flow.Flow
import xyz.valnelix.zakowatt.data.model.question.PackageModel
import xyz.valnelix.zakowatt.data.model.question.QuestionModel

/** Room access to the stored packages and questions; QuestionDaoImpl holds the SQL. */
interface QuestionDao {
    suspend fun insertQuestions(questions: List<QuestionModel>)
    suspend fun insertPackage(packageModel: PackageModel)
    suspend fun getRandomQuestions(count: Int): List<QuestionModel>
    suspend fun getQuestionsByPackage(packageId: String): List<QuestionModel>
    fun searchQuestions(query: String): Flow<List<QuestionModel>>
    /**
     * Nullable, so callers must handle a package that is not stored.
     */
    suspend fun getPackageById(id: String): PackageModel?
    suspend fun getRandomQuestionsByLevel(level: Int, count: Int): List<QuestionModel>
    /**
     * Both counts are nullable, so callers must treat null apart from zero.
     */
    suspend fun countQuestions(): Long?
    suspend fun countQuestionsByLevel(level: Int): Long?
}
