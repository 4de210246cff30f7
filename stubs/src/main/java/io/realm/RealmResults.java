/*
 * Stand-in for Realm's RealmResults (the Realm database is not served here): the rows of a query,
 * live: after each commit they are looked up again.
 */
package io.realm;

import java.util.AbstractList;
import java.util.List;
import java.util.function.Supplier;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    final Realm realm;
    private final Class<E> clazz;
    private final Supplier<List<Long>> query;
    private List<Long> rows;
    private long version = -1;

    RealmResults(Realm realm, Class<E> clazz, Supplier<List<Long>> query) {
        this.realm = realm;
        this.clazz = clazz;
        this.query = query;
    }

    private synchronized List<Long> rows() {
        if (version != realm.version()) {
            version = realm.version();
            rows = query.get();
        }
        return rows;
    }

    @Override
    public E get(int location) {
        return realm.get(clazz, rows().get(location));
    }

    @Override
    public int size() {
        return rows().size();
    }
}
