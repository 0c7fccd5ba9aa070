package de.dalladex.eagle.script;

import de.dalladex.eagle.EagleException;
import de.dalladex.eagle.converter.ParserFactory;

import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Comment;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Provides the functionality to parse a ant script, find targets, their
 * description, the properties and their values
 */
public class ScriptAnalyzer {

    protected final String TAG_TARGET = "target";
    protected final String TAG_PROPERTY = "property";
    protected final String ATTRIB_DEFAULT_TARGET = "default";
    protected final String ATTRIB_TARGET_NAME = "name";
    protected final String ATTRIB_PROPERTY_NAME = "name";
    protected final String ATTRIB_PROPERTY_VALUE = "value";
    protected String description = null;
    protected ArrayList arrayTargets = new ArrayList();
    protected HashMap hashMapProperties = new HashMap();
    protected Document actualDocument = null;
    protected PrintStream out = null;

    /**
     * The analyzer holds results only for the most recent setScript call; every getter reflects
     * that script until the next call replaces it.
     */
    public ScriptAnalyzer(PrintStream out, String scriptName) {
        this.out = out;
        setScript(scriptName);
    }

    /**
     * Uses recursion to find the properties in a xml style script tree
     *
     * @param startNode Tree Node to start from
     * @param targetName The name of the target that is parsed at this moment
     */
    protected void findProperties(Node startNode, String targetName) {
        //starting from an empty list..
        if (startNode.getNodeType() == startNode.DOCUMENT_NODE) {
            // Clearing happens only at the document level, so recursive calls on child elements
            // keep adding to the same map rather than wiping it.
            hashMapProperties.clear();
        }
        //receive childs of the start node
        NodeList nodeList = startNode.getChildNodes();
        //loop over the childs
        for (int i = 0; i < nodeList.getLength(); i++) {
            //only react on element nodes
            if (nodeList.item(i).getNodeType() == Node.ELEMENT_NODE) {
                // The name propertyNode is used for any element, not just property tags.
                Element propertyNode = (Element) nodeList.item(i);
                //is this a property node?
                if (propertyNode.getNodeName().equals(TAG_PROPERTY)) {
                    //get name and value
                    String name = propertyNode.getAttribute(ATTRIB_PROPERTY_NAME);
                    String value = propertyNode.getAttribute(ATTRIB_PROPERTY_VALUE);
                    //add the data to the table, make sure the property not exists yet
                    if (!hashMapProperties.containsKey(name)) {
                        // First definition wins: a later property with the same name, even in
                        // another target, is ignored, and a property without a name attribute is
                        // stored under the empty string.
                        hashMapProperties.put(name, new ScriptPropertiesObject(name, targetName, value));
                    }
                } //is this a target node?
                else if (propertyNode.getNodeName().equals(TAG_TARGET)) {
                    //the properties inside the target belong to it, later siblings do not
                    findProperties(propertyNode, propertyNode.getAttribute(ATTRIB_TARGET_NAME));
                    continue;
                }
                // Recursion continues into every element, including property nodes, so nested
                // properties are found too.
                findProperties(propertyNode, targetName);
            }
        }
    }

    /**
     * Finds the targets at a xml document
     */
    protected void findTargets() {
        // Only direct children of the project element count as targets; nested target tags are not
        // listed here but still set the target name in findProperties.
        arrayTargets.clear();
        //search the project node
        Element project = actualDocument.getDocumentElement();
        //retreive the name of the default target
        String defaultTarget = project.getAttribute(ATTRIB_DEFAULT_TARGET);
        //search all target nodes.
        NodeList nodelist = project.getChildNodes();
        for (int i = 0; i < nodelist.getLength(); i++) {
            //only react on element nodes
            if (nodelist.item(i).getNodeType() == Node.ELEMENT_NODE) {
                //this  node must be of type "target"
                Element target = (Element) nodelist.item(i);
                // A target is marked default only when its name equals the project's default
                // attribute exactly; a missing attribute gives an empty string, so only an unnamed
                // target would match.
                if (target.getNodeName().equals(TAG_TARGET)) {

                    //read name of the target...
                    String targetName = target.getAttribute(ATTRIB_TARGET_NAME);
                    //add the information to the list of targets
                    TargetObject targetObject = new TargetObject(targetName, false, targetName.equals(defaultTarget));
                    arrayTargets.add(targetObject);
                }
            }
        }
    }

    public ArrayList getTargets() {
        // Returns the live list, which findTargets clears and refills on the next setScript, so
        // callers holding it see the change.
        return (this.arrayTargets);
    }

    public String getDescription() {
        return (this.description);
    }

    public ArrayList getProperties() {
        // A fresh list each call, ordered by the hash map, not by position in the script.
        return (new ArrayList(hashMapProperties.values()));
    }

    /**
     * Can the script be executed...
     */
    public boolean validScriptExists() {
        return (this.actualDocument != null);
    }

    /**
     * Parses a script (file) into a XML tree
     */
    public void setScript(String scriptName) {
        // Reset first so a missing or unparsable file leaves validScriptExists false instead of
        // reporting the previous script.
        actualDocument = null;
        File file = new File(scriptName);
        if (file.exists()) {
            try {
                // Order matters: the document must be set before findTargets, findDescription and
                // findProperties, which all read it.
                actualDocument = parseScript(scriptName);
                findTargets();
                findDescription();
                // The empty string is the owning target for properties declared outside any
                // target.
                findProperties(this.actualDocument, "");
            } catch (EagleException e) {
                //if parsing not succeded - do nothing
            }
        }
    }

    /**
     * Handles comment in the project node file for description
     */
    protected void findDescription() {
        //search the top level nodes of the document
        NodeList nodelist = actualDocument.getChildNodes();
        this.description = null;
        for (int i = 0; i < nodelist.getLength(); i++) {
            //only react on comment nodes
            if (nodelist.item(i).getNodeType() == Node.COMMENT_NODE) {
                // Only the first top-level comment, which sits outside the root element, is taken;
                // comments inside the project element are ignored.
                this.description = ((Comment) nodelist.item(i)).getData();
                break;
            }
        }
    }

    /**
     * Parses a given script into a DOM Tree using the xml document
     * parser.
     * @exception EagleException If the parser could not read the document
     */
    protected Document parseScript(String scriptName) throws EagleException {
        Document document = null;
        try {
            ParserFactory factory = new ParserFactory(out);
            document = factory.getDocument(scriptName);
        } //receive parsers or other errors.
        catch (Exception e) {
            // Any parser failure, including a missing or malformed file, is wrapped so setScript
            // can treat it as "no valid script".
            throw new EagleException(e.getLocalizedMessage());
        }
        return (document);
    }
}
