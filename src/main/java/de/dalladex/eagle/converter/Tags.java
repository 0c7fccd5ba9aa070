package de.dalladex.eagle.converter;

import java.util.ArrayList;
import java.util.StringTokenizer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class contains static functions to read and alter data which can be read
 * from Elements.
 *
 */
public class Tags {

    /** Identifiers; built tags */
    public static final String DE = "DataElement";
    public static final String SEG = "Segment";
    public static final String SG = "SegmentGroup";
    public static final String DEG = "DataElementGroup";
    public static final String MSG = "Message";
    /** minimum repeat of founded Element, <DE c.s=0..9..1 */
    public static final String MINREPEAT = "minRepeat";
    /** maximum repeat of founded Element, <DE c.s=0..9..1 */
    public static final String MAXREPEAT = "maxRepeat";
    /** DE.minLength is the one digit */
    public static final String MINLENGTH = "minLength";
    /** DE.maxLength is the one digit */
    public static final String MAXLENGTH = "maxLength";
    /** internal element type, is stored at the definition of the element**/
    public static final String ELEMENTTYPE = "__INTERNAL_ELEMENT_TYPE__";
    /** name of the field to be found id the EDItemplate*/
    public static final String DELIMITER = "delimiter";
    /** name of the field to be found id the EDItemplate*/
    public static final String ID = "id";
    /** name of the field to be found id the EDItemplate*/
    public static final String DEFAULT = "default";
    /** name of the field to be found id the EDItemplate*/
    public static final String TYPE = "type";
    /** name of the field to be found id the EDItemplate*/
    public static final String REPEAT = "actualRepeat";
    /** name of the field to be found id the EDItemplate*/
    public static final String NAME = "name";
    /** name of the field to be found id the EDItemplate*/
    public static final String DESCRIPTION = "description";
    /** flag for the MSG_data to hide this element*/
    public static final String HIDE_ELEMENT = "hideElement";
    /**name of the field to hold the version of the definition of the message */
    public final static String MSG_NAME = "name";
    public final static String MSG_RELEASE = "release";
    public final static String MSG_STANDARD = "standard";
    public final static String MSG_VERSION = "version";
    /** flag to enable the missing values */
    public final static String ENABLE_MISSVALUE = "enableMissValue";
    /** name of the escape sign */
    public final static String ESCAPE = "escape";

    /**
     *  DE.maxRepeat is the one digit
     **/
    public static final int getMaxRepeat(Element elDeRef) {
        // An absent attribute reads as empty in DOM, so missing means 0; a non-numeric value
        // throws NumberFormatException from the Integer constructor.
        if (elDeRef.getAttribute(MAXREPEAT).length() == 0) {
            return 0;
        } else {
            return new Integer(elDeRef.getAttribute(MAXREPEAT));
        }
    }

    /**
     *  DE.minRepeat is the one digit
     **/
    public static final int getMinRepeat(Element elDeRef) {
        if (elDeRef.getAttribute(MINREPEAT).length() == 0) {
            return 0;
        } else {
            // Same rule as maxRepeat: empty gives 0, text that is not an integer throws instead of
            // defaulting.
            return new Integer(elDeRef.getAttribute(MINREPEAT));
        }
    }

    /**
     * Finds and Returns the a path to the node in a simple form.
     * 		simple form is: only Names, slash delimited
     *
     * @param node from which the path have to be found
     **/
    public static final String getSimpleNodePath(Node node) {
        StringBuffer path = new StringBuffer();
        // Walks up to the document node; unnamed elements and non-element nodes add nothing, so
        // for Message name "M" over Segment name "S" the result is "/M/S".
        while (node.getNodeType() != Node.DOCUMENT_NODE) {
            if (node.getNodeType() == Node.ELEMENT_NODE && getName((Element) node).length() > 0) {
                path.insert(0, "/" + getName((Element) node));
            }
            node = node.getParentNode();
        }
        return path.toString();
    }

