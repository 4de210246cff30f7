/*
 * Stand-in for Realm's RealmObject (the Realm database is not served here): a model's proxy is bound
 * to a row of its Realm.
 */
package io.realm;

import io.realm.internal.Row;

public abstract class RealmObject {

    protected Row row;
    protected Realm realm;

    public boolean isValid() {
        return row != null && realm != null;
    }
}
