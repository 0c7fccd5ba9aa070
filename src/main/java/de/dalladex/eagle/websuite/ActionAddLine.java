package de.dalladex.eagle.websuite;

import java.io.PrintWriter;
import java.io.StringWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
A Group can be defined so that several elements can be added or deleted from the
group. Therefore this action has to be associated with a button of submit-type.
*/
public class ActionAddLine implements FormElementAction {
    private FormElementGroup group = null;
    private boolean successful = true;
    private StringWriter logBuffer = new StringWriter();
    private PrintWriter out = null;

    /**
     * Constructor for a new action object.
     * @param group Group that shall be modified
     */
    public ActionAddLine(FormElementGroup group) {
        out = new PrintWriter(logBuffer);
        this.group = group;
    }

    /**
     * Does the action. Adds a new line to the corresponding group.
     * @return new URL
     */
    public String doAction(HttpServletRequest request) {
        
// get session
	HttpSession session = request.getSession(false);
// get actual formlet
        WebSuiteData webSuite = (WebSuiteData)session.getValue("WebSuite");

        // The line is added before the URL is built, so the reloaded form page renders it.
        group.add();
        
        // Returns the current form page for the session's language and form name. For example,
        // "de" and "order" give "/de/forms/order.jsp".
        return new StringBuffer()
                .append( "/" ) 
                .append( webSuite.getLanguage() ) 
                .append( "/forms/" ) 
                .append( webSuite.getName())
                .append(".jsp")
                .toString();
    }

    /**
     * Was the action successful?
     *@return <code>true</code> if the action was successful, otherwise false.
     */
    public boolean isSuccessful() {
        // Always reports success, whatever happened in doAction.
        return ( true );
    }

    /**
     * Log messages of the last action
     * @return String of all log-message since the last missing call of this
     * method.
     */
    public String log() {
        // Returns all text written since the object was created; the buffer is never reset here.
        logBuffer.flush();
        return new String( logBuffer.toString());
    }
}
