package de.dalladex.eagle.script;

import java.io.Serializable;

/**
 * Stores the information of a target: name, active, default target 
 */

public class TargetObject implements Serializable{
	public String targetname = null;
	public boolean check = false;
	public boolean defaultTarget = false;
		
	/**
	 * check is the user's selection for execution; defaultTarget marks the project's default
	 * target.
	 */
	public TargetObject(String targetname, boolean check, boolean defaultTarget) {
		this.targetname = targetname;
		this.check = check;
		this.defaultTarget = defaultTarget;
	}
	
	/**
	 * Flips selection in place; the object is shared with the table model and the execute request.
	 */
	public void toggle(){
		this.check = !this.check;
	}

}
