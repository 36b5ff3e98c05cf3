/*
 * Renders a tab bar for a tiles layout and then inserts the page of the selected tab beneath it.
 * The tile attributes selectUri, tabList and formName are read first, and the form bean named by
 * formName supplies the active perspective and the mbeanId. Each tab list item is filtered by the
 * user's roles when security is enabled and by whether mbeanId is empty. It is then drawn either
 * as an active cell or as a link that reloads selectUri with that item's perspective. Tag handlers
 * are borrowed from a per-page pool at the start of each request and handed back in the finally
 * block, even after an early return.
 */
package org.apache.jsp;

import com.ibm.ws.security.core.SecurityContext;
import com.ibm.ws.webcontainer.jsp.runtime.HttpJspBase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.StringTokenizer;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.JspException;
import org.apache.struts.tiles.beans.SimpleMenuItem;

public class _tabsLayout extends HttpJspBase {
  /**
   * Set on the first request, under a lock on the servlet instance, so that _jspx_init runs only
   * once even when requests arrive together.
   */
  private static boolean _jspx_inited = false;

  public final void _jspx_init() throws JspException {
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;


	   java.util.Stack _jspx_iterTagStack = new java.util.Stack();
	  // Each handler is borrowed under a fixed key, and the finally block hands it back under the
	  // same key, so the two keys must stay in step.
	  org.apache.struts.taglib.tiles.UseAttributeTag _jspx_th_tiles_useAttribute_0 = (org.apache.struts.taglib.tiles.UseAttributeTag) this.getTagHandler("org.apache.struts.taglib.tiles.UseAttributeTag1055945917", "org.apache.struts.taglib.tiles.UseAttributeTag");
	  int _jspx_eval_tiles_useAttribute_0 = 0;
	  org.apache.struts.taglib.bean.DefineTag _jspx_th_bean_define_0 = (org.apache.struts.taglib.bean.DefineTag) this.getTagHandler("org.apache.struts.taglib.bean.DefineTag638193600", "org.apache.struts.taglib.bean.DefineTag");
	  int _jspx_eval_bean_define_0 = 0;
	  org.apache.struts.taglib.bean.MessageTag _jspx_th_bean_write_0 = (org.apache.struts.taglib.bean.MessageTag) this.getTagHandler("org.apache.struts.taglib.bean.MessageTag-936072639", "org.apache.struts.taglib.bean.MessageTag");
	  int _jspx_eval_bean_write_0 = 0;
	  org.apache.struts.taglib.tiles.InsertTag _jspx_th_tiles_insert_0 = (org.apache.struts.taglib.tiles.InsertTag) this.getTagHandler("org.apache.struts.taglib.tiles.InsertTag1657247752", "org.apache.struts.taglib.tiles.InsertTag");
	  int _jspx_eval_tiles_insert_0 = 0;
	  try {

      if (!_jspx_inited) {
        synchronized (this) {
          if (!_jspx_inited) {
            _jspx_init();
            _jspx_inited = true;
          }
        }
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=ISO-8859-1");
      // Asks for an empty error page URL, a session, and an 8192-byte buffer with auto-flush.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			"", true, 8192, true);
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;
 
 
 
 

 

// tokens and roles are rebuilt for each tab when security is enabled. authority says whether the
// current tab may be shown; it starts true so that every tab passes when security is off.
ArrayList tokens = null;
boolean authority = true;
String roles[] = null;

      out.write('\n');
      out.write('\n');
      out.write('\n');
      out.write('\n');

      out.write("\n\n");
      out.write('\n');
      out.write('\n');
      out.write('\n');
      out.write('\n');
      out.write('\n');
 
// One UseAttributeTag instance is set up and run three times in turn, for selectUri, tabList and
// formName. Each run resets the name and classname before doStartTag.
_jspx_th_tiles_useAttribute_0.setPageContext(pageContext);
_jspx_th_tiles_useAttribute_0.setParent((javax.servlet.jsp.tagext.Tag) null);
_jspx_th_tiles_useAttribute_0.setName("selectUri");
_jspx_th_tiles_useAttribute_0.setClassname("java.lang.String");
 
      _jspx_eval_tiles_useAttribute_0 = _jspx_th_tiles_useAttribute_0.doStartTag();
      // SKIP_PAGE ends the response here; the finally block still returns the pooled handlers and
      // the page context.
      if (_jspx_th_tiles_useAttribute_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return;
      java.lang.String selectUri = null;
      // The tag leaves the tile attribute in the page context. findAttribute reads it back by
      // searching page, request, session and application scope in that order.
      selectUri = (java.lang.String) pageContext.findAttribute("selectUri");
      out.write('\n');
 
_jspx_th_tiles_useAttribute_0.setPageContext(pageContext);
_jspx_th_tiles_useAttribute_0.setParent((javax.servlet.jsp.tagext.Tag) null);
_jspx_th_tiles_useAttribute_0.setName("tabList");
_jspx_th_tiles_useAttribute_0.setClassname("java.util.List");
 
      int _jspx_eval_tiles_useAttribute_1 = _jspx_th_tiles_useAttribute_0.doStartTag();
      if (_jspx_th_tiles_useAttribute_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return;
      java.util.List subTabs = null;
      // subTabs holds SimpleMenuItem entries, and its iteration order is the order in which the
      // tabs appear.
      subTabs = (java.util.List) pageContext.findAttribute("tabList");
      out.write('\n');
 
_jspx_th_tiles_useAttribute_0.setPageContext(pageContext);
_jspx_th_tiles_useAttribute_0.setParent((javax.servlet.jsp.tagext.Tag) null);
_jspx_th_tiles_useAttribute_0.setName("formName");
_jspx_th_tiles_useAttribute_0.setClassname("java.lang.String");
 
      int _jspx_eval_tiles_useAttribute_2 = _jspx_th_tiles_useAttribute_0.doStartTag();
      if (_jspx_th_tiles_useAttribute_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return;
      java.lang.String formName = null;
      formName = (java.lang.String) pageContext.findAttribute("formName");
      out.write("\n\n");
 _jspx_th_bean_define_0.setPageContext(pageContext);
_jspx_th_bean_define_0.setParent((javax.servlet.jsp.tagext.Tag) null);
_jspx_th_bean_define_0.setId("perspectiveValue");
// formName names the form bean, and its perspective property becomes perspectiveValue, which
// decides which tab is active.
_jspx_th_bean_define_0.setName(formName);
_jspx_th_bean_define_0.setProperty("perspective");
 
      _jspx_eval_bean_define_0 = _jspx_th_bean_define_0.doStartTag();
      java.lang.Object perspectiveValue = null;
      Object perspectiveValue_ = null;
      perspectiveValue_ = pageContext.findAttribute("perspectiveValue");
      perspectiveValue = perspectiveValue_;
      perspectiveValue_ = pageContext.findAttribute("perspectiveValue");
      perspectiveValue = perspectiveValue_;
      if (_jspx_th_bean_define_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return;
      // Only this last read, made after doEndTag, is used below.
      perspectiveValue = pageContext.findAttribute("perspectiveValue");
      out.write('\n');
 _jspx_th_bean_define_0.setPageContext(pageContext);
_jspx_th_bean_define_0.setParent((javax.servlet.jsp.tagext.Tag) null);
_jspx_th_bean_define_0.setId("mbeanId");
// mbeanId comes from the same form bean and is later cast to String and compared with the empty
// string.
_jspx_th_bean_define_0.setName(formName);
_jspx_th_bean_define_0.setProperty("mbeanId");
 
      int _jspx_eval_bean_define_1 = _jspx_th_bean_define_0.doStartTag();
      java.lang.Object mbeanId = null;
      Object mbeanId_ = null;
      mbeanId_ = pageContext.findAttribute("mbeanId");
      mbeanId = mbeanId_;
      mbeanId_ = pageContext.findAttribute("mbeanId");
      mbeanId = mbeanId_;
      if (_jspx_th_bean_define_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return;
      mbeanId = pageContext.findAttribute("mbeanId");
      out.write("\n\n");
 // contentPage names the page inserted under the tab row; it stays null until some tab passes the
 // filters.
 String contentPage = null;
      out.write("\n<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\"  width=\"100%\" >\n<tr valign=\"top\"> \n");
// Each item goes through the role check, then the runtime filter, then one of three drawing
// branches. A skipped item draws nothing, not even a spacer cell.
for (Iterator j =subTabs.iterator(); j.hasNext(); ){
    // Reset for each item so that a refusal for one tab does not hide the next.
    authority = true; 
    SimpleMenuItem element  = (SimpleMenuItem)j.next();
    String subValue= element.getValue();
    // Compared case-insensitively with each item's value to pick the active tab.
    String activeValue = (String) perspectiveValue;
    // With selectUri /x.do and value tab.config this gives
    // /x.do?EditAction=true&perspective=tab.config.
    String uri = new StringBuffer().append(selectUri).append("?EditAction=true&perspective=").append(subValue).toString();

if ((SecurityContext.isSecurityEnabled())) {
		//force not visible and set to true if authorized
		authority = false;
		//set default roles to all existing 
		String [] default_roles = {  "administrator", "operator",  "configurator", "monitor" };
		roles = default_roles;
		// A tooltip of operator,monitor becomes the two roles operator and monitor. The tokens are
		// not trimmed, so spaces around the commas stay part of the role names. A null or empty
		// tooltip keeps the four default roles.
		if (element.getTooltip() != null && !element.getTooltip().equals("")){
			StringTokenizer st = new StringTokenizer(element.getTooltip(),",");
			tokens = new ArrayList();
			while (st.hasMoreTokens()){
			tokens.add(st.nextToken());
			}
			String newRoles[] = new String [tokens.size()];
			roles =(String [])tokens.toArray(newRoles);
		}
    	// isUserInRole is asked for each role in turn, and the loop stops at the first match.
    	for (int i = 0; i < roles.length; i++) {
			if (request.isUserInRole(roles[i])) {
				//user has atleast one of the roles
				//enable this tabitem
				authority = true;
				break;
			}
		}
 }
 if (!authority) continue; 
//filter out the runtime perspective from new instances
 if (((String) mbeanId).equalsIgnoreCase("")) {
          // The match ignores case, so TAB.RUNTIME is dropped too.
          if(subValue.equalsIgnoreCase("tab.runtime")) continue; 
            }
 // The first tab shown gives the content until the active one is met, so a hidden active tab
 // still leaves a page to insert.
 if (contentPage == null) contentPage = element.getLink();
      out.write("\n    ");
 // size counts every item, hidden ones included, so a list of two with one tab hidden still takes
 // the multi-tab branches below. With a single item, that tab is always drawn on whatever the
 // perspective, and it gets no spacer cell.
 if(subTabs.size()==1) {
  contentPage= element.getLink();
      out.write("\t\n    <td class=\"tabs-on\" width=\"1%\" nowrap height=\"19\">\n        ");
 _jspx_th_bean_write_0.setPageContext(pageContext);
_jspx_th_bean_write_0.setParent((javax.servlet.jsp.tagext.Tag) null);
// The item's value serves as the message key for the tab label, here and in the two branches
// below.
_jspx_th_bean_write_0.setKey(element.getValue());
 
      _jspx_eval_bean_write_0 = _jspx_th_bean_write_0.doStartTag();
      if (_jspx_th_bean_write_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return;
      out.write("\n    </td>\n     ");
  } else if(subTabs.size() >1 && activeValue.equalsIgnoreCase(subValue)) {
    // The active tab's link replaces the link of the first tab shown, whichever of the two comes
    // first in the list.
    contentPage= element.getLink();
      out.write("\n");
      out.write("\t<td class=\"tabs-on\" width=\"1%\" nowrap height=\"19\">\n        ");
 _jspx_th_bean_write_0.setPageContext(pageContext);
_jspx_th_bean_write_0.setParent((javax.servlet.jsp.tagext.Tag) null);
_jspx_th_bean_write_0.setKey(element.getValue());
 
      _jspx_eval_bean_write_0 = _jspx_th_bean_write_0.doStartTag();
      if (_jspx_th_bean_write_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return;
      out.write("\n        </td> \n");
      out.write("\n        <td class=\"blank-tab\" width=\"1%\" nowrap height=\"19\">\n        <img src=\"");
      out.print(  request.getContextPath() + "/" );
      out.write("images/onepix.gif\" width=\"2\" height=\"27\" align=\"absmiddle\" alt=\"\"> \n        </td>\n        \n  \n    ");
        
  }
  
 else  if(subTabs.size() >1 && !activeValue.equalsIgnoreCase(subValue))
 {
  
      out.write("\n");
      // An inactive tab links back to selectUri, carrying its own value as the perspective request
      // parameter.
      out.write("\t <td class=\"tabs-off\" width=\"1%\" nowrap height=\"19\">\n        <a class=\"tabs-item\" href=\"");
      out.print( uri );
      out.write("\">");
 _jspx_th_bean_write_0.setPageContext(pageContext);
_jspx_th_bean_write_0.setParent((javax.servlet.jsp.tagext.Tag) null);
_jspx_th_bean_write_0.setKey(element.getValue());
 
      _jspx_eval_bean_write_0 = _jspx_th_bean_write_0.doStartTag();
      if (_jspx_th_bean_write_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return;
      out.write("</a>\n        </td>  \n");
      out.write("\n        <td class=\"blank-tab\" width=\"1%\" nowrap height=\"19\">\n        <img src=\"");
      out.print(  request.getContextPath() + "/" );
      out.write("images/onepix.gif\" width=\"2\" height=\"27\" align=\"absmiddle\" alt=\"\"> \n        </td>\n        \n   \n   ");
  
 }
      out.write('\n');
      out.write('\n');
} 
      // A 99%-wide blank cell fills the rest of the row, so the 1%-wide tab cells stay packed to
      // the left.
      out.write("\n    <td class=\"blank-tab\" width=\"99%\" nowrap height=\"19\">\n        <img src=\"");
      out.print(  request.getContextPath() + "/" );
      out.write("images/onepix.gif\" width=\"1\" height=\"27\" align=\"absmiddle\">\n    </td>\n\n</tr>\n</table>\n\n<table border=\"0\" cellpadding=\"10\" cellspacing=\"0\" valign=\"top\" width=\"100%\" summary=\"Framing Table\">\n<tr> \n<td class=\"layout-manager\">\n");
 _jspx_th_tiles_insert_0.setPageContext(pageContext);
_jspx_th_tiles_insert_0.setParent((javax.servlet.jsp.tagext.Tag) null);
// The content of the active tab, or of the first tab shown when it is hidden, is inserted below
// the tab row and flushed.
_jspx_th_tiles_insert_0.setName( contentPage );
_jspx_th_tiles_insert_0.setFlush(true);
 
      _jspx_eval_tiles_insert_0 = _jspx_th_tiles_insert_0.doStartTag();
      if (_jspx_th_tiles_insert_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return;
      out.write("\n</td> \n</tr>\n</table>\n");
    } catch (Throwable t) {
        // Buffered partial output, up to the 8192 bytes set above, is dropped so the error page is
        // not mixed with it.
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (pageContext != null) pageContext.handlePageException(t);
    } finally {
      while (!_jspx_iterTagStack.empty())((Tag) _jspx_iterTagStack.pop()).release();
      // The page context goes back to the factory before the handlers are returned to the pool.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
      // Each handler is put back under the key it was taken with, whether the page ended normally,
      // early through SKIP_PAGE, or by an exception.
      this.putTagHandler
               ("org.apache.struts.taglib.tiles.UseAttributeTag1055945917",
               _jspx_th_tiles_useAttribute_0);
      this.putTagHandler
               ("org.apache.struts.taglib.bean.DefineTag638193600",
               _jspx_th_bean_define_0);
      this.putTagHandler
               ("org.apache.struts.taglib.bean.MessageTag-936072639",
               _jspx_th_bean_write_0);
      this.putTagHandler
               ("org.apache.struts.taglib.tiles.InsertTag1657247752",
               _jspx_th_tiles_insert_0);
    }
  }
}
