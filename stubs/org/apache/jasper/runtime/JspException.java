/*
 * Stand-in for the application server's page runtime exception, which every page's _jspx_init
 * declares; no served jar holds it.
 */
package org.apache.jasper.runtime;

public class JspException extends javax.servlet.jsp.JspException {
}
