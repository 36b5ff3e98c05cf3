/*
 * Renders one labelled form row: a table cell holding a resource-bundle label, an optional
 * required-field marker, and a second cell with a Struts select whose options come from two
 * parallel vectors. _jspService reads seven tile attributes into locals through a single reused
 * UseAttributeTag and exposes the named form bean through a DefineTag. It then drives the
 * SelectTag, OptionTag and MessageTag lifecycles by hand, swapping the JspWriter for body content
 * where a tag asks for it. Tag handlers are borrowed from the HttpJspBase pool at the start of
 * each request and returned under the same keys in the finally block.
 */
package org.apache.jsp;

import com.ibm.ws.webcontainer.jsp.runtime.HttpJspBase;

import java.util.Stack;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.struts.taglib.bean.DefineTag;
import org.apache.struts.taglib.bean.MessageTag;
import org.apache.struts.taglib.html.OptionTag;
import org.apache.struts.taglib.html.SelectTag;
import org.apache.struts.taglib.tiles.UseAttributeTag;

public class _submitLayout extends com.ibm.ws.webcontainer.jsp.runtime.HttpJspBase {

    /**
     * Static and shared across all requests; it only records that _jspx_init has already run once.
     */
    private static boolean _jspx_inited = false;

	/**
	 * The body is empty, so the one-time initialisation below only flips the flag.
	 */
	public final void _jspx_init() throws org.apache.jasper.runtime.JspException {
	}

