/*
 * Maps the LikeUkhanData model onto a Realm table named "class_LikeUkhanData" with five columns,
 * keyed and search-indexed by likeId. initTable creates that table when it is absent.
 * validateTable checks an existing table against the same schema and fills the static column
 * indices that every getter and setter reads, so it must run before any accessor is used. Objects
 * enter the Realm from a JSONObject, a streaming JsonReader or a copy of an unmanaged instance,
 * and with update set an existing row found by likeId is reused. equals and hashCode identify a
 * proxy by Realm path, table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.normetra.nepaliukhan.models.local.LikeUkhanData;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnType;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LikeUkhanDataRealmProxy extends LikeUkhanData
    implements RealmObjectProxy {

    /**
     * Column positions shared by all instances and assigned only in validateTable; as static longs
     * they hold 0 until it runs.
     */
    private static long INDEX_ISLIKED;
    private static long INDEX_ISSYNCED;
    private static long INDEX_LIKEID;
    private static long INDEX_UKHANID;
    private static long INDEX_USERUKHANKEY;
    /**
     * Maps each field name to its column index; it stays null until validateTable assigns it.
     */
    private static Map<String, Long> columnIndices;
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("likeId");
        fieldNames.add("ukhanId");
        fieldNames.add("isLiked");
        fieldNames.add("isSynced");
        fieldNames.add("userUkhanKey");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    @Override
    public String getLikeId() {
        // Each accessor calls realm.checkIfValid first and then works on the live row at the
        // column cached by validateTable, so values come from the stored row rather than from Java
        // fields.
        realm.checkIfValid();
        return row.getString(INDEX_LIKEID);
    }

    @Override
    public void setLikeId(String value) {
        realm.checkIfValid();
        row.setString(INDEX_LIKEID, value);
    }

    @Override
    public String getUkhanId() {
        realm.checkIfValid();
        return row.getString(INDEX_UKHANID);
    }

    @Override
    public void setUkhanId(String value) {
        realm.checkIfValid();
        row.setString(INDEX_UKHANID, value);
    }

    @Override
    public boolean isLiked() {
        // The boolean column isLiked backs the model's isLiked/setLiked pair, and isSynced backs
        // isSynced/setSynced in the same way.
        realm.checkIfValid();
        return row.getBoolean(INDEX_ISLIKED);
    }

    @Override
    public void setLiked(boolean value) {
        realm.checkIfValid();
        row.setBoolean(INDEX_ISLIKED, value);
    }

    @Override
    public boolean isSynced() {
        realm.checkIfValid();
        return row.getBoolean(INDEX_ISSYNCED);
    }

    @Override
    public void setSynced(boolean value) {
        realm.checkIfValid();
        row.setBoolean(INDEX_ISSYNCED, value);
    }

    @Override
    public String getUserUkhanKey() {
        realm.checkIfValid();
        return row.getString(INDEX_USERUKHANKEY);
    }

    @Override
    public void setUserUkhanKey(String value) {
        realm.checkIfValid();
        row.setString(INDEX_USERUKHANKEY, value);
    }

    /**
     * Columns are added in the order likeId, ukhanId, isLiked, isSynced, userUkhanKey. The search
     * index on likeId is added before likeId becomes the primary key. An existing table is
     * returned as it is, and only validateTable checks its shape.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_LikeUkhanData")) {
            Table table = transaction.getTable("class_LikeUkhanData");
            table.addColumn(ColumnType.STRING, "likeId");
            table.addColumn(ColumnType.STRING, "ukhanId");
            table.addColumn(ColumnType.BOOLEAN, "isLiked");
            table.addColumn(ColumnType.BOOLEAN, "isSynced");
            table.addColumn(ColumnType.STRING, "userUkhanKey");
            table.addSearchIndex(table.getColumnIndex("likeId"));
            table.setPrimaryKey("likeId");
            return table;
        }
        return transaction.getTable("class_LikeUkhanData");
    }

    /**
     * Throws RealmMigrationNeededException, carrying the Realm path, at the first mismatch. The
     * checks run in this order: table present, exact column count, every field name found, then
     * each field's type, with the primary key and search index checked on likeId.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_LikeUkhanData")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The LikeUkhanData class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_LikeUkhanData");
        // An exact count is required, so a table with a sixth extra column fails here just as one
        // with a missing column does.
        if (table.getColumnCount() != 5) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 5 but was " + table.getColumnCount());
        }
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        // Reads the names and types of columns 0 to 4. This is only sound because the count check
        // above has already confirmed there are exactly five.
        for (long i = 0; i < 5; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The map is replaced before the lookup loop, so if a field is missing it keeps the
        // entries added before the exception.
        columnIndices = new HashMap<String, Long>();
        for (String fieldName : getFieldNames()) {
            long index = table.getColumnIndex(fieldName);
            // getColumnIndex returns -1 for a name the table does not have.
            if (index == -1) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field '" + fieldName + "' not found for type LikeUkhanData");
            }
            columnIndices.put(fieldName, index);
        }
        // The static indices are set before the type checks below, so they are already assigned
        // even if one of those checks throws.
        INDEX_LIKEID = table.getColumnIndex("likeId");
        INDEX_UKHANID = table.getColumnIndex("ukhanId");
        INDEX_ISLIKED = table.getColumnIndex("isLiked");
        INDEX_ISSYNCED = table.getColumnIndex("isSynced");
        INDEX_USERUKHANKEY = table.getColumnIndex("userUkhanKey");

        if (!columnTypes.containsKey("likeId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'likeId'");
        }
        if (columnTypes.get("likeId") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'likeId'");
        }
        // likeId must be both the table's primary key column and search-indexed; either lack
        // raises a migration exception.
        if (table.getPrimaryKey() != table.getColumnIndex("likeId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'likeId'");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("likeId"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'likeId'");
        }
        if (!columnTypes.containsKey("ukhanId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'ukhanId'");
        }
        if (columnTypes.get("ukhanId") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'ukhanId'");
        }
        if (!columnTypes.containsKey("isLiked")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isLiked'");
        }
        if (columnTypes.get("isLiked") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isLiked'");
        }
        if (!columnTypes.containsKey("isSynced")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isSynced'");
        }
        if (columnTypes.get("isSynced") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isSynced'");
        }
        if (!columnTypes.containsKey("userUkhanKey")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'userUkhanKey'");
        }
        if (columnTypes.get("userUkhanKey") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'userUkhanKey'");
        }
    }

    /**
     * The same literal used by initTable and validateTable when they open the table.
     */
    public static String getTableName() {
        return "class_LikeUkhanData";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Returns null if validateTable has not run yet.
     */
    public static Map<String, Long> getColumnIndices() {
        return columnIndices;
    }

    /**
     * With update true and a non-null likeId, the row holding that key is wrapped in a new proxy,
     * and otherwise a new object is created. For example, {"likeId":"a","isLiked":true} with row
     * "a" present sets only that row's isLiked and keeps its other columns.
     */
    public static LikeUkhanData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        LikeUkhanData obj = null;
        if (update) {
            Table table = realm.getTable(LikeUkhanData.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("likeId")) {
                // findFirstString returns -1 when no row has the key, which leaves obj null so a
                // new object is created below.
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("likeId"));
                if (rowIndex != -1) {
                    obj = new LikeUkhanDataRealmProxy();
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            obj = realm.createObject(LikeUkhanData.class);
        }
        // Missing or null values leave the field untouched
        if (!json.isNull("likeId")) {
            obj.setLikeId(json.getString("likeId"));
        }
        if (!json.isNull("ukhanId")) {
            obj.setUkhanId(json.getString("ukhanId"));
        }
        if (!json.isNull("isLiked")) {
            obj.setLiked(json.getBoolean("isLiked"));
        }
        if (!json.isNull("isSynced")) {
            obj.setSynced(json.getBoolean("isSynced"));
        }
        if (!json.isNull("userUkhanKey")) {
            obj.setUserUkhanKey(json.getString("userUkhanKey"));
        }
        return obj;
    }

    /**
     * Always creates a new row, without any primary-key lookup, and then fills it from the stream.
     * Keys may arrive in any order, and unknown keys are skipped.
     */
    public static LikeUkhanData createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        LikeUkhanData obj = realm.createObject(LikeUkhanData.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // When the value is JSON null, the peek check sends it to skipValue, which consumes
            // the null token so the reader stays aligned and the field keeps its default.
            if (name.equals("likeId") && reader.peek() != JsonToken.NULL) {
                obj.setLikeId(reader.nextString());
            } else if (name.equals("ukhanId") && reader.peek() != JsonToken.NULL) {
                obj.setUkhanId(reader.nextString());
            } else if (name.equals("isLiked") && reader.peek() != JsonToken.NULL) {
                obj.setLiked(reader.nextBoolean());
            } else if (name.equals("isSynced") && reader.peek() != JsonToken.NULL) {
                obj.setSynced(reader.nextBoolean());
            } else if (name.equals("userUkhanKey") && reader.peek() != JsonToken.NULL) {
                obj.setUserUkhanKey(reader.nextString());
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * An object already belonging to a Realm with the same path is returned unchanged. With update
     * true, a null likeId throws IllegalArgumentException, a found row is overwritten through
     * update, and an absent key falls through to copy.
     */
    public static LikeUkhanData copyOrUpdate(Realm realm, LikeUkhanData object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        LikeUkhanData realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(LikeUkhanData.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (object.getLikeId() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, object.getLikeId());
            if (rowIndex != -1) {
                realmObject = new LikeUkhanDataRealmProxy();
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The cache records which managed proxy stands for the source object.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // A requested update with no matching row becomes a plain copy. copy still
                // receives the original update flag.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates the row with newObject's likeId as its primary key and registers it in the cache
     * before filling the columns. Null strings are stored as "", so a source ukhanId of null
     * becomes "".
     */
    public static LikeUkhanData copy(Realm realm, LikeUkhanData newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        LikeUkhanData realmObject = realm.createObject(LikeUkhanData.class, newObject.getLikeId());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setLikeId(newObject.getLikeId() != null ? newObject.getLikeId() : "");
        realmObject.setUkhanId(newObject.getUkhanId() != null ? newObject.getUkhanId() : "");
        realmObject.setLiked(newObject.isLiked());
        realmObject.setSynced(newObject.isSynced());
        realmObject.setUserUkhanKey(newObject.getUserUkhanKey() != null ? newObject.getUserUkhanKey() : "");
        return realmObject;
    }

    /**
     * Overwrites every column except likeId, which is the key the row was found by. Null strings
     * become "" as in copy.
     */
    static LikeUkhanData update(Realm realm, LikeUkhanData realmObject, LikeUkhanData newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setUkhanId(newObject.getUkhanId() != null ? newObject.getUkhanId() : "");
        realmObject.setLiked(newObject.isLiked());
        realmObject.setSynced(newObject.isSynced());
        realmObject.setUserUkhanKey(newObject.getUserUkhanKey() != null ? newObject.getUserUkhanKey() : "");
        return realmObject;
    }

    @Override
    public String toString() {
        // isValid gates the output, so a proxy whose row is no longer valid prints "Invalid
        // object" and no column is read.
        if (!isValid()) {
            return "Invalid object";
        }
        // Produces, for example, LikeUkhanData =
        // [{likeId:a},{ukhanId:b},{isLiked:true},{isSynced:false},{userUkhanKey:k}].
        return "LikeUkhanData = [" +
            "{likeId:" + getLikeId() + "}" +
            "," +
            "{ukhanId:" + getUkhanId() + "}" +
            "," +
            "{isLiked:" + isLiked() + "}" +
            "," +
            "{isSynced:" + isSynced() + "}" +
            "," +
            "{userUkhanKey:" + getUserUkhanKey() + "}" +
            "]";
    }

    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LikeUkhanDataRealmProxy aLikeUkhanData = (LikeUkhanDataRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aLikeUkhanData.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aLikeUkhanData.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aLikeUkhanData.row.getIndex()) return false;

        return true;
    }

}
