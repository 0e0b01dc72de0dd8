/*
 * Binds a QuestionModel to the eight placeholders of an insert into table_question, where a
 * conflicting row is replaced. QuestionDaoImpl.insertQuestions drives it inside a transaction, and
 * Room calls bind once for each model in the list.
 */
package data.question;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import xyz.valnelix.zakowatt.data.model.question.QuestionModel;

public final class QuestionInsertAdapter extends EntityInsertionAdapter<QuestionModel> {
    public QuestionInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // The column order here fixes the placeholder indexes used in bind, 1 for id through 8 for
        // ordinance.
        return "INSERT OR REPLACE INTO `table_question` (`id`,`packageId`,`question`,`questionUrl`,`answer`,`answerUrl`,`level`,`ordinance`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, QuestionModel value) {
        // The six text fields are each null-checked and bound as SQL NULL when absent.
        if (value.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.getId());
        }
        if (value.getPackageId() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.getPackageId());
        }
        if (value.getQuestion() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.getQuestion());
        }
        if (value.getQuestionUrl() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.getQuestionUrl());
        }
        if (value.getAnswer() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, value.getAnswer());
        }
        if (value.getAnswerUrl() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, value.getAnswerUrl());
        }
        // Level and ordinance are primitive ints widened to long, so they need no null check.
        statement.bindLong(7, value.getLevel());
        statement.bindLong(8, value.getOrdinance());
    }
}
