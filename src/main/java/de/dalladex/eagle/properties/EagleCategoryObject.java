package de.dalladex.eagle.properties;

import javax.swing.ImageIcon;

/**
 * One category of settings: its internal name, the localized name and its icons.
 */
public class EagleCategoryObject {

	protected String internalName = null;
	protected String localeName = null;
	protected ImageIcon icon = null;
	protected ImageIcon subIcon = null;

	/**
	 * The localized name stays null until setLocaleName, so the internal name is shown.
	 */
	public EagleCategoryObject( String internalName ) {
		this.internalName = internalName;
	}

	public String getInternalName() {
		return ( this.internalName );
	}

	public void setLocaleName( String localeName ) {
		this.localeName = localeName;
	}

	/**
	 * Returns the localized name, or the internal name if there is none.
	 */
	public String getLocaleName() {
		return ( this.localeName == null ? this.internalName : this.localeName );
	}

	/**
	 * Icon of the category, a resource path resolved as the property icons are.
	 */
	public void setIcon( String imageResource ) {
		// A path with a leading '/' is taken from the classpath root. Otherwise it is relative to
		// this class's package.
		this.icon = new ImageIcon( EagleCategoryObject.class.getResource( imageResource ) );
	}

	public ImageIcon getIcon() {
		return ( this.icon );
	}

	/**
	 * Icon of the entries below the category (for example the Extras menu items).
	 */
	public void setSubIcon( String imageResource ) {
		this.subIcon = new ImageIcon( EagleCategoryObject.class.getResource( imageResource ) );
	}

	public ImageIcon getSubIcon() {
		return ( this.subIcon );
	}

	/**
	 * The tree shows a node by its user object's toString, so this is the shown label.
	 */
	public String toString() {
		return ( this.getLocaleName() );
	}
}
