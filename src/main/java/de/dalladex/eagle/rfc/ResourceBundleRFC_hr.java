/*
 * Supplies another translation of the same 16 keys, kept in the same order as the default table,
 * and exposes it through getContents.
 */
package de.dalladex.eagle.rfc;

import de.dalladex.util.MecResourceBundle;

public class ResourceBundleRFC_hr extends MecResourceBundle{

	/**
	 * Returns the one static table shared by every call; nothing is copied.
	 */
	public Object[][] getContents(){
		return contents;
	}


	/**
	 * Keys must stay identical to the default table, since only the text column is translated. The
	 * label.functionname text matches the default one, and dialog.trace.written keeps the {0} and
	 * {1} placeholders.
	 */
	static final Object[][] contents = {
		{	"button.browse", "Pretraga" },
		{	"button.startrfc", "Start RFC" },
                {       "label.username", "Ime korisnika:" },
                {       "label.password", "Lozinka:" },
                {       "label.client", "Klijent:" },                
                {       "label.language", "Jezik:" },                
		{	"label.targethost", "Aplikacijoni-Server:" },
                {       "label.targethostservice", "Otkrivanje sistema:" },
		{	"label.gateway", "Gateway-Server:" },
		{	"label.gatewayservice", "Gateway-Servis:" },
		{	"label.filename", "Ulazni fajl:" },
                {       "label.port", "Port:"},
                {       "label.debug", "Trace RFC-Vezi"},
                {	"label.functionname", "RFC function to call:" },                
                {       "filechooser.idoc", "Birajte svoj IDOC za poslatu"},                   
		{	"dialog.trace.written","Vezni Trace je u fajl {0} upisan on the server ({1}).",}
	};
}