    /**
     * Finds and Returns the a path to the node.
     * 		full form is: Names, repeat with- and without- brackets, minus delimited
     *
     * @param node from which the path have to be found
     **/
    public static final String getNodePath(Node node) {
        ArrayList<String> aList = new ArrayList<String>();
        while (node.getNodeType() != Node.DOCUMENT_NODE) {
            String tmpstr = null;
            // Named elements contribute their name attribute, all other nodes their DOM node name,
            // so every level appears in the path.
            if (node.getNodeType() == Node.ELEMENT_NODE && getName((Element) node).length() > 0) {
                tmpstr = getName((Element) node);
            }
            if (tmpstr == null) {
                tmpstr = node.getNodeName();
            }

            // Only elements with a non-empty actualRepeat get a bracket suffix, e.g. a Segment
            // named "S" with repeat 2 becomes "S[2]".
            if (node.getNodeType() == Node.ELEMENT_NODE && getRepeatStr((Element) node).length() > 0) {
                tmpstr = tmpstr + "[" + getRepeatStr((Element) node) + "]";
            }

            // Always true here because the loop condition already excludes the document node.
            if (node.getNodeType() != Node.DOCUMENT_NODE) {
                aList.add(tmpstr);
            }
            node = node.getParentNode();
        }

        String sReturn = "";
        // Entries were collected leaf first, so reading backwards gives root first, joined by "-",
        // e.g. "M-S[2]-DE".
        for (int i = aList.size() - 1; i >= 0; i--) {
            sReturn += aList.get(i);
            if (i != 0) {
                sReturn += "-";
            }
        }
        return sReturn;
    }

    /**
     *  DE.id (without a default makes no sense, so it have to exist)
     **/
    public static final String getId(Element elDeRef) {
        // Both branches yield the attribute value, since DOM returns an empty string for a missing
        // attribute.
        if (elDeRef.getAttribute(ID).length() == 0) {
            return "";
        } else {
            return elDeRef.getAttribute(ID);
        }
    }

    /**
     *  DE.description
     **/
    public static final String getDescription(Element elDeRef) {
        if (elDeRef.getAttribute(DESCRIPTION).length() == 0) {
            return "";
        } else {
            return elDeRef.getAttribute(DESCRIPTION);
        }
    }

    /**
     *  DE.default (empty if not exists)
     **/
    public static final String getDefault(Element elDeRef) {
        if (elDeRef.getAttribute(DEFAULT).length() == 0) {
            return "";
        } else {
            return elDeRef.getAttribute(DEFAULT);
        }
    }

    /**
     *  DE.type; default is AN
     **/
    public static final String getType(Element elDeRef) {
        // An unset type falls back to "AN"; callers never receive an empty type.
        if (elDeRef.getAttribute(TYPE).length() == 0) {
            return "AN";
        } else {
            return elDeRef.getAttribute(TYPE);
        }
    }

    /**
     *  every Tag can have a name
     **/
    public static final String getName(Element elDeRef) {
        if (elDeRef.getAttribute(NAME).length() == 0) {
            return "";
        } else {
            return elDeRef.getAttribute(NAME);
        }
    }

    /**
     * DE.maxLength is the one digit
     **/
    public static final int getMaxLength(Element elDeRef) {
        if (elDeRef.getAttribute(MAXLENGTH).length() == 0) {
            return 0;
        } else {
            return new Integer(elDeRef.getAttribute(MAXLENGTH));
        }
    }

    /**
     * DE.minLength is the one digit
     **/
    public static final int getMinLength(Element elDeRef) {
        if (elDeRef.getAttribute(MINLENGTH).length() == 0) {
            return 0;
        } else {
            return new Integer(elDeRef.getAttribute(MINLENGTH));
        }
    }

    /**
     * Returns the decoded delimiter of the element, empty if none is set
     **/
    public static final String getDelimiter(Element elDelimRef) {
        String sDelim = elDelimRef.getAttribute(DELIMITER);
        // An unset delimiter stays empty instead of being decoded.
        if (sDelim == null || sDelim.length() == 0) {
            sDelim = "";
        } else {
            sDelim = decodeDelimiter(sDelim);
        }
        return sDelim;
    }

    /**
     *  Searches for delimiter, that could be one ASCII value AND/OR
     * a String.These ASCII values and delimiter String could be mixed
     **/
    public static final String decodeDelimiter(String sDelim) {
        String sDelimDecoded = "";
        ArrayList<String> aString = new ArrayList<String>();
        // Tokens are space separated; a token starting with a digit is a numeric code and is
        // converted to that single character, anything else is taken literally. "13 10" decodes to
        // carriage return plus line feed, and "43 x" to "+x".
        StringTokenizer st = new StringTokenizer(sDelim, " ");
        while (st.hasMoreTokens()) {
            String token = st.nextToken();
            if (Character.isDigit(token.charAt(0))) {
                // Byte.decode also accepts hex and octal forms such as "0x0D", and throws for
                // values above 127 or for text like "1a".
                sDelimDecoded += (char) Byte.decode(token).byteValue();
            } else {
                sDelimDecoded += token;
            }
        }
        return sDelimDecoded;
    }

