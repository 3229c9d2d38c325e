/*
 * Describes one runtime permission: its manifest name, prompt text and how confirmation is
 * recorded.
 */
package com.evlerio.core.sys.permission;

public interface PermissionItem {
    String getPermission();
    String getPrompt();
    void markConfirmed();
}
