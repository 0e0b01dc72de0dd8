// Stands in for androidx.sqlite.db.SupportSQLiteDatabase, as far as BundleDecoder's kinds 0-2 read it:
// three of the values Room's auto-closing database reads through its delegate (which three is not in
// the code), each named for the kind that reads it.
package sqlite;

public interface SupportDatabase {
    Object kind0Value();

    Object kind1Value();

    Object kind2Value();
}
