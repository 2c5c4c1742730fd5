// Stand-in for com.google.firebase.inject.Provider (Firebase internals only).
package q2;

public interface a_2 {
    Object get();
}
