/*
 * Stand-in for Realm's RealmQuery (the Realm database is not served here): conditions on a model's
 * columns, joined by AND unless or() stands between two of them.
 */
package io.realm;

import io.realm.internal.Table;

import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmObject> {

    private final Realm realm;
    private final Class<E> clazz;
    private final Table table;
    private Predicate<Object[]> test;
    private boolean orNext;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        this.table = realm.getTable(clazz);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, boolean value) {
        return add(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, int value) {
        return add(fieldName, v -> v != null && (Long) v == value);
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return add(fieldName, v -> v != null && ((String) v).contains(value));
    }

    public RealmQuery<E> or() {
        orNext = true;
        return this;
    }

    public E findFirst() {
        List<Long> rows = table.find(test, -1, true);
        return rows.isEmpty() ? null : realm.get(clazz, rows.get(0));
    }

    public RealmResults<E> findAll() {
        return findAllSorted(-1, true);
    }

    public RealmResults<E> findAllSorted(String fieldName, boolean sortAscending) {
        return findAllSorted(column(fieldName), sortAscending);
    }

    private RealmResults<E> findAllSorted(long column, boolean sortAscending) {
        final Predicate<Object[]> query = test;
        return new RealmResults<E>(realm, clazz, () -> table.find(query, column, sortAscending));
    }

    /**
     * The field's column type is not checked here: a condition on a column of another type matches
     * nothing or fails once the rows are searched, where Realm throws IllegalArgumentException as
     * the condition is added.
     */
    private RealmQuery<E> add(String fieldName, Predicate<Object> valueTest) {
        final int column = (int) column(fieldName);
        Predicate<Object[]> condition = row -> valueTest.test(row[column]);
        test = test == null ? condition : orNext ? test.or(condition) : test.and(condition);
        orNext = false;
        return this;
    }

    private long column(String fieldName) {
        long column = table.getColumnIndex(fieldName);
        if (column < 0) {
            throw new IllegalArgumentException("Field '" + fieldName + "' does not exist.");
        }
        return column;
    }
}
