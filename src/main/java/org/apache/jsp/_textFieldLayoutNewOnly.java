/*
 * Serves a form-field fragment. It reads six string attributes through the Tiles useAttribute tag,
 * exposes the named form bean under the id bean, and decides whether the field is read-only. It
 * then writes an optional required marker, either the property's value or a text input bound to
 * it, and an optional units message. Five Struts tag handlers are fetched by key before the try
 * block and handed back under the same keys in finally, so every exit path returns them, including
 * the early SKIP_PAGE returns. The single useAttribute handler and the single message handler are
 * each reconfigured and reused for several calls in sequence.
 */
package org.apache.jsp;

import com.ibm.ws.console.core.form.AbstractDetailForm;
import com.ibm.ws.webcontainer.jsp.runtime.HttpJspBase;

import java.io.IOException;
import java.util.Stack;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.JspException;
import org.apache.struts.taglib.bean.DefineTag;
import org.apache.struts.taglib.bean.MessageTag;
import org.apache.struts.taglib.bean.WriteTag;
import org.apache.struts.taglib.html.TextTag;
import org.apache.struts.taglib.tiles.UseAttributeTag;

public class _textFieldLayoutNewOnly extends HttpJspBase {

    /**
     * Static, so one flag is shared by every instance; the check at the top of the service method
     * uses it so that the init hook runs once before the first request is handled.
     */
    private static boolean _jspx_inited = false;

    /**
     * Empty init hook, run at most once under the lock in the service method.
     */
    public final void _jspx_init() throws JspException {
    }

