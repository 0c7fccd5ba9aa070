/*
 * Supplies the German message texts for the converter that turns EDI data into XML and back. Each
 * entry pairs a lookup key with a message pattern. getContents hands out the static contents table
 * itself, not a copy, so every caller sees the same rows. The texts cover product banners,
 * warnings about shortened or lengthened field values, and errors about missing mandatory
 * structures, repeat counts, lengths, delimiters and an unexpected end of data.
 */
package de.dalladex.eagle.converter;

import de.dalladex.util.MecResourceBundle;

/**
 * Resource bundle for the edi2xml/xml2edi converter
 */
public class ResourceBundleConverter_de extends MecResourceBundle{
    
    /**Returns the contents of this bundle*/
	public Object[][] getContents(){return( contents );};

	/**
	 * Each inner array holds exactly two elements, the key first and the German text second, and a
	 * text is looked up by its key. The keys are spelled the same as in the French table, so each
	 * message has a counterpart there. Numbered placeholders are filled from the caller's
	 * arguments by position. For example, de.tolong with 10, 12 and ABCDEFGHIJKL reads as
	 * Maximallänge ist 10, die gefundene 12 ("ABCDEFGHIJKL"). Texts split over several lines are
	 * joined by + into one constant at compile time. The field has package access and its rows are
	 * ordinary arrays, so a change made to a row through this field or through getContents is seen
	 * by every later reader.
	 */
	static final Object[][] contents = 
     {
        { "product.edi2xml", "EDI nach XML Konverter für m-e-c eagle {0} ({1})" },
        { "product.xml2edi", "XML nach EDI Konverter für m-e-c eagle {0} ({1})" },
        { "datanode.notfound", "In den XML Daten wurde das Datum {0} gefunden.  "+
            "Ein entsprechender Eintrag ist in der Formatbeschreibung nicht vorhanden." },
        { "field.cut", "Warnung: Der Inhalt des Datenelementes {0} wurde von"
            + " \"{1}\" auf \"{2}\" verkürzt."
        },
        { "field.expand", 
            "Warnung: Der Inhalt des Datenelementes {0} wurde von"
            + " \"{1}\" auf \"{2}\" verlängert."
        },
        {"mandatory.structure.withid.missing", "Die MUSS Struktur {0} mit der Identifikation"
            + " \"{1}\" " + " ist in den EDI Daten nicht vorhanden."
        },
        { "minrepeat.not.reached","Die Minimalwiederholung der Struktur ({0}) wurde nicht erreicht."},
        { "mandatory.structure.withoutid.missing","Die Struktur {0} {1} ist MUSS und darf in den EDI Daten nicht übersprungen werden."},
        { "mandatory.structure.withid.below.minRepeat","Die Struktur {0} mit der Identifikation"
            + " \"{1}\" "+ " muss in den EDI Daten mindestens {2} mal wiederholt werden, gefunden wurde \"{3}\"."        
        },

        { "dynamic.field.without.delimiter", 
            "Das Datenelement hat eine dynamische Länge, obwohl kein Trennzeichen definiert wurde."
        },
        { "de.toshort", 
            "Der Inhalt des Datenelementes ist zu kurz. Die definierte Minimallänge ist {0}, "
            + "die gefundene {1}"
        },
        { "de.tolong", 
            "Der Inhalt des Datenelementes ist zu lang. Die definierte Maximallänge ist {0}, "
            + "die gefundene {1} (\"{2}\")"
        },
        { "firstsegment.notmandatory", 
            "Das erste Segment der Segmentgruppe muss ein MUSS-Segment sein."
        },
        { "segment.needs.delimiter", 
            "Das Segment beinhaltet Datenelemente dynamischer Länge, hat jedoch kein Trennzeichen definiert."
        },
        { "unexpected.endofrules", 
            "Am Ende der Formatbeschreibung sind noch EDI Daten übrig:"
            + "Aktuelle Byteposition in den EDI-Daten: {0} (\"{1}...\")"
        },
        { "minlength.gt.maxlength",
            "Die definierte Maximallänge des Datenelementes ist kleiner als seine Minimallänge."
            
        },
        { "identifiers.not.equal",
            "Der Identifikationsstring der Segmentgruppe {0} ist nicht mit dem Identifikationsstring seiner ersten untergeordneten Structur identisch."
        },
        { "warning.de.delimiter.may.be.necessary",
            "Warnung: Das Datenelement {0} benötigt eventuell ein Trennzeichen."
        },
        {"unexpected.eof",
            "Unerwartetes Dateiende gefunden, Byteposition {0}."
        },          
        { "error.read.try",
            "Der Versuch, {0} Bytes aus den EDI Daten zu lesen, war erfolglos. Verfügbar waren nur"
            + " folgende Bytes: {1}."
        },          
        { "delimiter.reference.invalid",
            "Die Delimiter-Referenz {0} ist ungültig. Sie ist im Element {1}"
            + " definiert."
        },          
        { "minrepeat.gt.maxrepeat", "{0}: Das definierte Attribut \"minRepeat\""
            + " is größer als das definierte Attribut \"maxRepeat\"." }
     };
   
}
