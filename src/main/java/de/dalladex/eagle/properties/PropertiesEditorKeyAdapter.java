package de.dalladex.eagle.properties;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PropertiesEditorKeyAdapter extends KeyAdapter{
	private final PropertiesEditor editor;
	
	/**
	 * Forwards key release events to the given properties editor
	 */
	PropertiesEditorKeyAdapter( PropertiesEditor editor ){
		this.editor = editor;
	}
	
	/**
	 * Only key release is forwarded. Press and typed events keep KeyAdapter's empty defaults.
	 */
	@Override
	public void keyReleased( KeyEvent evt ){
		this.editor.jTextFieldKeyReleased( evt );
	}
	
}
