// Replacement for LitePal 2.0 (stubs/litepal): the shared part of the stub; opens the SQLite database and maps LitePalSupport fields to table columns by reflection.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LitePalDB {

    private static SQLiteDatabase sDb;
    private static Context sOpenedFor;
    private static final Set<Class<?>> sTablesChecked = new HashSet<>();

    private LitePalDB() {
    }

    /**
     * Opens the database named in assets/litepal.xml (default litepal.db) and creates the tables
     * of the classes it maps; other tables are created when their class is first used.
     */
    static synchronized void open(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        LitePalApplication.sContext = app;
        String xml = "";
        // A missing litepal.xml is not an error here: the database is then named litepal.db and
        // each table is created on first use, while LitePal itself throws when it cannot find
        // litepal.xml.
        try (InputStream in = app.getAssets().open("litepal.xml")) {
            xml = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } catch (Exception ignored) {
            // no litepal.xml: default name, tables on demand
        }
        Matcher name = Pattern.compile("<dbname\\s+value\\s*=\\s*\"([^\"]+)\"").matcher(xml);
        String dbName = name.find() ? name.group(1) : "litepal";
        if (!dbName.endsWith(".db")) {
            dbName += ".db";
        }
        if (sDb != null) {
            sDb.close();
        }
        sTablesChecked.clear();
        sDb = app.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
        sOpenedFor = app;
        // Only the dbname and mapping tags are read and the version tag is ignored, so a changed
        // model only ever gains columns here; LitePal upgrades by version and also drops columns
        // removed from the models.
        Matcher mapping = Pattern.compile("<mapping\\s+class\\s*=\\s*\"([^\"]+)\"").matcher(xml);
        while (mapping.find()) {
            try {
                table(Class.forName(mapping.group(1)));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("litepal.xml maps a missing class " + mapping.group(1), e);
            }
        }
    }

    public static synchronized SQLiteDatabase db() {
        // A new application context (a new process, or a new test) gets its own database.
        if (sDb == null || sOpenedFor != LitePalApplication.sContext) {
            if (LitePalApplication.sContext == null) {
                throw new IllegalStateException("LitePal.initialize(Context) has not been called");
            }
            open(LitePalApplication.sContext);
        }
        return sDb;
    }

    /** Table name of a model class; creates the table, or adds missing columns, on first use. */
    public static synchronized String table(Class<?> c) {
        String table = c.getSimpleName().toLowerCase(Locale.US);
        if (sTablesChecked.contains(c)) {
            return table;
        }
        SQLiteDatabase db = db();
        Set<String> existing = new HashSet<>();
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            while (cursor.moveToNext()) {
                existing.add(cursor.getString(cursor.getColumnIndex("name")).toLowerCase(Locale.US));
            }
        }
        if (existing.isEmpty()) {
            StringBuilder sql = new StringBuilder("CREATE TABLE " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : fields(c)) {
                sql.append(", ").append(column(f)).append(' ').append(sqlType(f.getType()));
                Column col = f.getAnnotation(Column.class);
                if (col != null && !col.nullable()) {
                    sql.append(" NOT NULL");
                }
                if (col != null && col.unique()) {
                    sql.append(" UNIQUE");
                }
                if (col != null && !col.defaultValue().isEmpty()) {
                    sql.append(" DEFAULT ").append(DatabaseUtils.sqlEscapeString(col.defaultValue()));
                }
            }
            db.execSQL(sql.append(')').toString());
        } else {
            // SQLite cannot add a UNIQUE or NOT NULL column to a table, so only the default is kept.
            for (Field f : fields(c)) {
                if (!existing.contains(column(f))) {
                    Column col = f.getAnnotation(Column.class);
                    String def = col != null && !col.defaultValue().isEmpty()
                            ? " DEFAULT " + DatabaseUtils.sqlEscapeString(col.defaultValue()) : "";
                    db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + column(f) + ' ' + sqlType(f.getType()) + def);
                }
            }
        }
        sTablesChecked.add(c);
        return table;
    }

    /** The stored fields: non-static, non-transient, of a supported type, not ignored, not id. */
    public static List<Field> fields(Class<?> c) {
        List<Field> list = new ArrayList<>();
        for (Class<?> k = c; k != null && k != LitePalSupport.class && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int m = f.getModifiers();
                Column col = f.getAnnotation(Column.class);
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || (col != null && col.ignore())
                        || sqlType(f.getType()) == null || "id".equalsIgnoreCase(f.getName())) {
                    continue;
                }
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    /** The class's own id field (long or int named id), or null. */
    public static Field idField(Class<?> c) {
        for (Class<?> k = c; k != null && k != LitePalSupport.class && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                Class<?> t = f.getType();
                if ("id".equalsIgnoreCase(f.getName()) && !Modifier.isStatic(f.getModifiers())
                        && (t == long.class || t == int.class || t == Long.class || t == Integer.class)) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        return null;
    }

    static String column(Field f) {
        return f.getName().toLowerCase(Locale.US);
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class || t == char.class || t == Character.class) {
            return "TEXT";
        }
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == byte.class || t == Byte.class || t == boolean.class
                || t == Boolean.class || t == Date.class) {
            return "INTEGER";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "REAL";
        }
        // Fields of any other type, such as byte arrays, other models or lists, are left out
        // without an error, whereas LitePal stores byte arrays as blobs and maps model and list
        // fields to associations.
        return null;
    }

    /** Every stored field of the object (id excluded) as column values. */
    public static ContentValues values(Object o) {
        // Every stored field is written, null, zero and false included, and updates use these
        // values too, so they overwrite such columns; LitePal's updates leave fields at their
        // default value untouched unless setToDefault names them.
        ContentValues values = new ContentValues();
        try {
            for (Field f : fields(o.getClass())) {
                Object v = f.get(o);
                String col = column(f);
                if (v == null) {
                    values.putNull(col);
                } else if (v instanceof Boolean) {
                    values.put(col, (Boolean) v ? 1 : 0);
                } else if (v instanceof Date) {
                    values.put(col, ((Date) v).getTime());
                } else if (v instanceof Double || v instanceof Float) {
                    values.put(col, ((Number) v).doubleValue());
                } else if (v instanceof Number) {
                    values.put(col, ((Number) v).longValue());
                } else {
                    values.put(col, v.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    /** Builds one object per row, reading the columns that match its fields. */
    public static <T> List<T> read(Cursor cursor, Class<T> c) {
        List<T> list = new ArrayList<>();
        List<Field> fields = fields(c);
        Field idField = idField(c);
        try {
            while (cursor.moveToNext()) {
                T o = c.newInstance();
                int idIndex = cursor.getColumnIndex("id");
                if (idIndex >= 0) {
                    long id = cursor.getLong(idIndex);
                    if (o instanceof LitePalSupport) {
                        ((LitePalSupport) o).assignBaseObjId(id);
                    }
                    setNumber(o, idField, id);
                }
                for (Field f : fields) {
                    int i = cursor.getColumnIndex(column(f));
                    if (i < 0 || (cursor.isNull(i) && !f.getType().isPrimitive())) {
                        continue;
                    }
                    Class<?> t = f.getType();
                    if (t == String.class) {
                        f.set(o, cursor.getString(i));
                    } else if (t == char.class || t == Character.class) {
                        String s = cursor.getString(i);
                        if (s != null && !s.isEmpty()) {
                            f.set(o, s.charAt(0));
                        }
                    } else if (t == boolean.class || t == Boolean.class) {
                        f.set(o, cursor.getInt(i) != 0);
                    } else if (t == Date.class) {
                        f.set(o, new Date(cursor.getLong(i)));
                    } else if (t == float.class || t == Float.class) {
                        f.set(o, cursor.getFloat(i));
                    } else if (t == double.class || t == Double.class) {
                        f.set(o, cursor.getDouble(i));
                    } else {
                        setNumber(o, f, cursor.getLong(i));
                    }
                }
                list.add(o);
            }
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("cannot build " + c.getName(), e);
        } finally {
            cursor.close();
        }
        return list;
    }

    public static void setNumber(Object o, Field f, long v) {
        if (f == null) {
            return;
        }
        try {
            Class<?> t = f.getType();
            if (t == int.class || t == Integer.class) {
                f.set(o, (int) v);
            } else if (t == short.class || t == Short.class) {
                f.set(o, (short) v);
            } else if (t == byte.class || t == Byte.class) {
                f.set(o, (byte) v);
            } else {
                f.set(o, v);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Splits LitePal's conditions ("a = ? and b = ?", arg, arg) into clause and arguments. */
    public static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    public static String[] args(String[] conditions) {
        if (conditions == null || conditions.length < 2) {
            return null;
        }
        String[] args = new String[conditions.length - 1];
        System.arraycopy(conditions, 1, args, 0, args.length);
        return args;
    }
}
