/*
 * Supplies the French message texts for the converter between EDI and XML data. It uses the same
 * 22 keys as the German table, in the same order. getContents returns the static contents array
 * directly, so all callers share one table. The messages report product banners, shortened or
 * lengthened data element values, missing mandatory structures, repeat counts, length limits,
 * delimiter problems and an unexpected end of data.
 */
package de.dalladex.eagle.converter;

import de.dalladex.util.MecResourceBundle;

/**
 * Resource bundle for the edi2xml/xml2edi converter
 */
public class ResourceBundleConverter_fr extends MecResourceBundle{
    
    /**Returns the contents of this bundle*/
	public Object[][] getContents(){return( contents );};

	/**
	 * Every row is a key followed by its French text, with two elements per row. The placeholders
	 * count up from {0} and are replaced by the caller's arguments in order, so unexpected.eof
	 * with 512 yields Fin de fichier trouvé inattendue, position 512. The keys are written exactly
	 * as in the German table so that both tables offer the same messages. Long texts are written
	 * as several literals joined with +, which the compiler folds into one string. Double quotes
	 * inside a text are escaped with a backslash, so a substituted value appears in quotes, as {1}
	 * and {2} do in field.cut. Because getContents returns this same array, its rows are shared by
	 * all callers.
	 */
	static final Object[][] contents = 
     {
        { "product.edi2xml", "EDI après XML convertisseur pour m-e-c eagle {0} ({1})" },
        { "product.xml2edi", "XML après EDI convertisseur pour m-e-c eagle {0} ({1})" },
        { "datanode.notfound", "Dans les XML données, la date {0} a été trouvée.  "+
            "Une entrée correspondante n'existe pas dans la description de format." },
        { "field.cut", "Avertissement: Le contenu d'élément donné {0} s'a raccourci"
            + " d'un \"{1}\" à un \"{2}\" ."
        },
        { "field.expand", 
            "Avertissement: Le contenu de lélément donné {0} a été prolongé"
            + " d'un \"{1}\" à un \"{2}\" ."
        },
        {"mandatory.structure.withid.missing", "La structure MUST {0} avec l'identification"
            + "  \"{1}\" " + " n'est pas existant dans des données EDI."
        },
        { "minrepeat.not.reached","La répétition minimale de la structure ({0}) n'a pas été atteindu."},
        { "mandatory.structure.withoutid.missing","La structure {0} {1} est MUST et ne peut pas être sautée dans des données EDI ."},
        { "mandatory.structure.withid.below.minRepeat","La structure {0} avec l'identification"
            + " \"{1}\" "
            + " doit être répétée au moins {2} fois dans des données EDI,"
            + " found was \"{3}\"."
        },

        { "dynamic.field.without.delimiter", 
            "La donnée élémentaire a une longueur dynamique, bien qu'aucun séparateur n'ait été défini."
        },
        { "de.toshort", 
            "Le contenu d`élément donné est trop court. La longuer minimale définie "
            + "est {0}, celle trouvés la {1}"
        },
        { "de.tolong", 
            "Le contenu d`élément donné est trop long. La longueur maximale définie "
            + "est {0}, celle trouvés la {1} (\"{2}\")"
        },
        { "firstsegment.notmandatory", 
            "Le premier segment du groupe de segments doit être un segment MUST."
        },
        { "segment.needs.delimiter", 
            "Le segment comprend les éléments donnés de longueur dynamique, mais n'a pas défini de séparateur."
        },
        { "unexpected.endofrules", 
            "À la fin de la description de format, il y a encore des données EDI:"
            + "Position de byte actuelle dans les données EDI: {0} (\"{1}...\")"
        },
        { "minlength.gt.maxlength",
            "La longueur maximale définie d'élément donné est plus petite que sa "
            + "longueur minimale."
            
        },
        { "identifiers.not.equal",
            "La lisse d'identification du groupe de segments {0} n'est pas identique"
            + " avec la lisse d'identification de sa première structure subordonnée."
        },
        { "warning.de.delimiter.may.be.necessary",
            "Avertissement: L'élément donné {0} nécessite éventuellement un séparateur."
        },
        {"unexpected.eof",
            "Fin de fichier trouvé inattendue, position {0}."
        },          
        { "error.read.try",
            "L'essai de lire, {0} bytes d'éléments données , n'était pas couronné "
            + "de succès. Les seuls bytes disponibles étaient les bytes suivantes:"
            + " {1}."
        },          
        { "delimiter.reference.invalid",
            "La référence délimiteur {0} est invalide. Elle est définie dans "
            + "l'élément {1}."
        },          
        { "minrepeat.gt.maxrepeat", "{0}: The defined minRepeat is greater than the defined minRepeat." }
     };
   
}
