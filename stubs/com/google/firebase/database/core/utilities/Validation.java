// Stand-in for Firebase Realtime Database's Validation: turns an update into plain values per
// child path.
package com.google.firebase.database.core.utilities;

import com.google.firebase.database.core.Path;

import java.util.LinkedHashMap;
import java.util.Map;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

public class Validation {

    public static Map<String, Object> parseAndValidateUpdate(Path path, Map<?, ?> update) {
        Map<String, Object> writes = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : update.entrySet()) {
            writes.put(String.valueOf(e.getKey()), CustomClassMapper.convertToPlainJavaTypes(e.getValue()));
        }
        return writes;
    }
}
