// Stand-in for Tencent MMKV (com.tencent:mmkv): the served AAR needs its native library, which
// cannot load on the JVM under Robolectric. Same called members; each id is a key-value store kept
// in memory and written through to one file under <files dir>/mmkv/.
package com.tencent.mmkv;

import android.content.Context;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class MMKV {

    public static final int MULTI_PROCESS_MODE = 2;

    private static final int TYPE_BOOL = 0;
    private static final int TYPE_INT = 1;
    private static final int TYPE_STRING = 2;
    private static final int TYPE_BYTES = 3;
    private static final int TYPE_STRING_SET = 4;

    private static String rootDir;
    private static final Map<String, MMKV> instances = new HashMap<>();

    private final File file;
    private final Map<String, Object> values = new HashMap<>();

    private MMKV(File file) {
        this.file = file;
        load();
    }

    /** Sets the folder for all ids: {@code <files dir>/mmkv}. Returns it. */
    public static String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        dir.mkdirs();
        synchronized (instances) {
            if (!dir.getAbsolutePath().equals(rootDir)) {
                instances.clear();
            }
            rootDir = dir.getAbsolutePath();
        }
        return rootDir;
    }

    public static MMKV mmkvWithID(String mmapID, int mode) {
        synchronized (instances) {
            if (rootDir == null) {
                throw new IllegalStateException("You should Call MMKV.initialize() first.");
            }
            MMKV kv = instances.get(mmapID);
            if (kv == null) {
                kv = new MMKV(new File(rootDir, mmapID));
                instances.put(mmapID, kv);
            }
            return kv;
        }
    }

    public boolean encode(String key, boolean value) {
        return put(key, value);
    }

    public boolean encode(String key, int value) {
        return put(key, value);
    }

    public boolean encode(String key, String value) {
        return put(key, value);
    }

    public boolean encode(String key, byte[] value) {
        return put(key, value == null ? null : value.clone());
    }

    public boolean encode(String key, Set<String> value) {
        return put(key, value == null ? null : new LinkedHashSet<>(value));
    }

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object v = get(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    public int decodeInt(String key, int defaultValue) {
        Object v = get(key);
        return v instanceof Integer ? (Integer) v : defaultValue;
    }

    public String decodeString(String key) {
        Object v = get(key);
        return v instanceof String ? (String) v : null;
    }

    public byte[] decodeBytes(String key, byte[] defaultValue) {
        Object v = get(key);
        return v instanceof byte[] ? ((byte[]) v).clone() : defaultValue;
    }

    @SuppressWarnings("unchecked")
    public Set<String> decodeStringSet(String key) {
        Object v = get(key);
        return v instanceof Set ? new HashSet<>((Set<String>) v) : null;
    }

    private Object get(String key) {
        synchronized (values) {
            return values.get(key);
        }
    }

    private boolean put(String key, Object value) {
        synchronized (values) {
            // as in MMKV, encoding null removes the key
            if (value == null) {
                values.remove(key);
            } else {
                values.put(key, value);
            }
            return save();
        }
    }

    private void load() {
        if (!file.isFile()) {
            return;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                String key = in.readUTF();
                int type = in.readByte();
                switch (type) {
                    case TYPE_BOOL:
                        values.put(key, in.readBoolean());
                        break;
                    case TYPE_INT:
                        values.put(key, in.readInt());
                        break;
                    case TYPE_STRING:
                        values.put(key, in.readUTF());
                        break;
                    case TYPE_BYTES: {
                        byte[] bytes = new byte[in.readInt()];
                        in.readFully(bytes);
                        values.put(key, bytes);
                        break;
                    }
                    case TYPE_STRING_SET: {
                        int n = in.readInt();
                        Set<String> set = new LinkedHashSet<>();
                        for (int j = 0; j < n; j++) {
                            set.add(in.readUTF());
                        }
                        values.put(key, set);
                        break;
                    }
                    default:
                        throw new IOException("bad value type " + type + " in " + file);
                }
            }
        } catch (IOException e) {
            values.clear();
        }
    }

    @SuppressWarnings("unchecked")
    private boolean save() {
        File tmp = new File(file.getPath() + ".tmp");
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(tmp))) {
            out.writeInt(values.size());
            for (Map.Entry<String, Object> e : values.entrySet()) {
                out.writeUTF(e.getKey());
                Object v = e.getValue();
                if (v instanceof Boolean) {
                    out.writeByte(TYPE_BOOL);
                    out.writeBoolean((Boolean) v);
                } else if (v instanceof Integer) {
                    out.writeByte(TYPE_INT);
                    out.writeInt((Integer) v);
                } else if (v instanceof String) {
                    out.writeByte(TYPE_STRING);
                    out.writeUTF((String) v);
                } else if (v instanceof byte[]) {
                    out.writeByte(TYPE_BYTES);
                    out.writeInt(((byte[]) v).length);
                    out.write((byte[]) v);
                } else {
                    Set<String> set = (Set<String>) v;
                    out.writeByte(TYPE_STRING_SET);
                    out.writeInt(set.size());
                    for (String s : set) {
                        out.writeUTF(s);
                    }
                }
            }
        } catch (IOException e) {
            return false;
        }
        return tmp.renameTo(file);
    }
}
