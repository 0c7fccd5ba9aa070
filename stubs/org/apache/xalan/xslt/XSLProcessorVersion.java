/*
 * Stand-in for Xalan-J 1's org.apache.xalan.xslt.XSLProcessorVersion, which no package registry
 * serves. Hands on to the version of Xalan 2 (org.apache.xalan.Version), which does the work.
 */
package org.apache.xalan.xslt;

public class XSLProcessorVersion
{
	/** Version of the XSLT processor in use, e.g. 2.7.2 */
	public static final String S_VERSION = org.apache.xalan.Version.getMajorVersionNum() + "."
			+ org.apache.xalan.Version.getReleaseVersionNum() + "."
			+ org.apache.xalan.Version.getMaintenanceVersionNum();
}
