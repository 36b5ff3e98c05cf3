package org.apache.jsp;

import com.ibm.ws.webcontainer.jsp.runtime.HttpJspBase;

import java.io.IOException;
import java.util.List;
import java.util.Stack;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.JspException;
import org.apache.struts.taglib.bean.DefineTag;
import org.apache.struts.taglib.bean.MessageTag;
import org.apache.struts.taglib.logic.IterateTag;
import org.apache.struts.taglib.tiles.UseAttributeTag;
import org.apache.struts.tiles.beans.SimpleMenuItem;
import org.apache.struts.util.ResponseUtils;

public class _addPropLayout  extends HttpJspBase
    {


    public _addPropLayout( ) {
    }

    private static boolean _jspx_inited = false;

    public final void _jspx_init() throws JspException {
    }

    public void _jspService(HttpServletRequest request, HttpServletResponse response)
		throws IOException, ServletException {

    JspFactory factory = null;
    PageContext pageContext = null;
    JspWriter out = null;

Stack _jspx_iCountStack = new Stack();
    // Each handler is borrowed from a pool under a key string and returned under the same key in
    // the finally block, so these keys must stay identical to the ones passed to putTagHandler.
    UseAttributeTag _jspx_th_tiles_useAttribute_0 = (UseAttributeTag) getTagHandler("org.apache.struts.taglib.tiles.UseAttributeTag-1295980853", "org.apache.struts.taglib.tiles.UseAttributeTag");
    UseAttributeTag _jspx_th_tiles_useAttribute_1 = (UseAttributeTag) getTagHandler("org.apache.struts.taglib.tiles.UseAttributeTag1055945917", "org.apache.struts.taglib.tiles.UseAttributeTag");
    DefineTag _jspx_th_bean_define_0 = (DefineTag) getTagHandler("org.apache.struts.taglib.bean.DefineTag638193600", "org.apache.struts.taglib.bean.DefineTag");
    MessageTag _jspx_th_bean_message_0 = (MessageTag) getTagHandler("org.apache.struts.taglib.bean.MessageTag-936072639", "org.apache.struts.taglib.bean.MessageTag");
    IterateTag _jspx_th_logic_iterate_0 = (IterateTag) getTagHandler("org.apache.struts.taglib.logic.IterateTag105167341", "org.apache.struts.taglib.logic.IterateTag");
    try {
      if (!_jspx_inited) {
        synchronized (this) {
          // The second check inside the lock keeps _jspx_init from running twice when two requests
          // arrive before the flag is set.
          if (!_jspx_inited) {
            _jspx_init();
            _jspx_inited = true;
          }
        }
      }
      factory = JspFactory.getDefaultFactory();
      // The content type and charset are set before the page context hands out the writer, so they
      // apply to everything written below.
      response.setContentType("text/html;charset=ISO-8859-1");
      // No error page, a session is joined, output is buffered in 8192 bytes and flushed
      // automatically when full.
      pageContext = factory.getPageContext(this, request, response,
      			"", true, 8192, true);
      pageContext.getServletContext();
      pageContext.getServletConfig();
      pageContext.getSession();
      out = pageContext.getOut();

      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\n\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\n\n<!-- this jsp passes serverRefId from link -->\n\n");
      //  tiles:useAttribute
      _jspx_th_tiles_useAttribute_0.setPageContext(pageContext);
      _jspx_th_tiles_useAttribute_0.setParent(null);
      _jspx_th_tiles_useAttribute_0.setId("list");
      _jspx_th_tiles_useAttribute_0.setName("list");
      _jspx_th_tiles_useAttribute_0.setClassname("java.util.List");
      _jspx_th_tiles_useAttribute_0.doStartTag();
      // SKIP_PAGE ends the page here; the return still runs the finally block, so the page context
      // and the handlers are released.
      if (_jspx_th_tiles_useAttribute_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      List list = (List) pageContext.findAttribute("list");
      out.write("\n");
      //  tiles:useAttribute
      _jspx_th_tiles_useAttribute_1.setPageContext(pageContext);
      _jspx_th_tiles_useAttribute_1.setParent(null);
      _jspx_th_tiles_useAttribute_1.setName("formName");
      _jspx_th_tiles_useAttribute_1.setClassname("java.lang.String");
      _jspx_th_tiles_useAttribute_1.doStartTag();
      if (_jspx_th_tiles_useAttribute_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      // No id is set on this tag, so the value is found under its name, formName.
      String formName = (String) pageContext.findAttribute("formName");
      out.write("\n\n");
      //  bean:define
      _jspx_th_bean_define_0.setPageContext(pageContext);
      _jspx_th_bean_define_0.setParent(null);
      _jspx_th_bean_define_0.setId("resourceUri");
      _jspx_th_bean_define_0.setName(formName);
      _jspx_th_bean_define_0.setProperty("resourceUri");
      _jspx_th_bean_define_0.doStartTag();
      Object resourceUri = pageContext.findAttribute("resourceUri");
      if (_jspx_th_bean_define_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      out.write("\n");
      //  bean:define
      _jspx_th_bean_define_0.setPageContext(pageContext);
      _jspx_th_bean_define_0.setParent(null);
      _jspx_th_bean_define_0.setId("refId");
      _jspx_th_bean_define_0.setName(formName);
      _jspx_th_bean_define_0.setProperty("refId");
      _jspx_th_bean_define_0.doStartTag();
      Object refId = pageContext.findAttribute("refId");
      if (_jspx_th_bean_define_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      out.write("\n");
      //  bean:define
      _jspx_th_bean_define_0.setPageContext(pageContext);
      _jspx_th_bean_define_0.setParent(null);
      _jspx_th_bean_define_0.setId("serverRefId");
      _jspx_th_bean_define_0.setName(formName);
      _jspx_th_bean_define_0.setProperty("serverRefId");
      _jspx_th_bean_define_0.doStartTag();
      Object serverRefId = pageContext.findAttribute("serverRefId");
      if (_jspx_th_bean_define_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      out.write("\n");
      //  bean:define
      _jspx_th_bean_define_0.setPageContext(pageContext);
      _jspx_th_bean_define_0.setParent(null);
      _jspx_th_bean_define_0.setId("action");
      _jspx_th_bean_define_0.setName(formName);
      _jspx_th_bean_define_0.setProperty("action");
      _jspx_th_bean_define_0.doStartTag();
      Object jspAction = pageContext.findAttribute("action");
      if (_jspx_th_bean_define_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      out.write("\n");
      //  bean:define
      _jspx_th_bean_define_0.setPageContext(pageContext);
      _jspx_th_bean_define_0.setParent(null);
      _jspx_th_bean_define_0.setId("contextId");
      _jspx_th_bean_define_0.setName(formName);
      _jspx_th_bean_define_0.setProperty("contextId");
      _jspx_th_bean_define_0.doStartTag();
      Object contextId = pageContext.findAttribute("contextId");
      if (_jspx_th_bean_define_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      out.write("\n");
      //  bean:define
      _jspx_th_bean_define_0.setPageContext(pageContext);
      _jspx_th_bean_define_0.setParent(null);
      _jspx_th_bean_define_0.setId("perspective");
      _jspx_th_bean_define_0.setName(formName);
      _jspx_th_bean_define_0.setProperty("perspective");
      _jspx_th_bean_define_0.doStartTag();
      Object perspective = pageContext.findAttribute("perspective");
      if (_jspx_th_bean_define_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      out.write("\n\n");
      // An empty list writes only whitespace; a null list throws, and the catch below passes that
      // to handlePageException.
      if ( list.size() > 0 ) { 
      out.write("\n\n\n");
	// The action property must be a String; the table is left out when it equals New in any letter
	// case.
	if (!((String) jspAction).equalsIgnoreCase("New")) { 
      out.write("\n\n\n<table border=\"0\" cellpadding=\"2\" cellspacing=\"1\" width=\"100%\" summary=\"Properties Table\" class=\"framing-table\">\n        <tbody>\n          <tr> \n            <th colspan=\"2\" class=\"column-head\" scope=\"rowgroup\">  \n               <a name=\"additional\"></a>");
      //  bean:message
      _jspx_th_bean_message_0.setPageContext(pageContext);
      _jspx_th_bean_message_0.setParent(null);
      _jspx_th_bean_message_0.setKey("config.additional.properties");
      _jspx_th_bean_message_0.doStartTag();
      if (_jspx_th_bean_message_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      out.write("</th>\n          </tr>\n          \n         ");
      //  logic:iterate
      _jspx_th_logic_iterate_0.setPageContext(pageContext);
      _jspx_th_logic_iterate_0.setParent(null);
      _jspx_th_logic_iterate_0.setId("item");
      _jspx_th_logic_iterate_0.setName("list");
      _jspx_th_logic_iterate_0.setType("org.apache.struts.tiles.beans.SimpleMenuItem");
      int _jspx_eval_logic_iterate_0 = _jspx_th_logic_iterate_0.doStartTag();
      // SKIP_BODY means no rows at all; any other result except EVAL_BODY_INCLUDE makes the body
      // write into pushed body content.
      if (_jspx_eval_logic_iterate_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        try {
          if (_jspx_eval_logic_iterate_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = pageContext.pushBody();
            _jspx_th_logic_iterate_0.setBodyContent((BodyContent) out);
            _jspx_th_logic_iterate_0.doInitBody();
          }
          do {
            // The iterate tag binds "item" anew for each element, so it is looked up again on
            // every pass.
            SimpleMenuItem item = (SimpleMenuItem) pageContext.findAttribute("item");
            out.write("\n          \n         <tr> \n        <td valign=\"top\" class=\"table-text\"  nowrap >\n        ");
            String link1 = "";
            // A link that already carries resourceUri does not get it a second time. For example,
            // "a.do?resourceUri=x" becomes "a.do?resourceUri=x&parentRefId=..." followed by the
            // other values. The link must already hold a query string, because every added pair
            // starts with an ampersand, and a null value is written as the text null.
            if (item.getLink().indexOf("resourceUri=") != -1)
                {
      							link1 = item.getLink()+"&parentRefId="+refId+"&serverRefId="+serverRefId+"&contextId="+contextId+"&perspective="+perspective;
               }
          else  
                    {
      							link1 = item.getLink()+"&resourceUri="+resourceUri+"&parentRefId="+refId+"&serverRefId="+serverRefId+"&contextId="+contextId+"&perspective="+perspective;
               }
            out.write(" \n        <a href=\"");
            // The link is filtered so quotes, ampersands and angle brackets cannot break out of
            // the href attribute.
            out.print(ResponseUtils.filter(link1));
            out.write("\">");
            //  bean:message
            _jspx_th_bean_message_0.setPageContext(pageContext);
            _jspx_th_bean_message_0.setParent(_jspx_th_logic_iterate_0);
            // The item value and tooltip are used as message resource keys, not as display text.
            _jspx_th_bean_message_0.setKey(item.getValue());
            _jspx_th_bean_message_0.doStartTag();
            if (_jspx_th_bean_message_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
              return;
            }
            out.write("</a><br>\n        </td>\n        <td valign=\"top\" class=\"table-text\"  >\n        ");
            //  bean:message
            _jspx_th_bean_message_0.setPageContext(pageContext);
            _jspx_th_bean_message_0.setParent(_jspx_th_logic_iterate_0);
            _jspx_th_bean_message_0.setKey(item.getTooltip());
            _jspx_th_bean_message_0.doStartTag();
            if (_jspx_th_bean_message_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
              return;
            }
            out.write("\n        </td>\n        </tr>\n        ");
            int evalDoAfterBody = _jspx_th_logic_iterate_0.doAfterBody();
            // The loop stops on any result other than EVAL_BODY_AGAIN.
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
        } finally {
          // restore the enclosing writer if a body was pushed
          if (_jspx_eval_logic_iterate_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            // Popping in finally restores the enclosing writer even when a row throws, so the
            // closing markup goes to the page and not into the body buffer.
            out = pageContext.popBody();
          }
        }
      }
      if (_jspx_th_logic_iterate_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      out.write("\n        </tbody>\n       </table>\n\n");
} 
      out.write("\n\n");
 }// if list cnt
      out.write("\n        \n");
  }// try
catch (Throwable t) {
      // Buffered output from the failed page is discarded so the error handling does not follow
      // half-written markup.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext != null) pageContext.handlePageException(t);
    } finally {
      while (!_jspx_iCountStack.empty()) {
        ((Tag)_jspx_iCountStack.pop()).release();
      }
      if (factory != null) factory.releasePageContext(pageContext);
      putTagHandler("org.apache.struts.taglib.tiles.UseAttributeTag-1295980853", _jspx_th_tiles_useAttribute_0);
      putTagHandler("org.apache.struts.taglib.tiles.UseAttributeTag1055945917", _jspx_th_tiles_useAttribute_1);
      putTagHandler("org.apache.struts.taglib.bean.DefineTag638193600", _jspx_th_bean_define_0);
      putTagHandler("org.apache.struts.taglib.bean.MessageTag-936072639", _jspx_th_bean_message_0);
      putTagHandler("org.apache.struts.taglib.logic.IterateTag105167341", _jspx_th_logic_iterate_0);
    }
  }
}
