// Stand-in for transport-api's Transformer (not on the class path).
package com.google.android.datatransport;

public interface Transformer<T, U> {
    U apply(T input);
}
