/*
 * Realm's proxy subclass for NepaliVideo: each getter and setter reads or writes its column in the
 * current row instead of a Java field, after checking that the Realm is usable. initTable creates
 * the table with five columns in FIELD_NAMES order when it is missing. validateTable checks an
 * existing table against the same names and types, then stores each column's index for the
 * accessors. It must run before any accessor, since the indices start at zero.
 */
package io.realm;

import com.normetra.nepalivideosapp.models.NepaliVideo;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnType;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

/**
 * Backs each NepaliVideo field with a column of the "class_NepaliVideo" table, like the other
 * model proxies: validateTable sets the column indices that the accessors use.
 */
public class NepaliVideoRealmProxy extends NepaliVideo implements RealmObjectProxy {

    /**
     * Parallel arrays: FIELD_TYPES[i] is the column type of FIELD_NAMES[i], used both to create
     * and to check the table.
     */
    private static final String[] FIELD_NAMES = {"id", "vid", "title", "cat", "isFavorite"};
    private static final ColumnType[] FIELD_TYPES = {ColumnType.INTEGER, ColumnType.STRING, ColumnType.STRING,
            ColumnType.STRING, ColumnType.BOOLEAN};

    /**
     * Shared by every proxy instance and set only in validateTable.
     */
    private static long INDEX_ID;
    private static long INDEX_VID;
    private static long INDEX_TITLE;
    private static long INDEX_CAT;
    private static long INDEX_ISFAVORITE;

    @Override
    public int getId() {
        // checkIfValid throws if the Realm is closed or used from another thread, so every
        // accessor calls it first.
        realm.checkIfValid();
        // The value is stored as a long; the cast keeps only the low 32 bits.
        return (int) row.getLong(INDEX_ID);
    }

    @Override
    public void setId(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_ID, value);
    }

    @Override
    public String getVid() {
        realm.checkIfValid();
        return row.getString(INDEX_VID);
    }

    @Override
    public void setVid(String value) {
        realm.checkIfValid();
        row.setString(INDEX_VID, value);
    }

    @Override
    public String getTitle() {
        realm.checkIfValid();
        return row.getString(INDEX_TITLE);
    }

    @Override
    public void setTitle(String value) {
        realm.checkIfValid();
        row.setString(INDEX_TITLE, value);
    }

    @Override
    public String getCat() {
        realm.checkIfValid();
        return row.getString(INDEX_CAT);
    }

    @Override
    public void setCat(String value) {
        realm.checkIfValid();
        row.setString(INDEX_CAT, value);
    }

    @Override
    public boolean isFavorite() {
        realm.checkIfValid();
        return row.getBoolean(INDEX_ISFAVORITE);
    }

    @Override
    public void setIsFavorite(boolean value) {
        realm.checkIfValid();
        row.setBoolean(INDEX_ISFAVORITE, value);
    }

    /**
     * An existing table is returned as it is, without checking its columns; validateTable does
     * that.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_NepaliVideo")) {
            Table table = transaction.getTable("class_NepaliVideo");
            for (int i = 0; i < FIELD_NAMES.length; i++) {
                table.addColumn(FIELD_TYPES[i], FIELD_NAMES[i]);
            }
            return table;
        }
        return transaction.getTable("class_NepaliVideo");
    }

    public static void validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_NepaliVideo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The NepaliVideo class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_NepaliVideo");
        // An extra column fails here too, so the table must have exactly the five fields.
        if (table.getColumnCount() != FIELD_NAMES.length) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 5 but was " + table.getColumnCount());
        }
        for (int i = 0; i < FIELD_NAMES.length; i++) {
            long index = table.getColumnIndex(FIELD_NAMES[i]);
            // -1 means no column has that name.
            if (index == -1) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field '" + FIELD_NAMES[i] + "' not found for type NepaliVideo");
            } else if (table.getColumnType(index) != FIELD_TYPES[i]) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type for field '" + FIELD_NAMES[i] + "'");
            }
        }
        // Looked up by name after the checks, because the column order in the file need not match
        // FIELD_NAMES.
        INDEX_ID = table.getColumnIndex("id");
        INDEX_VID = table.getColumnIndex("vid");
        INDEX_TITLE = table.getColumnIndex("title");
        INDEX_CAT = table.getColumnIndex("cat");
        INDEX_ISFAVORITE = table.getColumnIndex("isFavorite");
    }

    /**
     * The same name that initTable and validateTable use.
     */
    public static String getTableName() {
        return "class_NepaliVideo";
    }
}
