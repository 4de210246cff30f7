/*
 * Stand-in for the Realm database (io.realm 0.8x API; Realm is not served here). Each app's Realm is
 * the file default.realm in its files folder: its tables stay in memory, shared by every instance and
 * thread, and are written to the file at each commit. Models are handled through their generated
 * proxies (io.realm.<Model>RealmProxy): initTable makes a model's table, validateTable checks it, and
 * objects handed out are proxies bound to rows. One transaction at a time writes. As in Realm, a
 * thread gets one instance per file, kept until close has given back each getInstance; on a thread
 * with a Looper, query results see another thread's commit only when that Looper refreshes the
 * instance, which then runs its change listeners.
 */
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.internal.ImplicitTransaction;
import io.realm.internal.Table;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

public final class Realm {

    private static final Map<String, SharedFile> FILES = new HashMap<String, SharedFile>();

    private static class SharedFile {
        final ImplicitTransaction transaction;
        final ReentrantLock writeLock = new ReentrantLock();
        final Set<Class<?>> validated = new HashSet<Class<?>>();
        final List<Realm> looperInstances = new CopyOnWriteArrayList<Realm>();
        volatile long version;

        SharedFile(String path) {
            transaction = new ImplicitTransaction(path);
        }
    }

    private static final ThreadLocal<Map<String, Realm>> THREAD_INSTANCES = new ThreadLocal<Map<String, Realm>>() {
        @Override
        protected Map<String, Realm> initialValue() {
            return new HashMap<String, Realm>();
        }
    };

    private final SharedFile file;
    private final Handler handler;
    private final List<Runnable> listeners = new CopyOnWriteArrayList<Runnable>();
    private long version;
    private int references;

    private Realm(SharedFile file) {
        this.file = file;
        this.version = file.version;
        this.handler = Looper.myLooper() == null ? null : new Handler(Looper.myLooper());
        if (handler != null) {
            file.looperInstances.add(this);
        }
    }

    public static Realm getInstance(Context context) {
        String path = new File(context.getFilesDir(), "default.realm").getPath();
        Realm realm = THREAD_INSTANCES.get().get(path);
        if (realm == null) {
            synchronized (FILES) {
                SharedFile file = FILES.get(path);
                if (file == null) {
                    file = new SharedFile(path);
                    FILES.put(path, file);
                }
                realm = new Realm(file);
            }
            THREAD_INSTANCES.get().put(path, realm);
        }
        realm.references++;
        return realm;
    }

    public void close() {
        if (--references == 0) {
            THREAD_INSTANCES.get().remove(getPath());
            file.looperInstances.remove(this);
        }
    }

    public String getPath() {
        return file.transaction.getPath();
    }

    public void checkIfValid() {
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<E>(this, clazz);
    }

    public void beginTransaction() {
        file.writeLock.lock();
    }

    public void commitTransaction() {
        checkInTransaction();
        file.version++;
        file.transaction.save();
        version = file.version;
        file.writeLock.unlock();
        for (final Realm realm : file.looperInstances) {
            realm.handler.post(new Runnable() {
                @Override
                public void run() {
                    realm.version = realm.file.version;
                    for (Runnable listener : realm.listeners) {
                        listener.run();
                    }
                }
            });
        }
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        checkInTransaction();
        return get(clazz, getTable(clazz).addEmptyRow());
    }

    public <E extends RealmObject> E createObject(Class<E> clazz, Object primaryKeyValue) {
        E object = createObject(clazz);
        Table table = getTable(clazz);
        if (primaryKeyValue instanceof String) {
            object.row.setString(table.getPrimaryKey(), (String) primaryKeyValue);
        } else if (primaryKeyValue != null) {
            object.row.setLong(table.getPrimaryKey(), ((Number) primaryKeyValue).longValue());
        }
        return object;
    }

    /**
     * The model's table, made by its proxy's initTable and checked by validateTable the first time
     * this file meets the model.
     */
    public Table getTable(Class<? extends RealmObject> clazz) {
        try {
            Class<?> proxy = proxyClass(clazz);
            synchronized (file) {
                if (file.validated.add(clazz)) {
                    proxy.getMethod("initTable", ImplicitTransaction.class).invoke(null, file.transaction);
                    proxy.getMethod("validateTable", ImplicitTransaction.class).invoke(null, file.transaction);
                }
            }
            return file.transaction.getTable((String) proxy.getMethod("getTableName").invoke(null));
        } catch (java.lang.reflect.InvocationTargetException e) {
            file.validated.remove(clazz);
            throw (RuntimeException) e.getCause();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz + " is not part of the schema for this Realm", e);
        }
    }

    <E extends RealmObject> E get(Class<E> clazz, long rowIndex) {
        try {
            E object = clazz.cast(proxyClass(clazz).getDeclaredConstructor().newInstance());
            object.realm = this;
            object.row = getTable(clazz).getUncheckedRow(rowIndex);
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz + " is not part of the schema for this Realm", e);
        }
    }

    long version() {
        return handler == null ? file.version : version;
    }

    void addChangeListener(Runnable listener) {
        listeners.add(listener);
    }

    private static Class<?> proxyClass(Class<?> clazz) throws ClassNotFoundException {
        return Class.forName("io.realm." + clazz.getSimpleName() + "RealmProxy", true, clazz.getClassLoader());
    }

    private void checkInTransaction() {
        if (!file.writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }
}
