// Replacement for XXPermissions 8.x-era API (stubs/xxpermissions): only the members this app calls; the answer to a request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {

    void hasPermission(List<String> granted, boolean all);

    void noPermission(List<String> denied, boolean never);
}
