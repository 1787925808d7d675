// Stand-in for Gson's ConstructorConstructor (not on the class path).
package com.google.gson.internal;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

/** The empty instances Gson fills when a declared collection or map type is an interface. */
public final class ConstructorConstructor {
    public static Object a() { return new TreeSet<>(); }
    public static Object b() { return new LinkedHashSet<>(); }
    public static Object c() { return new ArrayDeque<>(); }
    public static Object h() { return new ArrayList<>(); }
    public static Object j() { return new ConcurrentSkipListMap<>(); }
    public static Object l() { return new ConcurrentHashMap<>(); }
    public static Object p() { return new TreeMap<>(); }
    public static Object r() { return new LinkedHashMap<>(); }

    public static Object t() { return new LinkedHashMap<>(); }
}
