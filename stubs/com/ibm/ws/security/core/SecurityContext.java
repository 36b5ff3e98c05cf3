/*
 * Stand-in for the application server's security context; no registry serves the original.
 * Security is on when the system property console.security.enabled is "true".
 */
package com.ibm.ws.security.core;

public class SecurityContext {

    public static final String ENABLED_PROPERTY = "console.security.enabled";

    public static boolean isSecurityEnabled() {
        return Boolean.getBoolean(ENABLED_PROPERTY);
    }
}
