/*
 * Maps the UkhanData model onto the Realm table "class_UkhanData", one column per field, with
 * ukhanId as the indexed primary key. Each accessor checks the Realm with checkIfValid and then
 * reads or writes one column of the backing row, using a column index held in a static INDEX_
 * field. initTable builds the table when it is absent, and validateTable checks an existing table
 * and fills the column-index fields; validateTable must run before any accessor is used. JSON
 * objects and JSON streams become rows through the setters, and copyOrUpdate copies a detached
 * object in, either reusing the row with the same ukhanId or creating a new one.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.normetra.nepaliukhan.models.local.UkhanData;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnType;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UkhanDataRealmProxy extends UkhanData implements RealmObjectProxy {

    /**
     * Field names in the same order as the columns added by initTable; validateTable looks up each
     * name here, and the list is unmodifiable so callers of getFieldNames cannot change it.
     */
    private static final List<String> FIELD_NAMES;

    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("ukhanId");
        fieldNames.add("ukhanNepali");
        fieldNames.add("ukhanEnglish");
        fieldNames.add("createdAt");
        fieldNames.add("updatedAt");
        fieldNames.add("isFavorite");
        fieldNames.add("commentCount");
        fieldNames.add("likeCount");
        fieldNames.add("isEnabled");
        fieldNames.add("lastCommentSync");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Stays null until validateTable runs, and each validateTable call replaces it with a new map
     * from field name to column index; getColumnIndices hands out this map directly.
     */
    private static Map<String,Long> columnIndices;

    /**
     * Column indices used by every accessor; they are static longs that start at zero and get
     * their real values only at the end of a successful validateTable.
     */
    private static long INDEX_UKHANID;
    private static long INDEX_UKHANNEPALI;
    private static long INDEX_UKHANENGLISH;
    private static long INDEX_CREATEDAT;
    private static long INDEX_UPDATEDAT;
    private static long INDEX_ISFAVORITE;
    private static long INDEX_COMMENTCOUNT;
    private static long INDEX_LIKECOUNT;
    private static long INDEX_ISENABLED;
    private static long INDEX_LASTCOMMENTSYNC;


    /**
     * Every accessor calls realm.checkIfValid before it touches the row, then reads or writes the
     * column whose index validateTable stored.
     */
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
    public String getUkhanNepali() {
        realm.checkIfValid();
        return row.getString(INDEX_UKHANNEPALI);
    }

    @Override
    public void setUkhanNepali(String value) {
        realm.checkIfValid();
        row.setString(INDEX_UKHANNEPALI, value);
    }

    @Override
    public String getUkhanEnglish() {
        realm.checkIfValid();
        return row.getString(INDEX_UKHANENGLISH);
    }

    @Override
    public void setUkhanEnglish(String value) {
        realm.checkIfValid();
        row.setString(INDEX_UKHANENGLISH, value);
    }

    @Override
    public Date getCreatedAt() {
        realm.checkIfValid();
        return row.getDate(INDEX_CREATEDAT);
    }

    @Override
    public void setCreatedAt(Date value) {
        realm.checkIfValid();
        row.setDate(INDEX_CREATEDAT, value);
    }

    @Override
    public Date getUpdatedAt() {
        realm.checkIfValid();
        return row.getDate(INDEX_UPDATEDAT);
    }

    @Override
    public void setUpdatedAt(Date value) {
        realm.checkIfValid();
        row.setDate(INDEX_UPDATEDAT, value);
    }

    /**
     * The Java property is exposed as isFavorite/setFavorite, but the column is named
     * "isFavorite", as listed in FIELD_NAMES.
     */
    @Override
    public boolean isFavorite() {
        realm.checkIfValid();
        return row.getBoolean(INDEX_ISFAVORITE);
    }

    @Override
    public void setFavorite(boolean value) {
        realm.checkIfValid();
        row.setBoolean(INDEX_ISFAVORITE, value);
    }

    /**
     * commentCount is kept in an INTEGER column, which is read as a long and narrowed to int.
     */
    @Override
    public int getCommentCount() {
        realm.checkIfValid();
        // The narrowing keeps only the low 32 bits, so a stored value of 2147483648 comes back as
        // -2147483648.
        return (int) row.getLong(INDEX_COMMENTCOUNT);
    }

    @Override
    public void setCommentCount(int value) {
        realm.checkIfValid();
        // Widening the int to long here loses nothing, so any int written reads back unchanged.
        row.setLong(INDEX_COMMENTCOUNT, value);
    }

    /**
     * likeCount is stored and narrowed the same way as commentCount.
     */
    @Override
    public int getLikeCount() {
        realm.checkIfValid();
        return (int) row.getLong(INDEX_LIKECOUNT);
    }

    @Override
    public void setLikeCount(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_LIKECOUNT, value);
    }

    @Override
    public boolean isEnabled() {
        realm.checkIfValid();
        return row.getBoolean(INDEX_ISENABLED);
    }

    @Override
    public void setEnabled(boolean value) {
        realm.checkIfValid();
        row.setBoolean(INDEX_ISENABLED, value);
    }

    /**
     * Unlike the two counters, lastCommentSync uses the full long range of its INTEGER column with
     * no narrowing.
     */
    @Override
    public long getLastCommentSync() {
        realm.checkIfValid();
        return row.getLong(INDEX_LASTCOMMENTSYNC);
    }

    @Override
    public void setLastCommentSync(long value) {
        realm.checkIfValid();
        row.setLong(INDEX_LASTCOMMENTSYNC, value);
    }

    /**
     * Creates the table and its ten columns only when the table does not yet exist, and otherwise
     * returns the existing table without looking at its columns, which is left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if(!transaction.hasTable("class_UkhanData")) {
            Table table = transaction.getTable("class_UkhanData");
            // On a new table the order of these addColumn calls gives indices 0 to 9 in
            // FIELD_NAMES order.
            table.addColumn(ColumnType.STRING, "ukhanId");
            table.addColumn(ColumnType.STRING, "ukhanNepali");
            table.addColumn(ColumnType.STRING, "ukhanEnglish");
            table.addColumn(ColumnType.DATE, "createdAt");
            table.addColumn(ColumnType.DATE, "updatedAt");
            table.addColumn(ColumnType.BOOLEAN, "isFavorite");
            table.addColumn(ColumnType.INTEGER, "commentCount");
            table.addColumn(ColumnType.INTEGER, "likeCount");
            table.addColumn(ColumnType.BOOLEAN, "isEnabled");
            table.addColumn(ColumnType.INTEGER, "lastCommentSync");
            // The search index and the primary key both go on ukhanId, and validateTable rejects a
            // table that lacks either of them.
            table.addSearchIndex(table.getColumnIndex("ukhanId"));
            table.setPrimaryKey("ukhanId");
            return table;
        }
        return transaction.getTable("class_UkhanData");
    }

    /**
     * Throws RealmMigrationNeededException when the stored table differs from this model: the
     * table is missing, the column count is not exactly ten, a field name is absent, a column type
     * differs, or ukhanId is not both the primary key and indexed.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_UkhanData")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The UkhanData class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_UkhanData");
        // The count has to be exactly 10, so a table with an extra column fails here as well as
        // one with a missing column.
        if (table.getColumnCount() != 10) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 10 but was " + table.getColumnCount());
        }
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        // After the count check the columns are at positions 0 to 9, so this loop reads each name
        // and type once.
        for (long i = 0; i < 10; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        columnIndices = new HashMap<String, Long>();
        for(String fieldName : getFieldNames()) {
            long index = table.getColumnIndex(fieldName);
            // getColumnIndex gives -1 for a name the table does not have, and that case is turned
            // into a migration exception for the named field.
            if (index == -1) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field '" + fieldName + "' not found for type UkhanData");
            }
            columnIndices.put(fieldName, index);
        }

        // These assignments come only after every field name has been found, so validation that
        // fails earlier leaves the previous INDEX_ values in place.
        UkhanDataRealmProxy.INDEX_UKHANID = table.getColumnIndex("ukhanId");
        UkhanDataRealmProxy.INDEX_UKHANNEPALI = table.getColumnIndex("ukhanNepali");
        UkhanDataRealmProxy.INDEX_UKHANENGLISH = table.getColumnIndex("ukhanEnglish");
        UkhanDataRealmProxy.INDEX_CREATEDAT = table.getColumnIndex("createdAt");
        UkhanDataRealmProxy.INDEX_UPDATEDAT = table.getColumnIndex("updatedAt");
        UkhanDataRealmProxy.INDEX_ISFAVORITE = table.getColumnIndex("isFavorite");
        UkhanDataRealmProxy.INDEX_COMMENTCOUNT = table.getColumnIndex("commentCount");
        UkhanDataRealmProxy.INDEX_LIKECOUNT = table.getColumnIndex("likeCount");
        UkhanDataRealmProxy.INDEX_ISENABLED = table.getColumnIndex("isEnabled");
        UkhanDataRealmProxy.INDEX_LASTCOMMENTSYNC = table.getColumnIndex("lastCommentSync");

        // By this point every name is known to exist, so in practice only the type comparisons
        // below can fail; each message gives the Java type the model expects.
        if (!columnTypes.containsKey("ukhanId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'ukhanId'");
        } else if (columnTypes.get("ukhanId") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'ukhanId'");
        }
        // getPrimaryKey returns a column index, so this compares it with the index of ukhanId
        // rather than comparing names.
        if (table.getPrimaryKey() != table.getColumnIndex("ukhanId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'ukhanId'");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("ukhanId"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'ukhanId'");
        }
        if (!columnTypes.containsKey("ukhanNepali")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'ukhanNepali'");
        } else if (columnTypes.get("ukhanNepali") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'ukhanNepali'");
        }
        if (!columnTypes.containsKey("ukhanEnglish")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'ukhanEnglish'");
        } else if (columnTypes.get("ukhanEnglish") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'ukhanEnglish'");
        }
        if (!columnTypes.containsKey("createdAt")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'createdAt'");
        } else if (columnTypes.get("createdAt") != ColumnType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'createdAt'");
        }
        if (!columnTypes.containsKey("updatedAt")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'updatedAt'");
        } else if (columnTypes.get("updatedAt") != ColumnType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'updatedAt'");
        }
        if (!columnTypes.containsKey("isFavorite")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isFavorite'");
        } else if (columnTypes.get("isFavorite") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isFavorite'");
        }
        if (!columnTypes.containsKey("commentCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'commentCount'");
        } else if (columnTypes.get("commentCount") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'commentCount'");
        }
        if (!columnTypes.containsKey("likeCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'likeCount'");
        } else if (columnTypes.get("likeCount") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'likeCount'");
        }
        if (!columnTypes.containsKey("isEnabled")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isEnabled'");
        } else if (columnTypes.get("isEnabled") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isEnabled'");
        }
        if (!columnTypes.containsKey("lastCommentSync")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'lastCommentSync'");
        } else if (columnTypes.get("lastCommentSync") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'lastCommentSync'");
        }
    }

    /**
     * Returns the same table name that initTable and validateTable use.
     */
    public static String getTableName() {
        return "class_UkhanData";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    public static Map<String,Long> getColumnIndices() {
        return columnIndices;
    }

    /**
     * Fills a UkhanData from a JSONObject. When update is true and ukhanId is present, the
     * existing row with that key is reused; otherwise a new object is created. A key that is
     * missing or null is skipped, so an updated row keeps its old value for it.
     */
    public static UkhanData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        UkhanData obj = null;
        if (update) {
            Table table = realm.getTable(UkhanData.class);
            long pkColumnIndex = table.getPrimaryKey();
            // JSONObject.isNull is true both for a missing key and for an explicit null, so in
            // either case no lookup happens and a new object is created even in update mode.
            if (!json.isNull("ukhanId")) {
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("ukhanId"));
                // findFirstString returns -1 when no row has this key, and then obj stays null and
                // the creation branch below runs.
                if (rowIndex != -1) {
                    obj = new UkhanDataRealmProxy();
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            // The new object is created without a key value; ukhanId is written right after by
            // setUkhanId when the JSON supplies it.
            obj = realm.createObject(UkhanData.class);
        }
        if (!json.isNull("ukhanId")) {
            obj.setUkhanId(json.getString("ukhanId"));
        }
        if (!json.isNull("ukhanNepali")) {
            obj.setUkhanNepali(json.getString("ukhanNepali"));
        }
        if (!json.isNull("ukhanEnglish")) {
            obj.setUkhanEnglish(json.getString("ukhanEnglish"));
        }
        if (!json.isNull("createdAt")) {
            // A date may come as a string, which is parsed by JsonUtils.stringToDate, or as a
            // number of epoch milliseconds, so 86400000 becomes one day after the epoch; negative
            // numbers are accepted on this path.
            Object timestamp = json.get("createdAt");
            if (timestamp instanceof String) {
                obj.setCreatedAt(JsonUtils.stringToDate((String) timestamp));
            } else {
                obj.setCreatedAt(new Date(json.getLong("createdAt")));
            }
        }
        // updatedAt follows the same string-or-number rule as createdAt.
        if (!json.isNull("updatedAt")) {
            Object timestamp = json.get("updatedAt");
            if (timestamp instanceof String) {
                obj.setUpdatedAt(JsonUtils.stringToDate((String) timestamp));
            } else {
                obj.setUpdatedAt(new Date(json.getLong("updatedAt")));
            }
        }
        if (!json.isNull("isFavorite")) {
            obj.setFavorite(json.getBoolean("isFavorite"));
        }
        if (!json.isNull("commentCount")) {
            obj.setCommentCount(json.getInt("commentCount"));
        }
        if (!json.isNull("likeCount")) {
            obj.setLikeCount(json.getInt("likeCount"));
        }
        if (!json.isNull("isEnabled")) {
            obj.setEnabled(json.getBoolean("isEnabled"));
        }
        if (!json.isNull("lastCommentSync")) {
            obj.setLastCommentSync(json.getLong("lastCommentSync"));
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a newly created UkhanData, always creating a new
     * object and never looking up an existing ukhanId. Names may come in any order.
     */
    public static UkhanData createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        UkhanData obj = realm.createObject(UkhanData.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // A known name whose value is null fails its condition and falls through to skipValue,
            // which consumes the null so the reader stays in step.
            if (name.equals("ukhanId") && reader.peek() != JsonToken.NULL) {
                obj.setUkhanId(reader.nextString());
            } else if (name.equals("ukhanNepali") && reader.peek() != JsonToken.NULL) {
                obj.setUkhanNepali(reader.nextString());
            } else if (name.equals("ukhanEnglish") && reader.peek() != JsonToken.NULL) {
                obj.setUkhanEnglish(reader.nextString());
            } else if (name.equals("createdAt") && reader.peek() != JsonToken.NULL) {
                // A numeric timestamp is applied only when it is greater than -1, so -1 or -5
                // leaves createdAt unset, while a string goes to stringToDate.
                if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        obj.setCreatedAt(new Date(timestamp));
                    }
                } else {
                    obj.setCreatedAt(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("updatedAt") && reader.peek() != JsonToken.NULL) {
                // Same rule as createdAt: a negative number is ignored and a string is parsed.
                if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        obj.setUpdatedAt(new Date(timestamp));
                    }
                } else {
                    obj.setUpdatedAt(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("isFavorite") && reader.peek() != JsonToken.NULL) {
                obj.setFavorite(reader.nextBoolean());
            } else if (name.equals("commentCount") && reader.peek() != JsonToken.NULL) {
                obj.setCommentCount(reader.nextInt());
            } else if (name.equals("likeCount") && reader.peek() != JsonToken.NULL) {
                obj.setLikeCount(reader.nextInt());
            } else if (name.equals("isEnabled") && reader.peek() != JsonToken.NULL) {
                obj.setEnabled(reader.nextBoolean());
            } else if (name.equals("lastCommentSync") && reader.peek() != JsonToken.NULL) {
                obj.setLastCommentSync(reader.nextLong());
            } else {
                // Unknown names are skipped together with their whole value, including any nested
                // object or array.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so the reader ends up just past this object, ready for
        // whatever follows it.
        reader.endObject();
        return obj;
    }

    /**
     * Brings a UkhanData into this Realm. An object already attached to a Realm with the same path
     * is returned unchanged. Otherwise, in update mode the row with the same ukhanId is updated in
     * place, and in every other case a new row is created by copy. cache records which source
     * object maps to which managed proxy.
     */
    public static UkhanData copyOrUpdate(Realm realm, UkhanData object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // Only the Realm paths are compared, so an object from another Realm instance open on the
        // same file is also returned as it is.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        UkhanData realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(UkhanData.class);
            long pkColumnIndex = table.getPrimaryKey();
            // Update mode needs a key to search on, so a null ukhanId throws
            // IllegalArgumentException before any lookup is made.
            if (object.getUkhanId() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, object.getUkhanId());
            if (rowIndex != -1) {
                realmObject = new UkhanDataRealmProxy();
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // When no row has this key, the copy path is used instead, but copy still receives
                // the caller's original update flag.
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
     * Creates a row with newObject's ukhanId as its primary key value, then writes every field
     * into it. Null strings are stored as "" and null dates as new Date(0), the epoch.
     */
    public static UkhanData copy(Realm realm, UkhanData newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        UkhanData realmObject = realm.createObject(UkhanData.class, newObject.getUkhanId());
        // The cache entry is made before the fields are copied, so the source object is already
        // mapped to its new proxy while the setters run.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // The key is written again after createObject, and a null key is stored as "".
        realmObject.setUkhanId(newObject.getUkhanId() != null ? newObject.getUkhanId() : "");
        realmObject.setUkhanNepali(newObject.getUkhanNepali() != null ? newObject.getUkhanNepali() : "");
        realmObject.setUkhanEnglish(newObject.getUkhanEnglish() != null ? newObject.getUkhanEnglish() : "");
        realmObject.setCreatedAt(newObject.getCreatedAt() != null ? newObject.getCreatedAt() : new Date(0));
        realmObject.setUpdatedAt(newObject.getUpdatedAt() != null ? newObject.getUpdatedAt() : new Date(0));
        realmObject.setFavorite(newObject.isFavorite());
        realmObject.setCommentCount(newObject.getCommentCount());
        realmObject.setLikeCount(newObject.getLikeCount());
        realmObject.setEnabled(newObject.isEnabled());
        realmObject.setLastCommentSync(newObject.getLastCommentSync());
        return realmObject;
    }

    /**
     * Writes every field except ukhanId onto an existing row, since that row was found by this key
     * and so it already matches. Nulls are replaced the same way as in copy: "" for strings and
     * the epoch for dates.
     */
    static UkhanData update(Realm realm, UkhanData realmObject, UkhanData newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setUkhanNepali(newObject.getUkhanNepali() != null ? newObject.getUkhanNepali() : "");
        realmObject.setUkhanEnglish(newObject.getUkhanEnglish() != null ? newObject.getUkhanEnglish() : "");
        realmObject.setCreatedAt(newObject.getCreatedAt() != null ? newObject.getCreatedAt() : new Date(0));
        realmObject.setUpdatedAt(newObject.getUpdatedAt() != null ? newObject.getUpdatedAt() : new Date(0));
        realmObject.setFavorite(newObject.isFavorite());
        realmObject.setCommentCount(newObject.getCommentCount());
        realmObject.setLikeCount(newObject.getLikeCount());
        realmObject.setEnabled(newObject.isEnabled());
        realmObject.setLastCommentSync(newObject.getLastCommentSync());
        return realmObject;
    }

    /**
     * Returns "Invalid object" without reading the row when isValid is false. Otherwise it lists
     * the fields in FIELD_NAMES order as {name:value} groups joined by commas inside "UkhanData =
     * [...]", and a null string prints as null.
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("UkhanData = [");
        stringBuilder.append("{ukhanId:");
        stringBuilder.append(getUkhanId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ukhanNepali:");
        stringBuilder.append(getUkhanNepali());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ukhanEnglish:");
        stringBuilder.append(getUkhanEnglish());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdAt:");
        stringBuilder.append(getCreatedAt() != null ? getCreatedAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedAt:");
        stringBuilder.append(getUpdatedAt() != null ? getUpdatedAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isFavorite:");
        stringBuilder.append(isFavorite());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{commentCount:");
        stringBuilder.append(getCommentCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{likeCount:");
        stringBuilder.append(getLikeCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isEnabled:");
        stringBuilder.append(isEnabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastCommentSync:");
        stringBuilder.append(getLastCommentSync());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the Realm path, the table name and the row index, starting from 17 and multiplying by
     * 31 at each step, which matches the three things equals compares; field values play no part.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high half with its low half, so a
        // row index of 5 contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they have the same class, Realm path, table name and row
     * index; a plain UkhanData with identical field values is never equal to a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UkhanDataRealmProxy aUkhanData = (UkhanDataRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aUkhanData.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aUkhanData.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aUkhanData.row.getIndex()) return false;

        return true;
    }

}
