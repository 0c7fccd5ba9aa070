package de.dalladex.eagle.classbrowser;

/**
 * One entry of a class in the classbrowser. This object is stored in the arraylist of
 * the ClassBrowser.
 */
public class ClassEntry 
{
	/**Fully qualified class name this entry reflects*/
	public String className = null;
	/**
	 * The name of the component where the class name was found. This
	 * can be more than one component, the names are then separated by "; "
	 */
	public String componentName = null;
	
	/**Creates a new instance of ClassEntry*/
	public ClassEntry( String className, String componentName ) 
	{
		this.className = className;
		this.componentName = componentName;
	}
	
	/**
	 * This short name is the tree label and also the piece treePathToClassName joins. For example,
	 * "de.a.Foo" gives "Foo", and a name with no dot is returned whole.
	 */
	public String toString()
	{
		if( this.className.indexOf( '.' ) > 0 )
		{
			return( this.className.substring(this.className.lastIndexOf( '.' ) + 1 ) );
		}
		else
		{
			return( className );
		}
	}
}