	/**
	 * Every early return after a SKIP_PAGE result still passes through the finally block, so the
	 * page context is released and the pooled handlers are handed back.
	 */
	public void _jspService(HttpServletRequest request, HttpServletResponse response)
		throws java.io.IOException, ServletException {

    	JspFactory _jspxFactory = null;
    	PageContext pageContext = null;
    	HttpSession session = null;
    	JspWriter out = null;

        // Popped and released in the finally block.
        Stack _jspx_iBndStack = new Stack();
        // Each handler is fetched by a string key, and the finally block must return it with
        // putTagHandler under that exact key.
        Tag _jspx_th_tiles_useAttribute_1 = getTagHandler("org.apache.struts.taglib.tiles.UseAttributeTag-1295980853", "org.apache.struts.taglib.tiles.UseAttributeTag");
        Tag _jspx_th_bean_define_1 = getTagHandler("org.apache.struts.taglib.bean.DefineTag941009042", "org.apache.struts.taglib.bean.DefineTag");
		Tag _jspx_th_bean_message_1 = getTagHandler("org.apache.struts.taglib.bean.MessageTag-936072639", "org.apache.struts.taglib.bean.MessageTag");
		Tag _jspx_th_html_select_1 = getTagHandler("org.apache.struts.taglib.html.SelectTag-655635125", "org.apache.struts.taglib.html.SelectTag");
		// Keeps the select tag's doStartTag result, because the same value later decides whether
		// the body was pushed and must be popped.
		int _jspx_meth_html_select_1 = 0;
		Tag _jspx_th_html_option_1 = getTagHandler("org.apache.struts.taglib.html.OptionTag1700210876", "org.apache.struts.taglib.html.OptionTag");
		int _jspx_meth_html_option_1 = 0;

        try {

        // The second check inside the lock stops two threads that both saw false from running
        // _jspx_init twice.
        if (!_jspx_inited) {
            synchronized (this) {
                if (!_jspx_inited) {
                    _jspx_init();
                    _jspx_inited = true;
                }
            }
        }
            _jspxFactory = JspFactory.getDefaultFactory();
            // The content type is set before the page context is built, so its writer encodes
            // output as ISO-8859-1.
            response.setContentType("text/html;charset=ISO-8859-1");
            // The page context joins the session, uses an 8192-character buffer and flushes
            // automatically when that buffer fills.
            pageContext = _jspxFactory.getPageContext(this, request, response, "", true, 8192, true);
            pageContext.getServletContext();
            pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            
    out.write("\n");
    out.write("\n");
    out.write("\n");
    out.write("\n");
    out.write("\n\n\n");
    out.write("\n\n\n\n");
    out.write("\n");
    out.write("\n");
    out.write("\n");
    out.write("\n\n   ");
                // This handler is reused for all seven attributes, so each use resets the page
                // context and parent and overwrites id, name and classname before starting the tag
                // again.
                _jspx_th_tiles_useAttribute_1.setPageContext(pageContext);
                _jspx_th_tiles_useAttribute_1.setParent(null);
                ((UseAttributeTag)_jspx_th_tiles_useAttribute_1).setId("label");
                                ((UseAttributeTag)_jspx_th_tiles_useAttribute_1).setName("label");
                                ((UseAttributeTag)_jspx_th_tiles_useAttribute_1).setClassname("java.lang.String");
                _jspx_th_tiles_useAttribute_1.doStartTag();
                // A SKIP_PAGE result stops rendering here, with nothing further written.
                if (_jspx_th_tiles_useAttribute_1.doEndTag() == Tag.SKIP_PAGE)
                    {
                        return;
                    }
                    String label = null;
                            // findAttribute searches the page, request, session and application
                            // scopes in that order, which picks up the value the tag just stored
                            // under its id.
                            label = (String) pageContext.findAttribute("label");
                    out.write("\n   ");
                _jspx_th_tiles_useAttribute_1.setPageContext(pageContext);
                _jspx_th_tiles_useAttribute_1.setParent(null);
                ((UseAttributeTag)_jspx_th_tiles_useAttribute_1).setId("isRequired");
                                ((UseAttributeTag)_jspx_th_tiles_useAttribute_1).setName("isRequired");
                                ((UseAttributeTag)_jspx_th_tiles_useAttribute_1).setClassname("java.lang.String");
                _jspx_th_tiles_useAttribute_1.doStartTag();
                if (_jspx_th_tiles_useAttribute_1.doEndTag() == Tag.SKIP_PAGE)
                    {
                        return;
                    }
                    String isRequired = null;
                            isRequired = (String) pageContext.findAttribute("isRequired");
                    out.write("\n   ");
                _jspx_th_tiles_useAttribute_1.setPageContext(pageContext);
                _jspx_th_tiles_useAttribute_1.setParent(null);
                ((UseAttributeTag)_jspx_th_tiles_useAttribute_1).setId("valueVector");
                                ((UseAttributeTag)_jspx_th_tiles_useAttribute_1).setName("valueVector");
                                ((UseAttributeTag)_jspx_th_tiles_useAttribute_1).setClassname("java.util.Vector");
                _jspx_th_tiles_useAttribute_1.doStartTag();
                if (_jspx_th_tiles_useAttribute_1.doEndTag() == Tag.SKIP_PAGE)
                    {
                        return;
                    }
                    Vector valueVector = null;
                            valueVector = (Vector) pageContext.findAttribute("valueVector");
                    out.write("\n   ");
                _jspx_th_tiles_useAttribute_1.setPageContext(pageContext);
                _jspx_th_tiles_useAttribute_1.setParent(null);
                ((UseAttributeTag)_jspx_th_tiles_useAttribute_1).setId("descVector");
                                ((UseAttributeTag)_jspx_th_tiles_useAttribute_1).setName("descVector");
                                ((UseAttributeTag)_jspx_th_tiles_useAttribute_1).setClassname("java.util.Vector");
                _jspx_th_tiles_useAttribute_1.doStartTag();
                if (_jspx_th_tiles_useAttribute_1.doEndTag() == Tag.SKIP_PAGE)
                    {
                        return;
                    }
                    Vector descVector = null;
                            descVector = (Vector) pageContext.findAttribute("descVector");
                    out.write("\n   ");
                _jspx_th_tiles_useAttribute_1.setPageContext(pageContext);
                _jspx_th_tiles_useAttribute_1.setParent(null);
                ((UseAttributeTag)_jspx_th_tiles_useAttribute_1).setId("units");
                                ((UseAttributeTag)_jspx_th_tiles_useAttribute_1).setName("units");
                                ((UseAttributeTag)_jspx_th_tiles_useAttribute_1).setClassname("java.lang.String");
                _jspx_th_tiles_useAttribute_1.doStartTag();
                if (_jspx_th_tiles_useAttribute_1.doEndTag() == Tag.SKIP_PAGE)
                    {
                        return;
                    }
                    String units = null;
                            units = (String) pageContext.findAttribute("units");
                    out.write("\n   ");
                _jspx_th_tiles_useAttribute_1.setPageContext(pageContext);
                _jspx_th_tiles_useAttribute_1.setParent(null);
                ((UseAttributeTag)_jspx_th_tiles_useAttribute_1).setId("desc");
                                ((UseAttributeTag)_jspx_th_tiles_useAttribute_1).setName("desc");
                                ((UseAttributeTag)_jspx_th_tiles_useAttribute_1).setClassname("java.lang.String");
                _jspx_th_tiles_useAttribute_1.doStartTag();
                if (_jspx_th_tiles_useAttribute_1.doEndTag() == Tag.SKIP_PAGE)
                    {
                        return;
                    }
                    String desc = null;
                            desc = (String) pageContext.findAttribute("desc");
                    out.write("\n   ");
                _jspx_th_tiles_useAttribute_1.setPageContext(pageContext);
                _jspx_th_tiles_useAttribute_1.setParent(null);
                ((UseAttributeTag)_jspx_th_tiles_useAttribute_1).setId("property");
                                ((UseAttributeTag)_jspx_th_tiles_useAttribute_1).setName("property");
                                ((UseAttributeTag)_jspx_th_tiles_useAttribute_1).setClassname("java.lang.String");
                _jspx_th_tiles_useAttribute_1.doStartTag();
                if (_jspx_th_tiles_useAttribute_1.doEndTag() == Tag.SKIP_PAGE)
                    {
                        return;
                    }
                    String property = null;
                            property = (String) pageContext.findAttribute("property");
                    out.write("\n   ");
                _jspx_th_tiles_useAttribute_1.setPageContext(pageContext);
                // The id and the tile attribute name differ here: the tile attribute "bean" is
                // stored as "formBean", and it holds the form bean's name, not the bean itself.
                _jspx_th_tiles_useAttribute_1.setParent(null);
                ((UseAttributeTag)_jspx_th_tiles_useAttribute_1).setId("formBean");
                                ((UseAttributeTag)_jspx_th_tiles_useAttribute_1).setName("bean");
                                ((UseAttributeTag)_jspx_th_tiles_useAttribute_1).setClassname("java.lang.String");
                _jspx_th_tiles_useAttribute_1.doStartTag();
                if (_jspx_th_tiles_useAttribute_1.doEndTag() == Tag.SKIP_PAGE)
                    {
                        return;
                    }
                    String formBean = null;
                            formBean = (String) pageContext.findAttribute("formBean");
                    out.write("\n   \n   ");
                // Looks up the bean whose name is in formBean and exposes it under the page
                // attribute "bean"; this needs formBean to name an existing bean.
                _jspx_th_bean_define_1.setPageContext(pageContext);
                _jspx_th_bean_define_1.setParent(null);
                ((DefineTag)_jspx_th_bean_define_1).setId("bean");
                                ((DefineTag)_jspx_th_bean_define_1).setName(formBean);
					_jspx_th_bean_define_1.doStartTag();
                        pageContext.findAttribute("bean");
                        pageContext.findAttribute("bean");
                        pageContext.findAttribute("bean");
                if (_jspx_th_bean_define_1.doEndTag() == Tag.SKIP_PAGE)
                    {
                        return;
                    }
                    
    out.write("\n   \n\n        <td class=\"table-text\"  scope=\"row\" valign=\"top\" nowrap>\n            <label  for=\"{attributeName}\">");
                // The label text is looked up in the message resources using the tile's label
                // value as the key.
                _jspx_th_bean_message_1.setPageContext(pageContext);
                _jspx_th_bean_message_1.setParent(null);
                ((MessageTag)_jspx_th_bean_message_1).setKey(label);
                _jspx_th_bean_message_1.doStartTag();
                if (_jspx_th_bean_message_1.doEndTag() == Tag.SKIP_PAGE)
                    {
                        return;
                    }
                    
    out.write("</label>\n        </td>\n        \n            ");
 // Needs isRequired to be set. The comparison ignores case, so "TRUE" or "True" also adds the
 // asterisk.
 if(isRequired.equalsIgnoreCase("true")) { 
    out.write("\n                <span class=\"required\">\n                *\n                </span>\n            ");
 } 
    out.write("                                    \n\n        <td class=\"table-text\" nowrap valign=\"top\">\n            ");
                // The select is bound to the given property of the named form bean. Struts uses
                // that property's current value to mark the matching option as selected.
                _jspx_th_html_select_1.setPageContext(pageContext);
                _jspx_th_html_select_1.setParent(null);
                ((SelectTag)_jspx_th_html_select_1).setProperty(property);
                ((SelectTag)_jspx_th_html_select_1).setName(formBean);
                // SKIP_BODY omits the options entirely. EVAL_BODY_INCLUDE writes them straight to
                // out, and any other result buffers them in pushed body content.
                _jspx_meth_html_select_1 = _jspx_th_html_select_1.doStartTag();
                if (_jspx_meth_html_select_1 != Tag.SKIP_BODY) {
                    try {
                        // pushBody replaces out with a BodyContent, so everything written in the
                        // loop is captured for the select tag until popBody restores the outer
                        // writer.
                        if (_jspx_meth_html_select_1 != Tag.EVAL_BODY_INCLUDE) {
                            out = pageContext.pushBody();
                            ((SelectTag)_jspx_th_html_select_1).setBodyContent((BodyContent) out);
                            ((SelectTag)_jspx_th_html_select_1).doInitBody();
                        }
                        // Runs the body once, then again only while doAfterBody returns
                        // EVAL_BODY_AGAIN.
                        do {
                            out.write("\n                ");

                // fall back to the session-scoped vectors when the tile attributes are empty
                if(valueVector == null || valueVector.isEmpty()) {
                    // The fallback overwrites the locals, so any later pass of the body loop uses
                    // the session vectors without looking them up again.
                    valueVector = (Vector) session.getAttribute("valueVector");
                }
                if(descVector == null || descVector.isEmpty()) {
                    descVector = (Vector) session.getAttribute("descVector");
                }

                // Values and descriptions are paired by index, so descVector needs at least as
                // many elements as valueVector. For example, values ["M","F"] with descriptions
                // ["sex.male","sex.female"] yield two options whose values are M and F and whose
                // texts are those two message keys resolved.
                for(int i=0; i < valueVector.size(); i++) {
            
                    out.write("\n                     ");

                        String value = (String) valueVector.elementAt(i);
                        String text = (String) descVector.elementAt(i);
                    
                    out.write("\n                        ");
                        // The option handler is reconfigured on every loop pass, because one
                        // instance serves every option.
                        _jspx_th_html_option_1.setPageContext(pageContext);
                        // The select is set as the option's parent so that the option can find its
                        // enclosing select when it renders.
                        _jspx_th_html_option_1.setParent(_jspx_th_html_select_1);
                        ((OptionTag)_jspx_th_html_option_1).setValue(value);
                        _jspx_meth_html_option_1 = _jspx_th_html_option_1.doStartTag();
                        if (_jspx_meth_html_option_1 != Tag.SKIP_BODY) {
                            try {
                                if (_jspx_meth_html_option_1 != Tag.EVAL_BODY_INCLUDE) {
                                    // Here out is swapped a second time, nested inside any select
                                    // body, so pushes and pops must stay paired for the outer
                                    // writer to come back.
                                    out = pageContext.pushBody();
                                    ((OptionTag)_jspx_th_html_option_1).setBodyContent((BodyContent) out);
                                    ((OptionTag)_jspx_th_html_option_1).doInitBody();
                                }
                                do {
                                    // The same message handler that printed the label is reused
                                    // here with the option as its parent, so its key is
                                    // overwritten with each option's description key.
                                    _jspx_th_bean_message_1.setPageContext(pageContext);
                                    _jspx_th_bean_message_1.setParent(_jspx_th_html_option_1);
                                    ((MessageTag)_jspx_th_bean_message_1).setKey(text);
                                    _jspx_th_bean_message_1.doStartTag();
                                    if (_jspx_th_bean_message_1.doEndTag() == Tag.SKIP_PAGE)
                                        {
                                            return;
                                        }
                                        
                                    // A result other than EVAL_BODY_AGAIN ends the option body
                                    // after a single message.
                                    int evalDoAfterBody = ((OptionTag)_jspx_th_html_option_1).doAfterBody();
                                    if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                                        break;
                                } while (true);
                            } finally {
                                // The body is popped only when it was pushed, which matches the
                                // condition used before pushBody.
                                if (_jspx_meth_html_option_1 != Tag.EVAL_BODY_INCLUDE) {
                                    out = pageContext.popBody();
                                }
                            }
                        }
                        // The option is written when its end tag runs, using the value set above
                        // and the body captured as its text.
                        if (_jspx_th_html_option_1.doEndTag() == Tag.SKIP_PAGE)
                            {
                                return;
                            }
                            
            
                out.write("\n                     ");
 } 
    // Written inside the select body, so with buffering this whitespace goes into the select's
    // body content and not straight to the page.
    out.write("\n            ");
                            // If the select asks to evaluate its body again, the whole option
                            // loop, including the session fallback check, runs again.
                            int evalDoAfterBody = ((SelectTag)_jspx_th_html_select_1).doAfterBody();
                            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                                break;
                        } while (true);
                    } finally {
                        // The select's body content is always popped, even after an exception in
                        // the options, so out points back at the page writer before the outer
                        // catch uses it.
                        if (_jspx_meth_html_select_1 != Tag.EVAL_BODY_INCLUDE) {
                            out = pageContext.popBody();
                        }
                    }
                }
                // The select's end tag emits the closing markup for the select and its collected
                // options.
                if (_jspx_th_html_select_1.doEndTag() == Tag.SKIP_PAGE)
                    {
                        return;
                    }
                    
    out.write("\n        </td>\n       \n\n\n    \n\n   \n   \n \n");

		} catch (Throwable t) {
        	// Unflushed partial output is discarded so that the error handling does not append to
        	// a half-written row.
        	if (out != null && out.getBufferSize() != 0)
            	out.clearBuffer();
        	// handlePageException passes the throwable on to the page's error handling; without a
        	// page context the throwable is silently dropped here.
        	if (pageContext != null) pageContext.handlePageException(t);
        	} finally {
        	// release any nested tags still left on the stack
        	while (!_jspx_iBndStack.empty()) {
        	   ((Tag) (_jspx_iBndStack.pop())).release();
        	   }
        	// The page context is released only if the factory was obtained, which covers failures
        	// that happen before getDefaultFactory returns.
        	if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
        	((HttpJspBase)this).putTagHandler("org.apache.struts.taglib.tiles.UseAttributeTag-1295980853",_jspx_th_tiles_useAttribute_1);
                ((HttpJspBase)this).putTagHandler("org.apache.struts.taglib.bean.DefineTag941009042",_jspx_th_bean_define_1);
                ((HttpJspBase)this).putTagHandler("org.apache.struts.taglib.bean.MessageTag-936072639",_jspx_th_bean_message_1);
		((HttpJspBase)this).putTagHandler("org.apache.struts.taglib.html.SelectTag-655635125",_jspx_th_html_select_1);
		((HttpJspBase)this).putTagHandler("org.apache.struts.taglib.html.OptionTag1700210876",_jspx_th_html_option_1);

		}
		}
}
