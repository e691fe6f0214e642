/*
 * Part of the stand-in for XXPermissions (the runtime-permission library), which the registry
 * does not serve: the answer to a permission request.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
