package de.dalladex.eagle.websuite;

import java.util.ArrayList;
import java.util.Properties;

/**
 * A filled-in web form: its groups of elements and its configuration. Stored in the session
 * under "WebSuite".
 */
public class WebSuiteData {

	protected String name = null;
	protected String language = null;
	protected ArrayList groups = new ArrayList();
	protected Properties config = null;

	/**
	 * @param config the form's "config" group (XML2XML, XML2EDI, TARGET-A/B/C, SUBJECT)
	 */
	public WebSuiteData( String name, String language, Properties config ) {
		this.name = name;
		this.language = language;
		this.config = config;
	}

	public String getName() {
		return ( this.name );
	}

	public String getLanguage() {
		return ( this.language );
	}

	public void addGroup( FormElementGroup group ) {
		this.groups.add( group );
	}

	public ArrayList getGroups() {
		return ( this.groups );
	}

	/**
	 * Value of an element in a row of a group; "" if there is none.
	 */
	public String get( String group, int index, String element ) {
		// The group name "config" is reserved. It reads from the configuration, never from a form
		// group.
		if ( group.equals( "config" ) ) {
			return ( this.config.getProperty( element, "" ) );
		}
		for ( int i = 0; i < this.groups.size(); i++ ) {
			FormElementGroup formElementGroup = (FormElementGroup) this.groups.get( i );
			// The group check sits in the loop condition, so groups with another name are skipped.
			// The first element with a matching name wins.
			for ( int j = 0; formElementGroup.name.equals( group ) && j < formElementGroup.elements.size(); j++ ) {
				FormElement formElement = (FormElement) formElementGroup.elements.get( j );
				if ( formElement.getName().equals( element ) ) {
					return ( formElement.getValue( index ) );
				}
			}
		}
		return ( "" );
	}

	/**
	 * The form's data as XML: one element per group row holding the elements that go into the XML.
	 */
	public String getXMLsequence() {
		StringBuffer xml = new StringBuffer( "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" );
		xml.append( "<" + this.name + ">\n" );
		for ( int i = 0; i < this.groups.size(); i++ ) {
			FormElementGroup group = (FormElementGroup) this.groups.get( i );
			// Each row becomes one group element, e.g. two order lines give two <line> elements.
			for ( int row = 0; row < group.rows; row++ ) {
				xml.append( "    <" + group.name + ">\n" );
				for ( int j = 0; j < group.elements.size(); j++ ) {
					FormElement element = (FormElement) group.elements.get( j );
					// Hidden elements such as taxrate are still written unless outputXML is false.
					if ( element.outputXML ) {
						xml.append( "        <" + element.getName() + ">" );
						// The ampersand is replaced first, so the &lt; inserted here is not
						// escaped a second time.
						xml.append( element.getValue( row ).replace( "&", "&amp;" ).replace( "<", "&lt;" ) );
						xml.append( "</" + element.getName() + ">\n" );
					}
				}
				xml.append( "    </" + group.name + ">\n" );
			}
		}
		xml.append( "</" + this.name + ">\n" );
		return ( xml.toString() );
	}
}
