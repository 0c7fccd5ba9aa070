package de.dalladex.eagle.rfc;

import de.dalladex.util.MecResourceBundle;

public class ResourceBundleRFC_sr extends MecResourceBundle{

	/**
	 * Hands out the shared static table directly, without copying it.
	 */
	public Object[][] getContents(){
		return contents;
	}


	static final Object[][] contents = {
		{	"button.browse", "\u00cf\u00f0\u00e5\u00f2\u00f0\u00e0\u00e3\u00e0" },
		{	"button.startrfc", "\u00d1\u00f2\u00e0\u00f0\u00f2\u00f3\u00bc\u00e5\u00ec RFC" },
                {	"label.username", "\u00c8\u00ec\u00e5 \u00ea\u00ee\u00f0\u00e8\u00f1\u00ed\u00e8\u00ea\u00e0:" },
                {	"label.password", "\u00cb\u00ee\u00e7\u00e8\u00ed\u00ea\u00e0 \u00ea\u00ee\u00f0\u00e8\u00f1\u00ed\u00e8\u00ea\u00e0:" },
                {	"label.client", "\u00ca\u00eb\u00e8\u00bc\u00e5\u00ed\u00f2:" },                 
                {	"label.language", "\u00a3\u00e5\u00e7\u00e8\u00ea:" },
		{	"label.targethost", "\u00c0\u00ef\u00eb\u00e8\u00ea\u00e0\u00f6\u00e8\u00bc\u00ee\u00ed\u00e8 \u00d1\u00e5\u00f0\u00e2\u00e5\u00f0:" },
                {	"label.targethostservice", "\u00c8\u00e4\u00e5\u00ed\u00f2\u00e8\u00f4\u00e8\u00ea\u00e0\u00f6\u00e8\u00bc\u00e5 \u00f1\u00e8\u00f1\u00f2\u00e5\u00ec\u00e0:" },
		{	"label.gateway", "Gateway-\u00d1\u00e5\u00f0\u00e2\u00e5\u00f0:" },
		{	"label.gatewayservice", "Gateway-\u00d1\u00e5\u00f0\u00e2\u00e8\u00f1:" },
                {	"label.filename", "\u00d3\u00eb\u00e0\u00e7\u00ed\u00e8 \u00f4\u00e0\u00bc\u00eb:" },
                {	"label.port", "\u00cf\u00ee\u00f0\u00f2:"},
                {	"label.debug", "Trace \u00ee\u00e4 RFC-\u00c2\u00e5\u00e7\u00e5"},
                {	"label.functionname", "RFC function to call:" },                
                {	"filechooser.idoc", "\u00c1\u00e8\u00f0\u00e0\u00bc\u00f2\u00e5 \u00f1\u00e2\u00ee\u00bc IDOC \u00e7\u00e0 \u00ef\u00ee\u00f8\u00e0\u0161\u00e5\u0153\u00e5"},                   
		{	"dialog.trace.written","\u00c2\u00e5\u00e7\u00ed\u00e8 trace \u00bc\u00e5 \u00f3 \u00f4\u00e0\u00bc\u00eb {0} \u00e7\u00e0\u00ef\u00e8\u00f1\u00e0\u00ed on the server ({1}).",}
	};
}
