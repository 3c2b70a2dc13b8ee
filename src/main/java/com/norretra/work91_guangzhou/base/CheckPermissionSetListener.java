/*
 * Contract supplying a permission set, its action and name strings, and a callback for when
 * permission is granted.
 */
package com.norretra.work91_guangzhou.base;

public interface CheckPermissionSetListener {
    // 设置 permissionSet,action, permissionName
    String[] permissionSet();

    String permissionSetActions();

    String permissionSetNames();

    void permissionSetGranted();// 权限允许 回调
}
