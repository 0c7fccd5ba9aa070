/*
 * Supplies the Croatian message texts for the converter between EDI and XML data. The table has
 * the same kind of rows as the German and French ones, a key followed by a text pattern.
 * getContents returns the static contents array itself, so every caller reads the same rows. The
 * messages cover product banners, warnings on changed field values, and errors on mandatory
 * structures, repeat counts, lengths, delimiters and an early end of data.
 */
package de.dalladex.eagle.converter;

import de.dalladex.util.MecResourceBundle;

/**
 * Resource bundle for the edi2xml/xml2edi converter
 */
public class ResourceBundleConverter_hr extends MecResourceBundle{
    
    /**Returns the contents of this bundle*/
	public Object[][] getContents(){return( contents );};

	/**
	 * Each row pairs a key with a text whose numbered placeholders take the caller's arguments in
	 * order. For example, minrepeat.not.reached with SG2 reads Minimalno ponavljanje strukture
	 * (SG2) nije postignuto. The keys follow the spelling used in the German and French tables, so
	 * a text is found under the same key in each language. Texts spread over several lines are
	 * joined with + at compile time into single constants. Escaped double quotes put a substituted
	 * value in quotes, as with {1} and {2} in field.cut. The field has package access and
	 * getContents exposes the same arrays, so a change to a row is seen by every reader.
	 */
	static final Object[][] contents = 
     {
        { "product.edi2xml", "EDI do XML Transformator za m-e-c eagle {0} ({1})" },
        { "product.xml2edi", "XML do EDI Transformator za m-e-c eagle {0} ({1})" },
        { "datanode.notfound", "U   XML podacima je datum {0} pronaðen.  "+
            "Jedan slièni upis u opis formata ne postoji." },
        { "field.cut", "Upozorenje: Sadržaj elemenat podataka {0} je od"
            + "   \"{1}\" na \"{2}\" skraæen."
        },
        { "field.expand", 
            "Upozorenje: Sadržaj elemenat "
            + "  podataka {0}je od \"{1}\" na \"{2}\" produžen."
        },
        {"mandatory.structure.withid.missing", "MORA struktura {0} sa identifikacijom"
            + " \"{1}\" " + " ne postoji u EDI podacima."
        },
        { "minrepeat.not.reached","Minimalno ponavljanje strukture ({0}) nije postignuto."},
        { "mandatory.structure.withoutid.missing","Die Struktur {0} {1} ist MUSS und darf in den EDI Daten nicht übersprungen werden."},
        { "mandatory.structure.withid.below.minRepeat", "Struktura {0} sa identifikacijom"
            + " \"{1}\" "
            + " mora u EDI podacima najmanje {2} da se ponavlja."
        },

        { "dynamic.field.without.delimiter", 
            "Elemenat podataka ima dinamiènu dužinu, mada nije odvojeni znak odreðen."
        },
        { "de.toshort", 
            "Sadržaj elemenat podataka je prekratak. Odreðena minimalna dužina je {0}, "
            + "pronaðena {1}"
        },
        { "de.tolong", 
            "Sadržaj elemenat podataka je predug. Odreðena maksimalna dužina je {0}, "
            + "pronaðena {1} (\"{2}\")"
        },
        { "firstsegment.notmandatory", 
            "Prvi segment segment-grupe mora biti MORA-segment."
        },
        { "segment.needs.delimiter", 
            "Segmenatt sadrži elemenat podataka dinamiène dužine, mada nije odvojeni znak odreðen."
        },
        { "unexpected.endofrules", 
            "Na kraju opis formata su još EDI podaci ostale:"
            + "Sadašnja Bajt pozicija u EDI-podacima: {0} (\"{1}...\")"
        },
        { "minlength.gt.maxlength",
            "Odreðena maksimalna dužina od elementog podatka je kraæi od "
            + "svojoj minimalnoj dužini."
            
        },
        { "identifiers.not.equal",
            "Identifikasni string segmentgrupe {0} nije sa identifikasnim stringom"
            + " svojoj prvoj podreðenoj strukture slièan."
        },
        { "warning.de.delimiter.may.be.necessary",
            "Upozorenje: Elemenat podatka {0} je eventualno potreban jedan odvojeni znak."
        },
        {"unexpected.eof",
            "Neoèekivan kraj fajla pronaðen, byteposition {0}."
        },          
        { "error.read.try",
            "Pokušaj, {0} da izèita Bajts iz EDI podacima, nije bio uspešan. "
            + "Pristupni  su samo bili sledeæni Bajts:"
            + " {1}."
        },          
        { "delimiter.reference.invalid",
            "Delimiter-Saopštenje {0} nije taèna. Ona je u elementu"
            + "{1} odreðena."
        },   
        { "mandatory.structure.withid.below.minRepeat",
            "The mandatory structure {0} with the identifier"
            + " \"{1}\" "
            + " has to be repeated min {2} times in the EDI data,"
            + " found was \"{3}\"."
        },
        { "minrepeat.gt.maxrepeat", "{0}: The defined minRepeat is greater than the defined minRepeat." }
     };
   
}
