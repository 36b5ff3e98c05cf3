/*
 * A body-less JSP tag that copies the request's preferred locale into the session under the Struts
 * locale key every time the page runs.
 */
package com.ibm.ws.console.taglib.common;

import javax.servlet.jsp.tagext.TagSupport;

import org.apache.struts.Globals;

/**
 * Makes the browser's locale the one Struts uses for this session's messages, so that html:html
 * and bean:message follow the browser.
 */
public class DetectLocaleTag extends TagSupport {

    public int doStartTag() {
        pageContext.getSession().setAttribute(Globals.LOCALE_KEY, pageContext.getRequest().getLocale());
        // The tag has no body to evaluate.
        return SKIP_BODY;
    }
}
