// Stands in for androidx.sqlite.db.SupportSQLiteDatabase (obfuscated name), as far as BundleDecoder's
// kinds 0-2 read it: three of the values Room's auto-closing database reads through its delegate
// (which three is not in the code).
package j1;

public interface a_2 {
    Object q0();

    Object v();

    Object Y();
}
