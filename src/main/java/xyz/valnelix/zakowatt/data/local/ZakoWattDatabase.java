/*
 * Room database base class that exposes the question data access object.
 */
package xyz.valnelix.zakowatt.data.local;

import data.question.QuestionDao;

import androidx.room.RoomDatabase;

public abstract class ZakoWattDatabase extends RoomDatabase {
    public abstract QuestionDao questionDao();
}
