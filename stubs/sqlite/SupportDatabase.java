// Stands in for androidx.sqlite.db.SupportSQLiteDatabase, as far as BundleDecoder's kinds 0-2 read it:
// three of the values Room's auto-closing database reads through its delegate (which three is not in
// the code).
package sqlite;

public interface SupportDatabase {
    Object q0();

    Object v();

    Object Y();
}
