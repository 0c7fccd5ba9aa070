package de.dalladex.eagle.rfc;

import de.dalladex.util.MecResourceBundle;

public class ResourceBundleRFC_fr extends MecResourceBundle{

	/**
	 * Returns the static contents array itself; callers therefore share one array, not a fresh
	 * copy.
	 */
	public Object[][] getContents(){
		return contents;
	}


	/**
	 * The label.functionname value is the same text as in the default table. The trailing comma in
	 * the last row is allowed by Java array syntax and leaves that row with two elements.
	 */
	static final Object[][] contents = {
		{	"button.browse", "Chercher" },
		{	"button.startrfc", "Commence RFC" },
                {       "label.username", "Nom de l'utilisateur:" },
                {       "label.password", "Mot de passe d'utilisateur:" },
                {       "label.client", "Client:" },                
                {       "label.language", "Langue:" }, 
		{	"label.targethost", "Application de serveurs:" },
                {       "label.targethostservice", "Reconnaissance de syst\u00e8me:" },
		{	"label.gateway", "Gateway serveurs:" },
		{	"label.gatewayservice", "Service de gateway:" },
		{	"label.filename", "Fichier d'entr\u00e9e:" },
                {       "label.port", "Port:"},
                {       "label.debug", "Connection de trace RFC"},
                {	"label.functionname", "RFC function to call:" },                
                {       "filechooser.idoc", "Veuillez choisir l'IDOC que vous voullez envoyer"},                   
		{	"dialog.trace.written","La trace RFC a \u00e9t\u00e9 \u00e9crite \u00e0 fichier {0} on the server ({1}).",}
	};
}
