/*
 * Represents one editable setting: its name and string value, plus the metadata (type, allowed
 * values, category, location, enabled flag, icon, descriptions) that EagleProperties fills in from
 * its prefixed keys. The type and the enabled flag are checked against fixed uppercase words, and
 * a bad ENABLED word or a missing category ends the whole process through System.exit. setValue
 * keeps BOOLEAN values to TRUE or FALSE, and modifyBeforeSave normalizes FILE and DIRECTORY paths
 * before they are written back.
 */
package de.dalladex.eagle.properties;

import java.util.StringTokenizer;

import javax.swing.ImageIcon;

public class EaglePropertyObject{
	//predefined locations
	public final static String LOCATION_SERVER	   = "SERVER";
	public final static String LOCATION_CLIENT		= "CLIENT";
	public final static String LOCATION_CLIENTSERVER= "CLIENTSERVER";
	//predefined types
	public final static String TYPE_INTEGER   = "INTEGER";
	public final static String TYPE_INTERNAL   = "INTERNAL";
	public final static String TYPE_JAVACLASS = "JAVACLASS";
	public final static String TYPE_STRING    = "STRING";
	public final static String TYPE_FILE      = "FILE";
	public final static String TYPE_DIRECTORY = "DIRECTORY";
	public final static String TYPE_BOOLEAN   = "BOOLEAN";
	public final static String TRUE = "TRUE";
	public final static String FALSE = "FALSE";

	protected ImageIcon specialImageIcon = null;
	protected String name = null;
	protected String[] valueSet = null;
	/**
	 * STRING stays in place whenever no TYPE_ key exists or setType rejects the given word.
	 */
	protected String type = TYPE_STRING; //string is the default
	protected String value = null;
	protected String category = null;
	protected String longDescription = null;
	protected String shortDescription = null;
	protected boolean enabled = true;
	/**
	 * A property without a LOCATION_ key stays CLIENTSERVER, so setNewPropertyValues copies it for
	 * every location.
	 */
	protected String location = LOCATION_CLIENTSERVER;

	public EaglePropertyObject( String name, String value ){
		this.name = name;
		this.value = value;
	}
	
	public void setLongDescription( String description ){
		this.longDescription = description;
	}
	
	/**
	 * Returns an empty string rather than null, so callers can show the text directly.
	 */
	public String getLongDescription(){
		if( this.longDescription == null ){
			return( "" );
		}
		return( this.longDescription );
	}

	/**
	 * @param location - new location for the property - (client, server)
	 **/
	public void setLocation( String location ){
		this.location = location;
	}
	
	/**
	 * @return current location for the property - (client, server)
	 **/
	public String getLocation(){
		return( this.location );
	}
	
	/**
	 * @param imageResource - resource path of the icon to set
	 * Loads the icon with the given path from the resources (supposed to be loaded
	 * in the class path)
	 */
	public void setImageIconSpecial( String imageResource ){
		try{
			// getResource resolves a path without a leading '/' relative to this class's package.
			// Any failure, including a resource that is not found, is caught and printed, and the
			// icon stays null.
			this.specialImageIcon = new ImageIcon( EaglePropertyObject.class.getResource(imageResource));
		}
		catch( Throwable e ){
			System.out.println( "Warning loading image with resource " + imageResource + ": " + e );
		}
	}

	/**
	 * @return - the specialImageIcon
	 */
	public ImageIcon getImageIconSpecial(){
		return( specialImageIcon );
	}

	/**
	 * @param description - the shortDescription to set
	 */
	public void setShortDescription( String description ){
		this.shortDescription = description;
	}

	/**
	 * @return - the shortDescription
	 */
	public String getShortDescription(){
		if( this.shortDescription == null ){
			return( "" );
		}
		return( shortDescription );
	}

	public boolean hasValueSet(){
		return( valueSet != null );
	}

	public String getValue(){
		return( value );
	}

	public String getName(){
		return( name );
	}

	/**
	 * A null or unknown type leaves the current type unchanged; an unknown type only prints a
	 * message.
	 */
	public void setType( String type ){
		if( type != null ){
			if( this.typeIsValid( type ) ){
				this.type = type;
			}	else{
				System.out.println( "Fatal: Unknown EagleProperties type " + type +
														" for property " + this.name );
			}
		}
	}

	public String getType(){
		return( type );
	}

