package de.dalladex.eagle.classbrowser;

import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * This class scans every .class file in the CLASSPATH and creates an built up arraylist
 */
public class ClassBrowser 
{
	/**Warning from the last scan*/
	protected ArrayList arrayListWarning = new ArrayList();
	
	/**Classes in the system*/
	protected ArrayList arrayListClasses = new ArrayList();
	
	/**Creates new ClassBrowser and scans the CLASSPATH*/
	public ClassBrowser() 
	{
		// The whole classpath is scanned inside the constructor, so creating a ClassBrowser does
		// all the file and archive I/O up front.
		String[] classPathComponent = this.getClassPathComponents();
		for ( int i = 0; i < classPathComponent.length; i++ )
		{
			this.addComponentToList( classPathComponent[i] );
		}
	}
	
	/**Returns a list of all classes found*/
	public ArrayList getClasses()
	{
		return( this.arrayListClasses );
	}
	
	
	/**Adds one CLASSPATH component to the list*/
	protected void addComponentToList( String component )
	{
		File file = new File( component );
		// Components that are neither a file nor a directory are skipped without a warning.
		if( file.isFile() )
		{
			this.addJarComponentToList( file );
		}
		else
		if( file.isDirectory() )
		{
			this.addDirComponentToList( file.listFiles(), "", file.getPath() );
		}
	}
	
	/**Adds one jar component to the list */
	protected void addJarComponentToList( File file )
	{
		if( file.exists() == false )
		{
			this.arrayListWarning.add( "CLASSPATH component " + file.getPath() + "does not exist in your file system.");
			return;
		}
		ZipFile zip = null;
		try
		{
			zip = new ZipFile( file );
		}
		catch( Exception e )
		{
			this.arrayListWarning.add( "Unable to open archive " + file.getPath() + ".");
			return;
		}
		Enumeration enumeration = zip.entries();
		while( enumeration.hasMoreElements() )
		{
			ZipEntry entry = (ZipEntry)enumeration.nextElement();
			// Names containing '$' are left out, which drops inner and anonymous classes. For
			// example, "a/b/C.class" becomes "a.b.C".
			if( entry.getName().endsWith( ".class" ) && entry.getName().indexOf( (int)'$' ) < 0 )
			{
				String classEntry = entry.getName().substring( 0, entry.getName().length() - 6 ); //extract .class
				classEntry = classEntry.replace( '/', '.' );
				this.arrayListClasses.add( new ClassEntry( classEntry, file.getPath() ) );
			}
		}
		// Close errors are ignored because every entry has already been collected by this point.
		try
		{
			zip.close();
		}
		catch( Exception e )
		{
			;
		}
	}
	
	
	/**
	 * Adds the content of a dir component, recursive
	 * @param file the directory
	 * @param offset remaining classname
	 * @param componentName the name of the component (here: the directory)
	 */
	protected void addDirComponentToList( File[] file, String offset, String componentName )
	{
		for ( int i = 0; i < file.length; i++ )
		{
			String newOffset = offset;
			// A dot is added only after a non-empty offset, so top-level classes get no leading
			// dot. For example, "de.dalladex" plus "eagle" gives "de.dalladex.eagle".
			if( offset.length() > 0 )
			{
				newOffset += ".";
			}
			if( file[i].isDirectory() )
			{
				this.addDirComponentToList( file[i].listFiles(), newOffset + file[i].getName(), componentName );
			}
			else
			if( file[i].isFile() && file[i].getName().endsWith( ".class" ) && file[i].getName().indexOf( (int)'$' ) < 0 )
			{
				String classEntry = file[i].getName().substring( 0, file[i].getName().length() - 6 ); //extract .class
				// Nested entries keep the root directory as their component name, not their own
				// subdirectory.
				this.arrayListClasses.add( new ClassEntry( newOffset + classEntry, componentName ) );
			}
		}
	}
	
	/**
	 * Returns the CLASSPATH components divided into a String-array
	 */
	protected String[] getClassPathComponents()
	{
		String classPath = System.getProperty( "java.class.path" );
		// StringTokenizer skips empty tokens, so "a::b" gives two components and the array size
		// matches countTokens.
		StringTokenizer tokenizer = new StringTokenizer( classPath, System.getProperty( "path.separator" ) );
		String[] components = new String[ tokenizer.countTokens() ];
		int i = 0;
		while( tokenizer.hasMoreTokens() )
		{
			components[i] = tokenizer.nextToken();
			i++;
		}
		return( components );
	}
}
