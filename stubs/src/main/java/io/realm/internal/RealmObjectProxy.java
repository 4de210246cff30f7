/*
 * Stand-in for Realm's marker of the generated model proxies (the Realm database is not served here).
 */
package io.realm.internal;

public interface RealmObjectProxy {
}
