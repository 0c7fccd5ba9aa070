/*
 * Texts for the Russian locale of the HTTP file view, picked by ResourceBundle lookup through the
 * _ru suffix. They use the same eight keys as the other ResourceBundleHttp classes.
 */
package de.dalladex.eagle.http;

import de.dalladex.util.MecResourceBundle;

public class ResourceBundleHttp_ru extends MecResourceBundle
{
	public Object[][] getContents()
	{
		return contents;
	}

	static final Object[][] contents =
	{
		{"button.browse","Ïðîñìîòðåòü"},
		{"button.get","Ïðèíÿòèå äàííûõ"},
		{"button.view","View file"},
		{"label.remoteurl","URL:"},
		{"label.localfile","Ëîêàëüíîå èìÿ ôàéëà:"},
		{"filechooser.local.title","Ïîæàëóéñòà âûáåðèòå ëîêàëüíûé ôàéë."},
		{"local.file.overwritequestion","Õîòèòå ëè Âû ïåðåïèñàòü ëîêàëüíûé ôàéë ?"},
		{"local.file.exist"," Ëîêàëüíûé ôàéë óæå ñóùåñòâóåò."}
	};
}
