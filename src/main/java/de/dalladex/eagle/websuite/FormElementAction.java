package de.dalladex.eagle.websuite;

import javax.servlet.http.HttpServletRequest;

/**
 * Action of a submit element: does its work and returns the path of the page to show next.
 */
public interface FormElementAction {

	/**
	 * The servlet forwards to the returned path. The request already carries this action as
	 * attribute "WebSuiteAction".
	 */
	public String doAction( HttpServletRequest request );

	/**
	 * Was the last action successful?
	 */
	public boolean isSuccessful();

	/**
	 * Log messages of the last action.
	 */
	public String log();
}
