package de.dalladex.util;

/**
 * Default resource bundle of the external editor spawner.
 */
public class ResourceBundleExternalEditorSpawner extends MecResourceBundle {
	static final Object[][] contents = {
		{ "dialog.file.not.exist.title", "File does not exist" },
		{ "dialog.file.not.exist.message", "The file does not exist. Create it and open it?" }
	};

	/**
	 * Returns the static array itself; callers look texts up by these keys.
	 */
	public Object[][] getContents() {
		return ( contents );
	}
}
