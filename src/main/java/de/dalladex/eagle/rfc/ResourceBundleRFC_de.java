/*
 * Holds the German texts for the same 16 keys, in the same order as the default table, so any key
 * used with that table is also present here.
 */
package de.dalladex.eagle.rfc;

import de.dalladex.util.MecResourceBundle;

public class ResourceBundleRFC_de extends MecResourceBundle{

	/**
	 * Hands out the shared static array directly; no copy is made, so all callers see one table.
	 */
	public Object[][] getContents(){
		return contents;
	}


	/**
	 * Only the text column differs from the default table; the keys must match it character for
	 * character. The placeholders {0} and {1} keep their numbers, so the same two arguments fill
	 * them in the same way.
	 */
	static final Object[][] contents = {
		{	"button.browse", "Durchsuchen" },
		{	"button.startrfc", "Starte RFC" },
                {	"label.username", "Benutzername:" },
                {	"label.password", "Benutzerkennwort:" },
                {   "label.client", "Client:" },         
                {   "label.language", "Sprache:" },
		{	"label.targethost", "Anwendungs-Server:" },
                {   "label.targethostservice", "Systemkennung:" },
		{	"label.gateway", "Gateway-Server:" },
		{	"label.gatewayservice", "Gateway-Service:" },
		{	"label.filename", "Eingangsdatei:" },
                {   "label.port", "Port:"},
                {   "label.debug", "Trace der RFC-Verbindung"},
		{	"label.functionname", "RFC Funktion:" },
                {       "filechooser.idoc", "Select your IDOC to send"},                   
		{	"dialog.trace.written","Der Verbindungstrace wurde in die Datei {0} auf dem Server ({1}) geschrieben.",}
	};
}
