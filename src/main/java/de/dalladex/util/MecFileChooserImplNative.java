/*
 * Adapts the AWT FileDialog to the chooser interface. The constructor presets the directory or the
 * file when the given path exists. browseFilename shows the dialog and turns the chosen directory
 * and file into an absolute path, or null on cancel. The component overloads write that path into
 * a text component or a combo box.
 */
package de.dalladex.util;

import java.awt.FileDialog;
import java.awt.Frame;
import java.io.File;
import java.io.FilenameFilter;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.text.JTextComponent;

/** File chooser implementation based on the native AWT file dialog */
public class MecFileChooserImplNative extends FileDialog implements IMecFileChooser {

	/**
	 * Creates a new instance of MecFileChooserImplNative.
	 */
	public MecFileChooserImplNative(Frame parent, String defaultdirectory,
			String dialogTitle) {
		super(parent, dialogTitle);
		// A path that does not exist presets nothing, so the dialog opens at its default location.
		File file = new File(defaultdirectory);
		if (file.exists()) {
			if (file.isDirectory()) {
				this.setDirectory(defaultdirectory);
			}
			else {
				this.setFile(defaultdirectory);
			}
		}
	}

	public void setTypeLoad() {
		super.setMode(FileDialog.LOAD);
	}

	public void setTypeSave() {
		super.setMode(FileDialog.SAVE);
	}

	public String browseFilename() {
		File file = null;
		// addNotify creates the native peer before show displays the dialog.
		this.addNotify();
		this.show();
		String filename = this.getFile();
		String directory = this.getDirectory();
		// getFile returns null when the user cancels, so the method returns null.
		if (filename != null) {
			file = new File(directory, filename);
		}
		if (file != null) {
			return (file.getAbsolutePath());
		}
		return (null);
	}

	public void browseFilename(JComponent component, String[] validSuffix) {
		// A null suffix array makes the filter accept every name.
		this.setFilenameFilter(new FilenameFilterImpl(validSuffix));
		String filename = this.browseFilename();
		if (filename == null) {
			return;
		}
		else {
			if (component instanceof JTextComponent) {
				((JTextComponent) component).setText(filename);
			}
			if (component instanceof JComboBox) {
				this.setItem((JComboBox) component, filename);
			}
		}
	}

	/**
	 * Selects an entry equal to the item, or appends the item and selects it, so repeated browsing
	 * adds no duplicates.
	 */
	protected void setItem(JComboBox jComboBox, Object item) {
		for (int i = 0; i < jComboBox.getItemCount(); i++) {
			if (jComboBox.getItemAt(i).equals(item)) {
				jComboBox.setSelectedIndex(i);
				return;
			}
		}
		jComboBox.addItem(item);
		jComboBox.setSelectedItem(item);
	}

	public void browseFilename(JComponent component) {
		browseFilename(component, null);
	}

	public void browseDirectory(JComponent component) {
		// Reuses the file dialog, so the value written into the component is a file path.
		this.browseFilename(component);
	}

	public void setDefaultDirectory(String defaultDirectory) {
		this.setDirectory(defaultDirectory);
	}

	/** implements the filename filter for the native filechooser */
	public class FilenameFilterImpl implements FilenameFilter {
		protected String filenames[] = null;

		public FilenameFilterImpl(String[] filenames) {
			this.filenames = filenames;
		}

		public boolean accept(File dir, String name) {
			// no suffixes given: accept every file
			if (filenames == null) {
				return (true);
			}
			for (int i = 0; i < filenames.length; i++) {
				// Matching is a case-sensitive suffix test: ".txt" accepts "a.txt" but not
				// "a.TXT".
				if (name.endsWith(filenames[i])) {
					return (true);
				}
			}
			return (false);
		}
	}
}