    /**
     * Tree Traversal of a NodeList to initialise the attributes.
     *
     * @param  aNodeList - is the NodeList which contains the Tree
     **/
    public final static void initRepeatRecursive(NodeList aNodeList) {
        // Children are reset before their parent, so the whole subtree ends with actualRepeat "0"
        // on every element, and getNodePath then shows "[0]" for each.
        for (int iList = 0; iList < aNodeList.getLength(); iList++) {
            if (aNodeList.item(iList).getNodeType() == Node.ELEMENT_NODE) {
                Element el = (Element) aNodeList.item(iList);
                if (el.hasChildNodes()) {
                    initRepeatRecursive(el.getChildNodes());
                }
                el.setAttribute(REPEAT, "0");
            }
        }
    }

    /**
     * Gets the actual Repeat from the element
     * @return the int of a repeat or 0 if there is non yet declared
     **/
    public static final int getRepeat(Element elReref) {
        int iReturn = 0;
        try {
            // A missing or non-numeric repeat yields 0 instead of an exception, so incRepeat can
            // start from an uninitialised element.
            iReturn = new Integer(elReref.getAttribute(REPEAT)).intValue();
        } catch (NumberFormatException n) {}
        return iReturn;
    }

    public static final String getRepeatStr(Element elReref) {
        return elReref.getAttribute(REPEAT);
    }

    /**
     * increments the Repeat in the element by the passed value
     **/
    public final static void incRepeat(Element elReref, int iInc) {
        // Stored back as a decimal string; the element must have been initialised or it silently
        // starts at 0.
        elReref.setAttribute(REPEAT, (getRepeat(elReref) + iInc) + "");
    }

    /**
     * Is the element to be hided in the filedata
     * @return boolean
     **/
    public static final boolean getHideElement(Element elReref) {
        // Only the exact value "1" hides the element; "true" or an empty attribute do not.
        return (elReref.getAttribute(HIDE_ELEMENT).equals("1"));
    }

    /**
     * Is the element to be hided in the filedata
     * @return  String
     **/
    public static final String getHideElementAsString(Element elReref) {
        return (elReref.getAttribute(HIDE_ELEMENT));
    }

    /**
     * Defines if the missing values have to be enabled
     * @return booelan
     **/
    public static final boolean getEnableMissValue(Element elReref) {
        // Only the exact value "1" enables missing values.
        return (elReref.getAttribute(ENABLE_MISSVALUE).equals("1"));
    }

    /**
     *  Returns the element type of the definition
     **/
    public final static String getElementType(Element elDeRef) {
        return (elDeRef.getAttribute(ELEMENTTYPE));
    }

    /**
     * Has this element a Reference the the delimiter
     * (Enhanced syntax: <SG delimiter:="$REF="...)
     * @return boolean */
    public static final boolean hasDelimiterReference(Element elReref) {
        // The prefix is tested on the decoded delimiter, so a reference value must not start with
        // a digit token.
        return (getDelimiter(elReref).startsWith("$REF="));
    }

    /**
     * Returns the reference of the delimiter
     * (Enhanced syntax: <SG delimiter:="$REF="...)
     * @return String */
    public static final String getDelimiterReference(Element elReref) {
        // Cuts off the five characters of "$REF="; call only after hasDelimiterReference, since a
        // shorter delimiter throws StringIndexOutOfBoundsException.
        return (getDelimiter(elReref).substring(5));
    }

    /**
     * Returns the escape sign
     * (Enhanced syntax: <SG escape="$REF="...)
     * @return String */
    public static final String getEscape(Document document) {
        // The escape sign is read only from the root element of the document, not from individual
        // elements.
        return (document.getDocumentElement().getAttribute(ESCAPE));
    }

    /**
     * Has this element a Reference the the escape sign
     * (Enhanced syntax: <SG escape:="$REF="...)
     * @return boolean */
    public static final boolean hasEscapeReference(Document document) {
        return (getEscape(document).startsWith("$REF="));
    }

    /**
     * Returns the reference of the escape sign
     * (Enhanced syntax: <SG escape:="$REF="...)
     * @return String */
    public static final String getEscapeReference(Document document) {
        // Strips "$REF=" like getDelimiterReference; requires hasEscapeReference to be true first.
        return (getEscape(document).substring(5));
    }
}
