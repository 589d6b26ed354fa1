/*
 * Unlike the support library's Pair, which extends only Object, this stub is an android.util.Pair.
 */
package android.support.v4.util;

/**
 * 支持库 Pair 的替身（stubs/）：交给框架的 android.util.Pair
 */
public class Pair<F, S> extends android.util.Pair<F, S> {
    public Pair(F first, S second) {
        super(first, second);
    }

    public static <A, B> Pair<A, B> create(A a, B b) {
        return new Pair<>(a, b);
    }
}
