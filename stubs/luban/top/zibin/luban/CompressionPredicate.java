// Replacement for Luban (stubs/luban): only the members this app calls; decides whether a path is compressed.
package top.zibin.luban;

public interface CompressionPredicate {

    boolean apply(String path);
}
