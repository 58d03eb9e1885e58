// Stand-in for OkGo 3 (com.lzy.okgo.model.HttpParams): ordered request params.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class HttpParams {

    private final LinkedHashMap<String, String> map = new LinkedHashMap<>();

    /** A null key or value is dropped; a repeated key replaces the earlier value. */
    public void put(String key, String value) {
        if (key != null && value != null) map.put(key, value);
    }

    public void putAll(HttpParams other) {
        if (other != null) map.putAll(other.map);
    }

    public Set<Map.Entry<String, String>> entries() {
        return map.entrySet();
    }

    @Override
    public String toString() {
        return map.toString();
    }
}
