// Stand-in for com.google.firebase.components.OptionalProvider (Firebase internals only).
package e2;

import P0.h_2;

public class s_2 {
    public static Object d;
    public h_2 a;
    public Object b;
}