	public void setValueSet( String valueSet ){
		if( valueSet == null ){
			return;
		}
		// StringTokenizer skips empty tokens, so "A||B" gives {"A","B"}, and countTokens sizes the
		// array to exactly that count.
		StringTokenizer tokenizer = new StringTokenizer( valueSet, "|" );
		String[] token = new String[ tokenizer.countTokens() ];
		int i = 0;
		while( tokenizer.hasMoreTokens() ){
			token[ i++ ] = tokenizer.nextToken();
		}
		this.valueSet = token;
	}

	public String[] getValueSet(){
		return( this.valueSet );
	}

	public void setCategory( String category ){
		this.category = category;
	}

	/**
	 * Terminates the JVM with -1 when no category was set, so callers must have called
	 * setCategory; getPropertyObjects does this only when a CATEGORY_ key exists.
	 */
	public String getCategory(){
		if( this.category == null ){
			System.out.println( "Fatal: No category specified for EaglePropertyObject " + this.name );
			System.exit( -1 );
		}
		return( this.category );
	}

	protected boolean typeIsValid( String type ){
		return( type.equals( EaglePropertyObject.TYPE_BOOLEAN ) ||
						type.equals( EaglePropertyObject.TYPE_DIRECTORY ) ||
						type.equals( EaglePropertyObject.TYPE_FILE ) ||
						type.equals( EaglePropertyObject.TYPE_INTEGER ) ||						
						type.equals( EaglePropertyObject.TYPE_INTERNAL ) ||						
						type.equals( EaglePropertyObject.TYPE_JAVACLASS ) ||
						type.equals( EaglePropertyObject.TYPE_STRING ) );
	}

	public void setEnabled( String enabled ){
		if( enabled == null ){
			return;
		}
		// Only the exact uppercase words are accepted; "true" or "yes" terminates the process.
		if( enabled.equals( EaglePropertyObject.TRUE ) ||
																							enabled.equals( EaglePropertyObject.FALSE ) ){
			;
		}	else{
			System.out.println( "The ENABLE statement has to be TRUE or FALSE for property " +
													this.name );
			System.exit( -1 );
		}
		if( enabled.equals( EaglePropertyObject.TRUE ) ){
			this.enabled = true;
		}
		if( enabled.equals( EaglePropertyObject.FALSE ) ){
			this.enabled = false;
		}
	}

	public boolean getEnabled(){
		return( enabled );
	}
	
	/**
	 * Falls back to fixed text when no short description is set.
	 */
	public String toString(){
		if( this.shortDescription != null ){
			return( this.shortDescription );
		}
		return( "eagle property" );
	}
	
	/**
	 * "C:\data\in" of type DIRECTORY becomes "C:/data/in/"; a FILE value gets the slash conversion
	 * but no trailing slash. The value must not be null for these two types.
	 */
	public void modifyBeforeSave(){
		//Backslash to slash for dirs and files
		if( this.type.equals( EaglePropertyObject.TYPE_FILE ) || 
			this.type.equals( EaglePropertyObject.TYPE_DIRECTORY ) ){
			char[] temp = this.value.toCharArray();
			for( int i = 0; i < temp.length; i++ ){
				if( temp[ i ] == '\\' ){
					temp[ i ] = '/';
				}
			}
			this.value = new String( temp );
			//Explicitly append an slash at the end
			if( this.type.equals( EaglePropertyObject.TYPE_DIRECTORY ) ){
				if( !this.value.endsWith( "/" ) ){
					this.value = this.value + "/";
				}
			}
		}
	}
	
	/**
	 * Ignored unless the type is BOOLEAN.
	 */
	public void setValue( boolean value ){
		if( this.type.equals( EaglePropertyObject.TYPE_BOOLEAN ) ){
			if( value == true ){
				this.value = EaglePropertyObject.TRUE;
			}else{
				this.value = EaglePropertyObject.FALSE;
			}
		}		
	}
	
	/**
	 * For BOOLEAN, any string other than exactly TRUE or FALSE leaves the old value in place;
	 * other types store the string as given, null included.
	 */
	public void setValue( String value ){
		if( this.type.equals( EaglePropertyObject.TYPE_BOOLEAN ) ){
			if( value.equals( EaglePropertyObject.TRUE ) ){
				this.value = EaglePropertyObject.TRUE;
			}else if( value.equals( EaglePropertyObject.FALSE ) ){
				this.value = EaglePropertyObject.FALSE;
			}
			return;
		}
		this.value = value;		
	}
}
