// Replacement for LitePal 2.0 (stubs/litepal): only the members this app calls; answer of the async updates, on the main thread.
package org.litepal.crud.callback;

public interface UpdateOrDeleteCallback {

    void onFinish(int rowsAffected);
}
