/*
 * Stand-in for Realm's exception (the Realm database is not served here): a stored table does not
 * match its model.
 */
package io.realm.exceptions;

public class RealmMigrationNeededException extends RuntimeException {

    public RealmMigrationNeededException(String path, String detailMessage) {
        super(path + ": " + detailMessage);
    }
}
