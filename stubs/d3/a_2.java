// Stand-in for an unidentified library exception (library internals only).
package d3;

public class a_2 extends Exception {
}
