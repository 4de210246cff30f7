/*
 * Stand-in for Realm's ImplicitTransaction (the Realm database is not served here): the tables of one
 * Realm file, read from that file when it is first opened and written back to it by save().
 */
package io.realm.internal;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

public class ImplicitTransaction {

    private final String path;
    private HashMap<String, Table> tables = new HashMap<String, Table>();

    @SuppressWarnings("unchecked")
    public ImplicitTransaction(String path) {
        this.path = path;
        if (new File(path).exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(path))) {
                tables = (HashMap<String, Table>) in.readObject();
            } catch (IOException | ClassNotFoundException e) {
                throw new IllegalStateException("Cannot read " + path, e);
            }
        }
    }

    public String getPath() {
        return path;
    }

    public synchronized boolean hasTable(String name) {
        return tables.containsKey(name);
    }

    public synchronized Table getTable(String name) {
        return tables.computeIfAbsent(name, Table::new);
    }

    public synchronized void save() {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(path))) {
            out.writeObject(tables);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + path, e);
        }
    }
}
