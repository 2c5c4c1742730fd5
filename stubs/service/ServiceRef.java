// Stand-in for a GMS measurement service reference (analytics internals only).
package service;

public class ServiceRef {
    public Object target;
}