    /**
     * Each request runs the fragment top to bottom. Any tag whose doEndTag answers SKIP_PAGE ends
     * rendering at once, and finally still returns the handlers.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {
        PageContext pageContext = null;
        HttpSession session = null;
        JspWriter out = null;
        // Emptied in finally, where each entry is released as a Tag.
        Stack _jspx_resourceInjectionStack = new Stack();
        JspFactory _jspxFactory = null;

        UseAttributeTag _jspx_th_tiles_useAttribute_0 = (UseAttributeTag) getTagHandler("org.apache.struts.taglib.tiles.UseAttributeTag1055945917", "org.apache.struts.taglib.tiles.UseAttributeTag");
        int _jspx_eval_tiles_useAttribute_0 = 0;

        DefineTag _jspx_th_bean_define_0 = (DefineTag) getTagHandler("org.apache.struts.taglib.bean.DefineTag941009042", "org.apache.struts.taglib.bean.DefineTag");
        int _jspx_eval_bean_define_0 = 0;

        MessageTag _jspx_th_bean_message_0 = (MessageTag) getTagHandler("org.apache.struts.taglib.bean.MessageTag-936072639", "org.apache.struts.taglib.bean.MessageTag");
        int _jspx_eval_bean_message_0 = 0;

        WriteTag _jspx_th_bean_write_0 = (WriteTag) getTagHandler("org.apache.struts.taglib.bean.WriteTag1003048656", "org.apache.struts.taglib.bean.WriteTag");
        int _jspx_eval_bean_write_0 = 0;

        TextTag _jspx_th_html_text_0 = (TextTag) getTagHandler("org.apache.struts.taglib.html.TextTag1153067423", "org.apache.struts.taglib.html.TextTag");
        int _jspx_eval_html_text_0 = 0;

        try {
            // The outer test skips the lock on later requests. The inner test stops a thread that
            // waited on the lock from running the init a second time.
            if (!_jspx_inited) {
                synchronized (this) {
                    if (!_jspx_inited) {
                        _jspx_init();
                        _jspx_inited = true;
                    }
                }
            }
            _jspxFactory = JspFactory.getDefaultFactory();
            // Set before the writer is obtained through the page context, so the ISO-8859-1
            // charset applies to the output.
            response.setContentType("text/html;charset=ISO-8859-1");
            // No error page URL, a session is needed, an 8192-byte buffer is used, and autoflush
            // is on.
            pageContext = _jspxFactory.getPageContext(this, request, response,
                "", true, 8192, true);
            // Both results are discarded.
            pageContext.getServletContext();
            pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();

            /* Renders an editable text field only when the detail form's action is 'NEW'
             * (or no action is known). When 'readOnly' is "true" or the action is anything
             * else, only the value of the property is written. */
            out.write("\n");
            out.write("\n");
            out.write("\n");
            out.write("\n");
            out.write("\n\n");
            out.write("\n");
            out.write("\n\n");
            out.write("\n");
            out.write("\n");
            out.write("\n");
            out.write("\n\n");
            //  tiles:useAttribute
            _jspx_th_tiles_useAttribute_0.setPageContext(pageContext);
            _jspx_th_tiles_useAttribute_0.setParent(null);
            // The tile attribute is copied into page scope under the same name, so findAttribute
            // below can read it back.
            _jspx_th_tiles_useAttribute_0.setName("formBean");
            _jspx_th_tiles_useAttribute_0.setClassname("java.lang.String");
            _jspx_th_tiles_useAttribute_0.doStartTag();
            if (_jspx_th_tiles_useAttribute_0.doEndTag() == Tag.SKIP_PAGE) {
                return;
            }
            String formBean = null;
            // findAttribute searches page, request, session and application scope in that order,
            // so the page-scope copy made by the tag is found first.
            formBean = (String) pageContext.findAttribute("formBean");
            out.write("\n");
            //  tiles:useAttribute
            _jspx_th_tiles_useAttribute_0.setPageContext(pageContext);
            _jspx_th_tiles_useAttribute_0.setParent(null);
            _jspx_th_tiles_useAttribute_0.setName("readOnly");
            _jspx_th_tiles_useAttribute_0.setClassname("java.lang.String");
            _jspx_th_tiles_useAttribute_0.doStartTag();
            if (_jspx_th_tiles_useAttribute_0.doEndTag() == Tag.SKIP_PAGE) {
                return;
            }
            String readOnly = null;
            readOnly = (String) pageContext.findAttribute("readOnly");
            out.write("\n");
            //  tiles:useAttribute
            _jspx_th_tiles_useAttribute_0.setPageContext(pageContext);
            _jspx_th_tiles_useAttribute_0.setParent(null);
            _jspx_th_tiles_useAttribute_0.setName("property");
            _jspx_th_tiles_useAttribute_0.setClassname("java.lang.String");
            _jspx_th_tiles_useAttribute_0.doStartTag();
            if (_jspx_th_tiles_useAttribute_0.doEndTag() == Tag.SKIP_PAGE) {
                return;
            }
            String property = null;
            property = (String) pageContext.findAttribute("property");
            out.write("\n");
            //  tiles:useAttribute
            _jspx_th_tiles_useAttribute_0.setPageContext(pageContext);
            _jspx_th_tiles_useAttribute_0.setParent(null);
            _jspx_th_tiles_useAttribute_0.setName("isRequired");
            _jspx_th_tiles_useAttribute_0.setClassname("java.lang.String");
            _jspx_th_tiles_useAttribute_0.doStartTag();
            if (_jspx_th_tiles_useAttribute_0.doEndTag() == Tag.SKIP_PAGE) {
                return;
            }
            String isRequired = null;
            isRequired = (String) pageContext.findAttribute("isRequired");
            out.write("\n");
            //  tiles:useAttribute
            _jspx_th_tiles_useAttribute_0.setPageContext(pageContext);
            _jspx_th_tiles_useAttribute_0.setParent(null);
            _jspx_th_tiles_useAttribute_0.setName("size");
            _jspx_th_tiles_useAttribute_0.setClassname("java.lang.String");
            _jspx_th_tiles_useAttribute_0.doStartTag();
            if (_jspx_th_tiles_useAttribute_0.doEndTag() == Tag.SKIP_PAGE) {
                return;
            }
            String size = null;
            size = (String) pageContext.findAttribute("size");
            out.write("\n");
            //  tiles:useAttribute
            _jspx_th_tiles_useAttribute_0.setPageContext(pageContext);
            _jspx_th_tiles_useAttribute_0.setParent(null);
            _jspx_th_tiles_useAttribute_0.setName("units");
            _jspx_th_tiles_useAttribute_0.setClassname("java.lang.String");
            _jspx_th_tiles_useAttribute_0.doStartTag();
            if (_jspx_th_tiles_useAttribute_0.doEndTag() == Tag.SKIP_PAGE) {
                return;
            }
            String units = null;
            units = (String) pageContext.findAttribute("units");
            out.write("\n\n");
            //  bean:define
            _jspx_th_bean_define_0.setPageContext(pageContext);
            _jspx_th_bean_define_0.setParent(null);
            _jspx_th_bean_define_0.setId("bean");
            // The id is the literal "bean", while the value is looked up under whatever name
            // formBean holds. With no property set, the form bean itself is what gets defined.
            _jspx_th_bean_define_0.setName(formBean);
            _jspx_th_bean_define_0.doStartTag();
            // These three lookups discard their results.
            pageContext.findAttribute("bean");
            pageContext.findAttribute("bean");
            pageContext.findAttribute("bean");
            if (_jspx_th_bean_define_0.doEndTag() == Tag.SKIP_PAGE) {
                return;
            }
            out.write("\n\n");
            // true means the value is only displayed, not offered for editing
            boolean _readOnly = false;
            // Only the exact lowercase string "true" forces read-only. "TRUE" falls through to the
            // action check, unlike isRequired, which is compared ignoring case.
            if (readOnly != null && readOnly.equals("true")) {
                _readOnly = true;
            } else {
                // The form is read from session scope under the name held in formBean. An object
                // of another type there throws ClassCastException, which the catch block passes to
                // handlePageException.
                AbstractDetailForm _detailForm = (AbstractDetailForm) session.getAttribute(formBean);
                String _createMode = null;
                // When no form is found, a line goes to standard output and _createMode stays
                // null, so the field remains editable.
                if (_detailForm != null)
                    _createMode = _detailForm.getAction();
                else
                    System.out.println("ERROR: no " + formBean + " found in session for textFieldLayoutNewOnly.jsp");
                // For example, an action of "Edit" gives read-only, "new" or "NEW" gives an
                // editable field, and a null action also gives an editable field.
                if (_createMode != null && !_createMode.equalsIgnoreCase("NEW")) {
                    _readOnly = true;
                }
            }
            out.write("\n\n            ");
            // isRequired must be set. A null value throws here, and the catch block hands the
            // exception to the page exception handler.
            if (isRequired.equalsIgnoreCase("yes")) {
                // The message text fills the alt attribute. The closing quote and angle bracket
                // are written after the message tag finishes.
                out.write("\n                        <img src=\"images/attend.gif\" width=\"6\" height=\"15\" align=\"absmiddle\" alt=\"");
                //  bean:message
                _jspx_th_bean_message_0.setPageContext(pageContext);
                _jspx_th_bean_message_0.setParent(null);
                _jspx_th_bean_message_0.setKey("information.required");
                _jspx_th_bean_message_0.doStartTag();
                if (_jspx_th_bean_message_0.doEndTag() == Tag.SKIP_PAGE) {
                    return;
                }
                out.write("\">\n            ");
            }
            out.write("\n\n            ");
            if (_readOnly) {
                out.write("\n                ");
                //  bean:write
                _jspx_th_bean_write_0.setPageContext(pageContext);
                _jspx_th_bean_write_0.setParent(null);
                // The value is read from the bean named by formBean, using the property named by
                // the property attribute.
                _jspx_th_bean_write_0.setProperty(property);
                _jspx_th_bean_write_0.setName(formBean);
                _jspx_th_bean_write_0.doStartTag();
                if (_jspx_th_bean_write_0.doEndTag() == Tag.SKIP_PAGE) {
                    return;
                }
                out.write("\n            ");
            } else {
                out.write("\n                ");
                //  html:text
                _jspx_th_html_text_0.setPageContext(pageContext);
                _jspx_th_html_text_0.setParent(null);
                _jspx_th_html_text_0.setProperty(property);
                _jspx_th_html_text_0.setName(formBean);
                _jspx_th_html_text_0.setSize(size);
                // The input's id is set to the property name, so the element can be addressed by
                // that name.
                _jspx_th_html_text_0.setStyleId(property);
                _jspx_th_html_text_0.doStartTag();
                if (_jspx_th_html_text_0.doEndTag() == Tag.SKIP_PAGE) {
                    return;
                }
                out.write("\n            ");
            }
            out.write("\n\n            ");
            // Units is treated as a message key. A null, a single space or an empty string skips
            // it, but a string of two spaces would still be used as a key.
            if (units != null && !units.equals(" ") && !units.equals("")) {
                out.write(" ");
                //  bean:message
                _jspx_th_bean_message_0.setPageContext(pageContext);
                _jspx_th_bean_message_0.setParent(null);
                // The message handler is reused here with the units key in place of
                // "information.required" set above.
                _jspx_th_bean_message_0.setKey(units);
                _jspx_th_bean_message_0.doStartTag();
                if (_jspx_th_bean_message_0.doEndTag() == Tag.SKIP_PAGE) {
                    return;
                }
                out.write(" ");
            }
            out.write("\n");
        } catch (Throwable t) {
            // Buffered partial output of the fragment is discarded before the throwable is handed
            // on, so half-written markup is not sent.
            if (out != null && out.getBufferSize() != 0) out.clearBuffer();
            if (pageContext != null) pageContext.handlePageException(t);
        } finally {
            // Runs on success, on the SKIP_PAGE returns and after exceptions.
            while (!_jspx_resourceInjectionStack.empty()) {
                ((Tag) _jspx_resourceInjectionStack.pop()).release();
            }
            // The page context is released only if the factory was obtained, and pageContext may
            // still be null if getPageContext failed.
            if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
            // Each handler goes back under the key it was fetched with. The reused useAttribute
            // and message handlers are returned once each.
            putTagHandler("org.apache.struts.taglib.tiles.UseAttributeTag1055945917", _jspx_th_tiles_useAttribute_0);
            putTagHandler("org.apache.struts.taglib.bean.DefineTag941009042", _jspx_th_bean_define_0);
            putTagHandler("org.apache.struts.taglib.bean.MessageTag-936072639", _jspx_th_bean_message_0);
            putTagHandler("org.apache.struts.taglib.bean.WriteTag1003048656", _jspx_th_bean_write_0);
            putTagHandler("org.apache.struts.taglib.html.TextTag1153067423", _jspx_th_html_text_0);
        }
    }
}
