// Stand-in for Gson's ObjectConstructor (not on the class path).
package com.google.gson.internal;

public interface ObjectConstructor<T> {
    T construct();
}
