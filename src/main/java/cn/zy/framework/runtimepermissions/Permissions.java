/*
 * Three outcomes a runtime permission check can report: granted, denied, or not found.
 */
package cn.zy.framework.runtimepermissions;

// 权限授予结果
enum Permissions {
    GRANTED, DENIED, NOT_FOUND
}
