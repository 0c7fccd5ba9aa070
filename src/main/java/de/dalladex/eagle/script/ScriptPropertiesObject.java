/*
 * Holds one property's name, the name of the target it was found in (empty at top level), and its
 * value, as built by ScriptAnalyzer.
 */
package de.dalladex.eagle.script;

import java.io.Serializable;

/**
 * Stores the information of a property
 * @see java.io.Serializable
 */
public class ScriptPropertiesObject implements Serializable{
	public String propertyName = null;
	public String target = null;
	public String value = null;
	
	public ScriptPropertiesObject(String propertyName, String target, String value){
		this.propertyName = propertyName;
		this.target = target;
		this.value = value;		
	}
}
