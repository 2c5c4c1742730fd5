// Stand-in for androidx.activity ComponentActivity.ReportFullyDrawnExecutorImpl (library internals only).
package androidx.activity;

public class o_2 {
    public Runnable c;
}
