package de.dalladex.eagle.rfc;

import de.dalladex.util.MecResourceBundle;

public class ResourceBundleRFC_ru extends MecResourceBundle{

	/**
	 * Returns the static array itself; every caller receives the same object, not a copy.
	 */
	public Object[][] getContents(){
		return contents;
	}


	static final Object[][] contents = {
		{	"button.browse", "\u00cf\u00f0\u00ee\u00f1\u00ec\u00ee\u00f2\u00f0\u00e5\u00f2\u00fc" },
		{	"button.startrfc", "\u00d1\u00f2\u00e0\u00f0\u00f2\u00f3\u00fe" },
                {       "label.username", "\u00c8\u00ec\u00ff \u00ef\u00ee\u00eb\u00fc\u00e7\u00ee\u00e2\u00e0\u00f2\u00e5\u00eb\u00ff:" },
                {       "label.password", "\u00cf\u00e0\u00f0\u00ee\u00eb\u00fc \u00ef\u00ee\u00eb\u00fc\u00e7\u00ee\u00e2\u00e0\u00f2\u00e5\u00eb\u00ff:" },
                {       "label.client", "\u00ca\u00eb\u00e8\u00e5\u00ed\u00f2:" },                
                {       "label.language", "\u00df\u00e7\u00fb\u00ea:" },         
		{	"label.targethost", "\u00d1\u00e5\u00f0\u00e2\u00e5\u00f0 \u00ef\u00ee\u00eb\u00fc\u00e7\u00ee\u00e2\u00e0\u00f2\u00e5\u00eb\u00ff:" },
                {    "label.targethostservice", "\u00ce\u00ef\u00ee\u00e7\u00ed\u00e0\u00ed\u00e8\u00e5 \u00f1\u00e8\u00f1\u00f2\u00e5\u00ec\u00fb :" },
		{	"label.gateway", "Gateway-\u00d1\u00e5\u00f0\u00e2\u00e5\u00f0:" },
		{	"label.gatewayservice", "Gateway-\u00d1\u00e5\u00f0\u00e2\u00e8\u00f1:" },
		{	"label.filename", "\u00cd\u00e0\u00f7\u00e0\u00eb\u00fc\u00ed\u00fb\u00e9 \u00f4\u00e0\u00e9\u00eb:" },
                {       "label.port", "\u00cf\u00ee\u00f0\u00f2:"},
                {       "label.debug", "Trace \u00f1\u00ee\u00e5\u00e4\u00e8\u00ed\u00e5\u00ed\u00e8\u00ff RFC"},
                {	"label.functionname", "RFC function to call:" },                
                {       "filechooser.idoc", "\u00c2\u00fb\u00e1\u00e5\u00f0\u00e8\u00f2\u00e5 \u00c2\u00e0\u00f8 IDOC \u00e4\u00eb\u00ff \u00ee\u00f2\u00ef\u00f0\u00e0\u00e2\u00eb\u00e5\u00ed\u00e8\u00ff"},                   
		{	"dialog.trace.written","\u00d2race \u00f1\u00ee\u00e5\u00e4\u00e8\u00ed\u00e5\u00ed\u00e8\u00ff \u00e1\u00fb\u00eb \u00e7\u00e0\u00ef\u00e8\u00f1\u00e0\u00ed \u00e2 \u00f4\u00e0\u00e9\u00eb{0} on the server ({1}).",}
	};
}
