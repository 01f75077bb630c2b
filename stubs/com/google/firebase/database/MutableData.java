// Stand-in for Firebase Realtime Database's MutableData: the value a transaction works on.
package com.google.firebase.database;

import com.google.firebase.database.snapshot.Node;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

public class MutableData {

    private Object value;

    MutableData(Object value) {
        this.value = value;
    }

    public <T> T getValue(Class<T> type) {
        return CustomClassMapper.convertToCustomClass(value, type);
    }

    public void setValue(Object newValue) {
        value = CustomClassMapper.convertToPlainJavaTypes(newValue);
    }

    public Node getNode() {
        return new Node(value);
    }
}
