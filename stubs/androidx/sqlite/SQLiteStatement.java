// Stand-in for androidx.sqlite's SQLiteStatement (not on the class path).
package androidx.sqlite;

public interface SQLiteStatement extends AutoCloseable {
    void bindText(int index, String value);

    void bindLong(int index, long value);

    /** Runs to the next row; false when there is none. */
    boolean step();

    long getLong(int index);

    String getText(int index);

    @Override
    void close();
}
