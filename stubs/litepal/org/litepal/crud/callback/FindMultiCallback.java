// Replacement for LitePal 2.0 (stubs/litepal): only the members this app calls; answer of findAsync, on the main thread.
package org.litepal.crud.callback;

import java.util.List;

public interface FindMultiCallback {

    <T> void onFinish(List<T> t);
}
