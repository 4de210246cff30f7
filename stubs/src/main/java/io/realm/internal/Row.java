/*
 * Stand-in for Realm's row accessor (the Realm database is not served here): one row of a Table,
 * read and written by column index.
 */
package io.realm.internal;

import java.util.Date;

public class Row {

    private final Table table;
    private final long index;

    Row(Table table, long index) {
        this.table = table;
        this.index = index;
    }

    public Table getTable() {
        return table;
    }

    public long getIndex() {
        return index;
    }

    public String getString(long column) {
        return (String) table.get(index, column);
    }

    public void setString(long column, String value) {
        table.set(index, column, value);
    }

    public Date getDate(long column) {
        return (Date) table.get(index, column);
    }

    public void setDate(long column, Date value) {
        table.set(index, column, value);
    }

    public boolean getBoolean(long column) {
        return Boolean.TRUE.equals(table.get(index, column));
    }

    public void setBoolean(long column, boolean value) {
        table.set(index, column, value);
    }

    public long getLong(long column) {
        Object value = table.get(index, column);
        return value == null ? 0 : (Long) value;
    }

    public void setLong(long column, long value) {
        table.set(index, column, value);
    }
}
