package de.dalladex.eagle;

/**
 * User object of a node in the console's module tree.
 */
public class ConsoleTreeUserObject
{
	/**Dotted key of the node, e.g. "eagle.tools.info"*/
	public String key = null;
	/**Name shown in the tree*/
	public String externalName = null;
	/**Resource path of the node's icon*/
	public String iconResource = null;
	/**Module class of the node, null for a folder*/
	public String className = null;

	public ConsoleTreeUserObject( String key, String externalName, String iconResource, String className )
	{
		this.key = key;
		this.externalName = externalName;
		this.iconResource = iconResource;
		this.className = className;
	}

	/**
	 * JTree labels the node with this text, so a null externalName gives an empty label.
	 */
	public String toString()
	{
		return( this.externalName );
	}
}
