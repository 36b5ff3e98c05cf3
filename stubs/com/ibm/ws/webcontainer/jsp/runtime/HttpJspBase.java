/*
 * Stand-in for the application server's base class of compiled pages; no registry serves the
 * original. It hands each request to _jspService and keeps the page's pool of tag handlers.
 */
package com.ibm.ws.webcontainer.jsp.runtime;

import java.io.IOException;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.HttpJspPage;
import javax.servlet.jsp.tagext.Tag;

public abstract class HttpJspBase extends HttpServlet implements HttpJspPage {

    // Handlers not in use, by key; a handler taken by one request is out of the pool until it is
    // put back, so concurrent requests never share one.
    private final Map<String, Queue<Tag>> tagHandlers = new ConcurrentHashMap<String, Queue<Tag>>();

    public final void init(ServletConfig config) throws ServletException {
        super.init(config);
        jspInit();
    }

    public final void destroy() {
        jspDestroy();
    }

    public void jspInit() {
    }

    public void jspDestroy() {
    }

    protected final void service(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        _jspService(request, response);
    }

    public abstract void _jspService(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException;

    /** A pooled handler for the key, or a new instance of the class when none is free. */
    public Tag getTagHandler(String key, String className) throws ServletException {
        Queue<Tag> free = tagHandlers.get(key);
        Tag handler = free == null ? null : free.poll();
        if (handler != null)
            return handler;
        try {
            return (Tag) Class.forName(className, true, getClass().getClassLoader()).newInstance();
        } catch (Exception e) {
            throw new ServletException("Cannot create tag handler " + className, e);
        }
    }

    /** Returns a handler to the pool under the key it was taken with. */
    public void putTagHandler(String key, Tag handler) {
        tagHandlers.computeIfAbsent(key, k -> new ConcurrentLinkedQueue<Tag>()).offer(handler);
    }
}
