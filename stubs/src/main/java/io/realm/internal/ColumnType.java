/*
 * Stand-in for Realm's column types (the Realm database is not served here).
 */
package io.realm.internal;

public enum ColumnType {
    BOOLEAN, INTEGER, STRING, DATE
}
