/*
 * Texts for the Serbian locale of the HTTP file view, picked by ResourceBundle lookup through the
 * _sr suffix. They use the same eight keys as the fr, hr and ru classes. getContents returns the
 * one static array, so every instance serves the same pairs.
 */
package de.dalladex.eagle.http;

import de.dalladex.util.MecResourceBundle;

public class ResourceBundleHttp_sr extends MecResourceBundle
{
	public Object[][] getContents()
	{
		return contents;
	}

	/**
	 * Six of the eight values are written as Unicode escapes. The compiler turns them into
	 * characters, so the source file's own encoding does not change them.
	 */
	static final Object[][] contents =
	{
		{"button.browse","\u00cf\u00f0\u00e5\u00f2\u00f0\u00e0\u00e3\u00e0"},
		{"button.get","\u00cf\u00ee\u00e4\u00e0\u00f6\u00e8 \u00ef\u00f0\u00e8\u00ec\u0161\u00e5\u00ed\u00e8"},
		{"button.view","View file"},
		{"label.remoteurl","URL:"},
		{"label.localfile","\u00c8\u00ec\u00e5 \u00eb\u00ee\u00ea\u00e0\u00eb\u00ed\u00ee\u00e3 \u00f4\u00e0\u00bc\u00eb\u00e0:"},
		{"filechooser.local.title","\u00c8\u00e7\u00e0\u00e1\u00e5\u00f0\u00e8\u00f2\u00e5 \u00eb\u00ee\u00ea\u00e0\u00eb\u00ed\u00f3 \u00f4\u00e0\u00bc\u00eb."},
		{"local.file.overwritequestion","\u00c6\u00e5\u00eb\u00e8\u00f2\u00e5 \u00ee\u00e2\u00f3 \u00eb\u00ee\u00ea\u00e0\u00eb\u00ed\u00f3 \u00f4\u00e0\u00bc\u00eb \u00e4\u00e0 \u00ef\u00f0\u00e5\u00ef\u00e8\u00f8\u00e8\u00f2\u00e5?"},
		{"local.file.exist","\u00ce\u00e2\u00e0\u00bc \u00eb\u00ee\u00ea\u00e0\u00eb\u00ed\u00e8 \u00f4\u00e0\u00bc\u00eb \u00e2\u00e5\u00f7 \u00ef\u00ee\u00f1\u00f2\u00ee\u00bc\u00e8."}
	};
}
