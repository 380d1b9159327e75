// Stand-in for Icepick (not served by any registry): saves a target's @State fields into a Bundle and restores them, by reflection over the target's class and its superclasses.
package icepick;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class Icepick {
    private Icepick() {
    }

    public static void saveInstanceState(Object target, Bundle state) {
        try {
            for (Field field : stateFields(target)) {
                put(state, key(field), field.get(target));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void restoreInstanceState(Object target, Bundle state) {
        if (state == null) {
            return;
        }
        try {
            for (Field field : stateFields(target)) {
                String key = key(field);
                if (state.containsKey(key)) {
                    Object value = state.get(key);
                    if (value != null || !field.getType().isPrimitive()) {
                        field.set(target, value);
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<Field> stateFields(Object target) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(State.class)) {
                    // Private @State fields are made accessible here and saved and restored like
                    // any other, unlike Icepick, whose annotation processor refuses private @State
                    // fields.
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static String key(Field field) {
        return field.getDeclaringClass().getName() + "." + field.getName();
    }

    @SuppressWarnings("unchecked")
    private static void put(Bundle state, String key, Object value) {
        if (value == null) {
            state.putString(key, null);
        } else if (value instanceof Integer) {
            state.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            state.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            state.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            state.putFloat(key, (Float) value);
        } else if (value instanceof Double) {
            state.putDouble(key, (Double) value);
        } else if (value instanceof Short) {
            state.putShort(key, (Short) value);
        } else if (value instanceof Byte) {
            state.putByte(key, (Byte) value);
        } else if (value instanceof Character) {
            state.putChar(key, (Character) value);
        } else if (value instanceof String) {
            state.putString(key, (String) value);
        } else if (value instanceof Parcelable) {
            state.putParcelable(key, (Parcelable) value);
        } else if (value instanceof List && allParcelable((List<?>) value)) {
            state.putParcelableArrayList(key, new ArrayList<>((List<? extends Parcelable>) value));
        } else if (value instanceof Serializable) {
            state.putSerializable(key, (Serializable) value);
        } else {
            throw new IllegalArgumentException("@State field " + key + " holds a " + value.getClass().getName()
                    + ", which a Bundle cannot hold");
        }
    }

    private static boolean allParcelable(List<?> list) {
        for (Object item : list) {
            if (!(item instanceof Parcelable)) {
                return false;
            }
        }
        return true;
    }
}
