/*
 * Stand-in for Realm's Table (the Realm database is not served here): typed columns and rows of
 * values, kept in memory and saved with the rest of its Realm file.
 */
package io.realm.internal;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

public class Table implements Serializable {

    private final String name;
    private final List<String> columnNames = new ArrayList<String>();
    private final List<ColumnType> columnTypes = new ArrayList<ColumnType>();
    private final List<Object[]> rows = new ArrayList<Object[]>();
    private final Set<Long> searchIndexes = new HashSet<Long>();
    private long primaryKey = -2;

    Table(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public synchronized long addColumn(ColumnType type, String columnName) {
        columnNames.add(columnName);
        columnTypes.add(type);
        for (int i = 0; i < rows.size(); i++) {
            rows.set(i, java.util.Arrays.copyOf(rows.get(i), columnNames.size()));
        }
        return columnNames.size() - 1;
    }

    public synchronized long getColumnCount() {
        return columnNames.size();
    }

    public synchronized String getColumnName(long column) {
        return columnNames.get((int) column);
    }

    public synchronized ColumnType getColumnType(long column) {
        return columnTypes.get((int) column);
    }

    public synchronized long getColumnIndex(String columnName) {
        return columnNames.indexOf(columnName);
    }

    /**
     * The index is only recorded, so searches still scan every row; Realm builds a real index,
     * though the results found are the same.
     */
    public synchronized void addSearchIndex(long column) {
        searchIndexes.add(column);
    }

    public synchronized boolean hasSearchIndex(long column) {
        return searchIndexes.contains(column);
    }

    /**
     * Only the column is recorded: its values are never checked for duplicates, so here a second
     * row may carry the same key, while Realm rejects a repeated primary key.
     */
    public synchronized void setPrimaryKey(String columnName) {
        primaryKey = getColumnIndex(columnName);
    }

    public synchronized long getPrimaryKey() {
        return primaryKey;
    }

    public synchronized long findFirstString(long column, String value) {
        List<Long> found = find(row -> value.equals(row[(int) column]), -1, true);
        return found.isEmpty() ? -1 : found.get(0);
    }

    public Row getUncheckedRow(long index) {
        return new Row(this, index);
    }

    public synchronized long addEmptyRow() {
        rows.add(new Object[columnNames.size()]);
        return rows.size() - 1;
    }

    /**
     * The indexes of the rows that pass the test, in row order or sorted by one column (nulls first).
     */
    public synchronized List<Long> find(Predicate<Object[]> test, long sortColumn, boolean ascending) {
        List<Long> found = new ArrayList<Long>();
        for (int i = 0; i < rows.size(); i++) {
            if (test == null || test.test(rows.get(i))) {
                found.add((long) i);
            }
        }
        if (sortColumn >= 0) {
            Comparator<Long> order = Comparator.comparing(i -> (Comparable) rows.get(i.intValue())[(int) sortColumn],
                    Comparator.nullsFirst(Comparator.naturalOrder()));
            found.sort(ascending ? order : order.reversed());
        }
        return found;
    }

    synchronized Object get(long row, long column) {
        return rows.get((int) row)[(int) column];
    }

    synchronized void set(long row, long column, Object value) {
        rows.get((int) row)[(int) column] = value;
    }
}
