package xyz.valnelix.zakowatt.data.local;

import data.question.QuestionDao;

import selvera.s_2;

/**
 * Abstract database; ZakoWattDatabase_Impl supplies questionDao and the schema setup.
 */
public abstract class ZakoWattDatabase extends s_2 {
    public abstract QuestionDao questionDao();
}
