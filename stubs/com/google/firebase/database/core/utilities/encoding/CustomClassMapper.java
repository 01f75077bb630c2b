// Stand-in for Firebase Realtime Database's CustomClassMapper. convertToPlainJavaTypes: any value to the plain values
// the tree holds (Map with String keys, String, Long, Double, Boolean; nulls and empty maps dropped; model objects
// by their public fields and getters). convertToCustomClass: a plain value back to a class (public fields and setters of a model,
// with the number conversions int, long, double, float; a String or Boolean only from the same).
package com.google.firebase.database.core.utilities.encoding;

import com.google.firebase.database.core.Repo;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists and arrays become maps keyed by their index, and characters become strings, whereas the
 * Firebase SDK keeps lists as lists and throws for arrays and characters; when reading back, a map
 * can fill a list here, which the SDK refuses.
 */
public class CustomClassMapper {

    public static Object convertToPlainJavaTypes(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Character || value instanceof Enum) {
            return value instanceof Enum ? ((Enum<?>) value).name() : value.toString();
        }
        if (value instanceof Double || value instanceof Float) {
            double d = ((Number) value).doubleValue();
            return d == Math.rint(d) && Math.abs(d) < 1e18 ? (Object) (long) d : (Object) d;
        }
        if (value instanceof Number) {
            // Short, byte and any other Number type become long here, unlike the SDK, which
            // accepts only int, long, float and double and throws for the rest.
            return ((Number) value).longValue();
        }
        Map<String, Object> plain = Repo.newMap();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                put(plain, String.valueOf(e.getKey()), e.getValue());
            }
        } else if (value instanceof Collection) {
            int i = 0;
            for (Object item : (Collection<?>) value) {
                put(plain, String.valueOf(i++), item);
            }
        } else if (value.getClass().isArray()) {
            for (int i = 0; i < Array.getLength(value); i++) {
                put(plain, String.valueOf(i), Array.get(value, i));
            }
        } else {
            try {
                for (Field f : value.getClass().getFields()) {
                    if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers())) {
                        put(plain, f.getName(), f.get(value));
                    }
                }
                for (Method g : value.getClass().getMethods()) {
                    String property = g.getReturnType() == boolean.class
                            ? property(g.getName(), "is", "get") : property(g.getName(), "get");
                    if (property != null && g.getParameterCount() == 0 && !Modifier.isStatic(g.getModifiers())
                            && g.getDeclaringClass() != Object.class && g.getReturnType() != void.class) {
                        put(plain, property, g.invoke(value));
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Could not read " + value.getClass().getName(), e);
            }
        }
        // An object or map that ends up with no values gives null here, while the SDK gives an
        // empty map.
        return plain.isEmpty() ? null : plain;
    }

    private static void put(Map<String, Object> plain, String key, Object value) {
        Object converted = convertToPlainJavaTypes(value);
        if (converted != null) {
            plain.put(key, converted);
        }
    }

    /** The property a getter or setter stands for ("getLifeTimeEarning" gives "lifeTimeEarning"), or null. */
    private static String property(String method, String... prefixes) {
        for (String prefix : prefixes) {
            if (method.startsWith(prefix) && method.length() > prefix.length()) {
                return Character.toLowerCase(method.charAt(prefix.length())) + method.substring(prefix.length() + 1);
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public static <T> T convertToCustomClass(Object value, Class<T> type) {
        return (T) convert(value, type);
    }

    private static Object convert(Object value, Type type) {
        Class<?> raw = (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
        if (value == null || raw == Object.class) {
            return value;
        }
        if (raw == String.class || raw == Boolean.class || raw == boolean.class) {
            if (raw == String.class ? value instanceof String : value instanceof Boolean) {
                return value;
            }
        } else if (value instanceof Number) {
            Number n = (Number) value;
            if (raw == int.class || raw == Integer.class) {
                if (n.doubleValue() >= Integer.MIN_VALUE && n.doubleValue() <= Integer.MAX_VALUE) {
                    return n.intValue();
                }
            } else if (raw == long.class || raw == Long.class) {
                if (n.doubleValue() >= Long.MIN_VALUE && n.doubleValue() <= Long.MAX_VALUE) {
                    return n.longValue();
                }
            } else if (raw == double.class || raw == Double.class) {
                return n.doubleValue();
            } else if (raw == float.class || raw == Float.class) {
                return n.floatValue();
            }
        } else if (raw.isEnum() && value instanceof String) {
            return enumValue(raw, (String) value);
        } else if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            Type[] args = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments() : null;
            if (raw.isAssignableFrom(HashMap.class)) {
                Map<String, Object> out = new HashMap<>();
                for (Map.Entry<?, ?> e : map.entrySet()) {
                    out.put((String) e.getKey(), convert(e.getValue(), args == null ? Object.class : args[1]));
                }
                return out;
            }
            if (raw.isAssignableFrom(ArrayList.class)) {
                List<Object> out = new ArrayList<>();
                for (Object item : map.values()) {
                    out.add(convert(item, args == null ? Object.class : args[0]));
                }
                return out;
            }
            return bean(map, raw);
        }
        throw new IllegalArgumentException("Failed to convert a value of type " + value.getClass().getName()
                + " to " + raw.getName());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object enumValue(Class<?> type, String name) {
        return Enum.valueOf((Class) type, name);
    }

    private static Object bean(Map<?, ?> map, Class<?> type) {
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object bean = constructor.newInstance();
            for (Map.Entry<?, ?> e : map.entrySet()) {
                String key = (String) e.getKey();
                Method setter = null;
                for (Method s : type.getMethods()) {
                    if (s.getParameterCount() == 1 && key.equals(property(s.getName(), "set"))) {
                        setter = s;
                    }
                }
                if (setter != null) {
                    setter.invoke(bean, convert(e.getValue(), setter.getGenericParameterTypes()[0]));
                    continue;
                }
                for (Field f : type.getFields()) {
                    if (f.getName().equals(key) && !Modifier.isStatic(f.getModifiers())
                            && !Modifier.isFinal(f.getModifiers())) {
                        f.set(bean, convert(e.getValue(), f.getGenericType()));
                    }
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not make a " + type.getName() + " from " + map, e);
        }
    }
}
