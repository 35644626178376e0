// Replacement for LitePal 2.0 (stubs/litepal): only the members this app calls; answer of saveAsync, on the main thread.
package org.litepal.crud.callback;

public interface SaveCallback {

    void onFinish(boolean success);
}
