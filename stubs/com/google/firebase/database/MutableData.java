// Stand-in for Firebase Realtime Database's MutableData (obfuscated name): the value a transaction works on.
package com.google.firebase.database;

import c.f.c.m.z.Node;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

public class MutableData {

    private Object value;

    MutableData(Object value) {
        this.value = value;
    }

    /** getValue(Class) */
    public <T> T getValue(Class<T> type) {
        return CustomClassMapper.convertToCustomClass(value, type);
    }

    /** setValue */
    public void setValue(Object newValue) {
        value = CustomClassMapper.convertToPlainJavaTypes(newValue);
    }

    public Node getNode() {
        return new Node(value);
    }
}
