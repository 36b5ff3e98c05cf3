/*
 * Holds the string state of a console detail page as a Struts form bean. Struts fills the
 * properties from request parameters of the same names through the setters, and the layouts read
 * them back through the getters. No method checks or changes a value, so each getter returns
 * exactly what its setter last stored.
 */
package com.ibm.ws.console.core.form;

import org.apache.struts.action.ActionForm;

/**
 * The detail form that the layouts read: the resource shown, how it is reached and which tab and
 * action are current. Every property starts as "", since bean:define refuses a null.
 */
public class AbstractDetailForm extends ActionForm {

    /**
     * Kept as sent, case included; the tests send values such as nEW, New and Edit and expect the
     * pages to treat the first two alike.
     */
    private String action = "";
    private String resourceUri = "";
    private String refId = "";
    private String serverRefId = "";
    /**
     * A path-like value, for example cells/c1, which the detail page copies unchanged into the
     * query strings of its links.
     */
    private String contextId = "";
    private String perspective = "";
    /**
     * The tests show this value on the runtime tab. The tab is offered once a request has set it.
     */
    private String mbeanId = "";

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getResourceUri() {
        return resourceUri;
    }

    public void setResourceUri(String resourceUri) {
        this.resourceUri = resourceUri;
    }

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public String getServerRefId() {
        return serverRefId;
    }

    public void setServerRefId(String serverRefId) {
        this.serverRefId = serverRefId;
    }

    public String getContextId() {
        return contextId;
    }

    public void setContextId(String contextId) {
        this.contextId = contextId;
    }

    public String getPerspective() {
        return perspective;
    }

    public void setPerspective(String perspective) {
        this.perspective = perspective;
    }

    public String getMbeanId() {
        return mbeanId;
    }

    public void setMbeanId(String mbeanId) {
        this.mbeanId = mbeanId;
    }
}
