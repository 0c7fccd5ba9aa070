/*
 * Wraps a Swing file chooser so callers get a chosen path as a string, or have it written into a
 * text field or combo box. The constructor opens the dialog in a default directory, or preselects
 * the path when it is an existing file. setTypeLoad and setTypeSave pick whether later browse
 * calls show an open or a save dialog, and that choice lasts until changed. Cancelling returns
 * null, which setResult ignores, so the component keeps its old value.
 */
package de.dalladex.util;

import java.io.File;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.filechooser.FileFilter;
import javax.swing.text.JTextComponent;

/** File chooser implementation based on the Swing JFileChooser */
public class MecFileChooserImplSwing extends JFileChooser implements IMecFileChooser {

	protected JFrame parent = null;
	protected boolean typeSave = false;

	public MecFileChooserImplSwing( JFrame parent, String defaultDirectory, String dialogTitle ) {
		super();
		this.parent = parent;
		this.setDialogTitle( dialogTitle );
		if ( defaultDirectory != null ) {
			File file = new File( defaultDirectory );
			if ( file.isDirectory() ) {
				this.setCurrentDirectory( file );
			}
			else if ( file.exists() ) {
				this.setSelectedFile( file );
			}
		}
	}

	public void setTypeLoad() {
		this.typeSave = false;
	}

	public void setTypeSave() {
		this.typeSave = true;
	}

	public String browseFilename() {
		// Any result other than approve, or approve with nothing selected, counts as cancelled.
		int result = this.typeSave ? this.showSaveDialog( this.parent ) : this.showOpenDialog( this.parent );
		if ( result != JFileChooser.APPROVE_OPTION || this.getSelectedFile() == null ) {
			return ( null );
		}
		return ( this.getSelectedFile().getAbsolutePath() );
	}

	public void browseFilename( JComponent component, final String[] validSuffix ) {
		// Filters from an earlier call are removed first, so one call's suffix filter does not
		// carry over into the next call without suffixes.
		this.resetChoosableFileFilters();
		if ( validSuffix != null ) {
			this.setFileFilter( new FileFilter() {
				public boolean accept( File file ) {
					// Directories always pass, so the user can still move into them while
					// filtering.
					if ( file.isDirectory() ) {
						return ( true );
					}
					for ( int i = 0; i < validSuffix.length; i++ ) {
						// Plain case-sensitive endsWith, e.g. with suffix ".xml" the file "a.xml"
						// is shown but "A.XML" is not.
						if ( file.getName().endsWith( validSuffix[i] ) ) {
							return ( true );
						}
					}
					return ( false );
				}

				public String getDescription() {
					return ( String.join( ", ", validSuffix ) );
				}
			} );
		}
		this.setResult( component, this.browseFilename() );
	}

	public void browseFilename( JComponent component ) {
		this.browseFilename( component, null );
	}

	public void browseDirectory( JComponent component ) {
		// Directory mode holds only for this one dialog and is set back to files-only afterwards,
		// even when the user cancels.
		this.setFileSelectionMode( JFileChooser.DIRECTORIES_ONLY );
		this.setResult( component, this.browseFilename() );
		this.setFileSelectionMode( JFileChooser.FILES_ONLY );
	}

	public void setDefaultDirectory( String defaultDirectory ) {
		this.setCurrentDirectory( new File( defaultDirectory ) );
	}

	/**
	 * Writes the chosen path into a text component, or selects or adds it in a combo box.
	 */
	protected void setResult( JComponent component, String filename ) {
		if ( filename == null ) {
			return;
		}
		if ( component instanceof JTextComponent ) {
			( (JTextComponent) component ).setText( filename );
		}
		if ( component instanceof JComboBox ) {
			JComboBox jComboBox = (JComboBox) component;
			for ( int i = 0; i < jComboBox.getItemCount(); i++ ) {
				// An entry already in the list is selected rather than added a second time.
				if ( filename.equals( jComboBox.getItemAt( i ) ) ) {
					jComboBox.setSelectedIndex( i );
					return;
				}
			}
			jComboBox.addItem( filename );
			jComboBox.setSelectedItem( filename );
		}
	}
}
