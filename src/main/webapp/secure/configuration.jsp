<%-- The Configuration tab of the detail page: the detail form's fields, its additional
     properties and its related items. --%>
<%@ page import="java.util.Vector" %>
<%@ taglib uri="http://jakarta.apache.org/struts/tags-tiles" prefix="tiles" %>
<%@ taglib uri="http://jakarta.apache.org/struts/tags-bean" prefix="bean" %>
<%@ taglib uri="http://jakarta.apache.org/struts/tags-html" prefix="html" %>
<%
    // The select field reads its values and their message keys as Vectors
    Vector actionValues = new Vector();
    actionValues.add("Edit");
    actionValues.add("New");
    Vector actionKeys = new Vector();
    actionKeys.add("action.edit");
    actionKeys.add("action.new");
    pageContext.setAttribute("actionValues", actionValues);
    pageContext.setAttribute("actionKeys", actionKeys);
%>
<html:form action="/secure/detail">
<table border="0" cellpadding="3" cellspacing="1" width="100%" summary="Configuration Table" class="framing-table">
  <tr>
    <td class="table-text" scope="row" valign="top" nowrap><label for="refId"><bean:message key="detail.refId"/></label></td>
    <td class="table-text" nowrap valign="top">
      <tiles:insert page="/secure/layouts/textFieldLayoutNewOnly.jsp" flush="true">
        <tiles:put name="formBean" value="detailForm"/>
        <tiles:put name="readOnly" value="false"/>
        <tiles:put name="property" value="refId"/>
        <tiles:put name="isRequired" value="yes"/>
        <tiles:put name="size" value="30"/>
        <tiles:put name="units" value="detail.refId.units"/>
      </tiles:insert>
    </td>
  </tr>
  <tr>
    <tiles:insert page="/secure/layouts/submitLayout.jsp" flush="true">
      <tiles:put name="label" value="detail.action"/>
      <tiles:put name="isRequired" value="true"/>
      <tiles:put name="valueVector" beanName="actionValues"/>
      <tiles:put name="descVector" beanName="actionKeys"/>
      <tiles:put name="units" value=""/>
      <tiles:put name="desc" value="detail.action.desc"/>
      <tiles:put name="property" value="action"/>
      <tiles:put name="bean" value="detailForm"/>
    </tiles:insert>
  </tr>
</table>
<html:submit><bean:message key="button.ok"/></html:submit>
</html:form>
<tiles:insert definition="config.additionalProperties" flush="true">
  <tiles:put name="formName" value="detailForm"/>
</tiles:insert>
<tiles:insert definition="config.relatedItems" flush="true">
  <tiles:put name="formName" value="detailForm"/>
</tiles:insert>
