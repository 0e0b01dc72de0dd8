/*
 * Implements the question DAO on a Room database. Writes go through insertion adapters inside a
 * transaction. Reads acquire a pooled RoomSQLiteQuery, bind its arguments, run it on a cursor and
 * map each row to a QuestionModel or PackageModel. Suspending methods pass a Callable and the
 * caller's Continuation to CoroutinesRoom.execute, which runs the work and resumes the coroutine
 * with the result. searchQuestions instead returns a Flow that reruns its query whenever
 * table_question changes. Package timestamps are stored as epoch milliseconds and rebuilt as Date
 * on read. Every Callable shares the one database field and the adapters built in the constructor.
 */
package data.question;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;

import xyz.valnelix.zakowatt.data.model.question.PackageModel;
import xyz.valnelix.zakowatt.data.model.question.QuestionModel;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class QuestionDaoImpl implements QuestionDao {
    /**
     * Shared by every transaction and query below; each Callable reaches it through the enclosing
     * instance.
     */
    private final RoomDatabase database;
    /**
     * Writes PackageModel rows; it is an anonymous subclass so its bind method can reach the
     * converter field of this instance.
     */
    private final EntityInsertionAdapter<PackageModel> packageInsertAdapter;
    private final QuestionInsertAdapter questionInsertAdapter;
    /**
     * Checked for null before a timestamp is written or read; the millisecond conversion itself is
     * done inline with getTime and new Date.
     */
    private final DateConverter converter;

    public QuestionDaoImpl(RoomDatabase database) {
        this.converter = new DateConverter();
        this.database = database;
        this.packageInsertAdapter = new EntityInsertionAdapter<PackageModel>(database) {
            @Override
            public String createQuery() {
                // A row that conflicts on a unique key replaces the stored row instead of failing
                // the insert.
                return "INSERT OR REPLACE INTO `table_package` (`id`,`name`,`description`,`ordinance`,`timestamp`) VALUES (?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, PackageModel value) {
                // Each nullable text column is checked first and bound as SQL NULL when absent, so
                // a missing id, name or description is stored as NULL.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getName());
                }
                if (value.getDescription() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getDescription());
                }
                // Ordinance is a primitive int widened to long, so it needs no null check.
                statement.bindLong(4, value.getOrdinance());
                final Date timestamp = value.getTimestamp();
                Objects.requireNonNull(QuestionDaoImpl.this.converter);
                // Throws when the package has no timestamp, so such a package is never stored with
                // a NULL timestamp.
                Intrinsics.checkNotNullParameter(timestamp, "date");
                // Stored as milliseconds since the epoch; for example new Date(1500) is written as
                // 1500.
                statement.bindLong(5, timestamp.getTime());
            }
        };
        this.questionInsertAdapter = new QuestionInsertAdapter(database);
    }

    @Override
    public Object insertQuestions(final List<QuestionModel> questions, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Room throws here if the call is made from inside a suspending transaction,
                // before a blocking transaction is started.
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    questionInsertAdapter.insert(questions);
                    // Reached only after every insert succeeded; if an insert throws, this is
                    // skipped and the transaction rolls back.
                    database.getOpenHelper().getWritableDatabase().setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Runs on both success and failure so the transaction is always closed; it
                    // commits only when marked successful above.
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertPackage(final PackageModel packageModel, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    packageInsertAdapter.insert(packageModel);
                    database.getOpenHelper().getWritableDatabase().setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getRandomQuestions(final int count, Continuation<? super List<QuestionModel>> continuation) {
        // The second argument is the number of placeholders and must match the single ? in the
        // SQL.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM table_question ORDER BY RANDOM() LIMIT ?", 1);
        query.bindLong(1, count);
        // The false flag means no transaction is opened. The CancellationSignal lets cancelling
        // the coroutine interrupt the running query.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<List<QuestionModel>>() {
            @Override
            public List<QuestionModel> call() {
                Cursor cursor = QuestionDaoImpl.this.database.query(query);
                try {
                    // Looking up columns by name means a missing column throws right away instead
                    // of mapping the wrong data.
                    int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int cursorIndexOfPackageId = CursorUtil.getColumnIndexOrThrow(cursor, "packageId");
                    int cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(cursor, "question");
                    int cursorIndexOfQuestionUrl = CursorUtil.getColumnIndexOrThrow(cursor, "questionUrl");
                    int cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(cursor, "answer");
                    int cursorIndexOfAnswerUrl = CursorUtil.getColumnIndexOrThrow(cursor, "answerUrl");
                    int cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(cursor, "level");
                    int cursorIndexOfOrdinance = CursorUtil.getColumnIndexOrThrow(cursor, "ordinance");
                    // Presized to the cursor's row count, so the list never needs to grow while
                    // rows are added.
                    List<QuestionModel> result = new ArrayList<QuestionModel>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Text columns map SQL NULL to null; level and ordinance are read as int
                        // without a null check.
                        result.add(new QuestionModel(cursor.isNull(cursorIndexOfId) ? null : cursor.getString(cursorIndexOfId), cursor.isNull(cursorIndexOfPackageId) ? null : cursor.getString(cursorIndexOfPackageId), cursor.isNull(cursorIndexOfQuestion) ? null : cursor.getString(cursorIndexOfQuestion), cursor.isNull(cursorIndexOfQuestionUrl) ? null : cursor.getString(cursorIndexOfQuestionUrl), cursor.isNull(cursorIndexOfAnswer) ? null : cursor.getString(cursorIndexOfAnswer), cursor.isNull(cursorIndexOfAnswerUrl) ? null : cursor.getString(cursorIndexOfAnswerUrl), cursor.getInt(cursorIndexOfLevel), cursor.getInt(cursorIndexOfOrdinance)));
                    }
                    return result;
                } finally {
                    // Both the cursor and the pooled query are released in finally, so the query
                    // returns to the pool even when mapping throws. Each call therefore acquires a
                    // fresh query.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getQuestionsByPackage(final String packageId, Continuation<? super List<QuestionModel>> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM table_question WHERE packageId = ? ORDER BY ordinance ASC", 1);
        if (packageId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, packageId);
        }
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<List<QuestionModel>>() {
            @Override
            public List<QuestionModel> call() {
                Cursor cursor = QuestionDaoImpl.this.database.query(query);
                try {
                    int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int cursorIndexOfPackageId = CursorUtil.getColumnIndexOrThrow(cursor, "packageId");
                    int cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(cursor, "question");
                    int cursorIndexOfQuestionUrl = CursorUtil.getColumnIndexOrThrow(cursor, "questionUrl");
                    int cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(cursor, "answer");
                    int cursorIndexOfAnswerUrl = CursorUtil.getColumnIndexOrThrow(cursor, "answerUrl");
                    int cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(cursor, "level");
                    int cursorIndexOfOrdinance = CursorUtil.getColumnIndexOrThrow(cursor, "ordinance");
                    List<QuestionModel> result = new ArrayList<QuestionModel>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(new QuestionModel(cursor.isNull(cursorIndexOfId) ? null : cursor.getString(cursorIndexOfId), cursor.isNull(cursorIndexOfPackageId) ? null : cursor.getString(cursorIndexOfPackageId), cursor.isNull(cursorIndexOfQuestion) ? null : cursor.getString(cursorIndexOfQuestion), cursor.isNull(cursorIndexOfQuestionUrl) ? null : cursor.getString(cursorIndexOfQuestionUrl), cursor.isNull(cursorIndexOfAnswer) ? null : cursor.getString(cursorIndexOfAnswer), cursor.isNull(cursorIndexOfAnswerUrl) ? null : cursor.getString(cursorIndexOfAnswerUrl), cursor.getInt(cursorIndexOfLevel), cursor.getInt(cursorIndexOfOrdinance)));
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Flow<List<QuestionModel>> searchQuestions(String term) {
        // Both placeholders take the same term, wrapped in % on each side. For example, the term
        // cat becomes %cat% and matches "scatter" in either the question or the answer. At most
        // 100 rows are returned.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM table_question WHERE question LIKE '%' || ? || '%' OR answer LIKE '%' || ? || '%' LIMIT 100", 2);
        query.bindString(1, term);
        query.bindString(2, term);
        // Listing table_question makes the Flow run the Callable again after each change to that
        // table. The same bound query serves every run.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"table_question"}, new Callable<List<QuestionModel>>() {
            @Override
            public List<QuestionModel> call() {
                Cursor cursor = database.query(query);
                try {
                    int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int cursorIndexOfPackageId = CursorUtil.getColumnIndexOrThrow(cursor, "packageId");
                    int cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(cursor, "question");
                    int cursorIndexOfQuestionUrl = CursorUtil.getColumnIndexOrThrow(cursor, "questionUrl");
                    int cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(cursor, "answer");
                    int cursorIndexOfAnswerUrl = CursorUtil.getColumnIndexOrThrow(cursor, "answerUrl");
                    int cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(cursor, "level");
                    int cursorIndexOfOrdinance = CursorUtil.getColumnIndexOrThrow(cursor, "ordinance");
                    List<QuestionModel> result = new ArrayList<QuestionModel>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(new QuestionModel(cursor.isNull(cursorIndexOfId) ? null : cursor.getString(cursorIndexOfId), cursor.isNull(cursorIndexOfPackageId) ? null : cursor.getString(cursorIndexOfPackageId), cursor.isNull(cursorIndexOfQuestion) ? null : cursor.getString(cursorIndexOfQuestion), cursor.isNull(cursorIndexOfQuestionUrl) ? null : cursor.getString(cursorIndexOfQuestionUrl), cursor.isNull(cursorIndexOfAnswer) ? null : cursor.getString(cursorIndexOfAnswer), cursor.isNull(cursorIndexOfAnswerUrl) ? null : cursor.getString(cursorIndexOfAnswerUrl), cursor.getInt(cursorIndexOfLevel), cursor.getInt(cursorIndexOfOrdinance)));
                    }
                    return result;
                } finally {
                    // Only the cursor is closed per emission; the query must stay usable for later
                    // reruns.
                    cursor.close();
                }
            }

            // The query is reused on every emission and released only when the callable is collected.
            public void finalize() {
                query.release();
            }
        });
    }

    @Override
    public Object getPackageById(final String id, Continuation<? super PackageModel> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM table_package WHERE id = ? LIMIT 1", 1);
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<PackageModel>() {
            @Override
            public PackageModel call() {
                Cursor cursor = QuestionDaoImpl.this.database.query(query);
                PackageModel result = null;
                try {
                    int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int cursorIndexOfOrdinance = CursorUtil.getColumnIndexOrThrow(cursor, "ordinance");
                    int cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                    // Only the first row is read, matching the LIMIT 1 in the SQL; an empty cursor
                    // leaves result null.
                    if (cursor.moveToFirst()) {
                        // Built through setters rather than a constructor, field by field in
                        // column order.
                        PackageModel item = new PackageModel();
                        item.setId(cursor.isNull(cursorIndexOfId) ? null : cursor.getString(cursorIndexOfId));
                        item.setName(cursor.isNull(cursorIndexOfName) ? null : cursor.getString(cursorIndexOfName));
                        item.setDescription(cursor.isNull(cursorIndexOfDescription) ? null : cursor.getString(cursorIndexOfDescription));
                        item.setOrdinance(cursor.getInt(cursorIndexOfOrdinance));
                        long timestamp = cursor.getLong(cursorIndexOfTimestamp);
                        Objects.requireNonNull(QuestionDaoImpl.this.converter);
                        // Rebuilds the Date from the stored milliseconds, reversing the getTime
                        // conversion made on insert.
                        item.setTimestamp(new Date(timestamp));
                        result = item;
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getRandomQuestionsByLevel(final int level, final int count, Continuation<? super List<QuestionModel>> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM table_question WHERE level = ? ORDER BY RANDOM() LIMIT ?", 2);
        query.bindLong(1, level);
        query.bindLong(2, count);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<List<QuestionModel>>() {
            @Override
            public List<QuestionModel> call() {
                Cursor cursor = QuestionDaoImpl.this.database.query(query);
                try {
                    int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int cursorIndexOfPackageId = CursorUtil.getColumnIndexOrThrow(cursor, "packageId");
                    int cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(cursor, "question");
                    int cursorIndexOfQuestionUrl = CursorUtil.getColumnIndexOrThrow(cursor, "questionUrl");
                    int cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(cursor, "answer");
                    int cursorIndexOfAnswerUrl = CursorUtil.getColumnIndexOrThrow(cursor, "answerUrl");
                    int cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(cursor, "level");
                    int cursorIndexOfOrdinance = CursorUtil.getColumnIndexOrThrow(cursor, "ordinance");
                    List<QuestionModel> result = new ArrayList<QuestionModel>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(new QuestionModel(cursor.isNull(cursorIndexOfId) ? null : cursor.getString(cursorIndexOfId), cursor.isNull(cursorIndexOfPackageId) ? null : cursor.getString(cursorIndexOfPackageId), cursor.isNull(cursorIndexOfQuestion) ? null : cursor.getString(cursorIndexOfQuestion), cursor.isNull(cursorIndexOfQuestionUrl) ? null : cursor.getString(cursorIndexOfQuestionUrl), cursor.isNull(cursorIndexOfAnswer) ? null : cursor.getString(cursorIndexOfAnswer), cursor.isNull(cursorIndexOfAnswerUrl) ? null : cursor.getString(cursorIndexOfAnswerUrl), cursor.getInt(cursorIndexOfLevel), cursor.getInt(cursorIndexOfOrdinance)));
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object countQuestions(Continuation<? super Long> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM table_question", 0);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<Long>() {
            @Override
            public Long call() {
                Cursor cursor = QuestionDaoImpl.this.database.query(query);
                Long count = null;
                try {
                    if (cursor.moveToFirst()) {
                        count = (cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0)));
                    }
                    return count;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object countQuestionsByLevel(final int level, Continuation<? super Long> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM table_question WHERE level = ?", 1);
        query.bindLong(1, level);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<Long>() {
            @Override
            public Long call() {
                Cursor cursor = QuestionDaoImpl.this.database.query(query);
                Long count = null;
                try {
                    if (cursor.moveToFirst()) {
                        count = (cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0)));
                    }
                    return count;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }
}
