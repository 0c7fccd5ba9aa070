package de.dalladex.eagle.formatparser;

import java.util.Vector;

/** 
 * This is a container class. It cares data about standard elements like
 * segments, data element groups and data elements identified by an
 * identification applet. The use of the container happens in the eagle format
 * parsing interface. The data is used in the generation of a XML tree 
 * representing the structure of the format description of the edi message.
 *
 */
public class StructureElement implements Cloneable{
    // Special Functions //
    /**Definition for the root element of a structure*/
    public static final String ROOT = "__ROOT__";
    /**Definition of infinite repeat*/
    public static final int INFINITE_REPEAT = 99999;
    /**The name of the element*/
    public String name = "";
    /**The tag of the element. If there is no tag identifier the attribute
     * will be empty*/
    public String tag = "";
    /**The id of the element*/
    public String id = "";
    /**The type of the structure element (e.g. "DataElement")*/
    public String elementType = "";
    /**If the element should be hidden?*/
    public boolean hideElement = false;
    /**The min repeat number*/
    public int minRepeat = 0;
    /**The max repeat number*/
    public int maxRepeat = 0;
    /**The delimiter of the element if this is a segment 
     *(empty tag if there is no tag in this segment)or a 
     * data element group 
     * or a data element*/
    public String delimiter = "";
    /**The identifier of the element*/
    public String identifier = "";
    
    /**The standard of the structure this element is belonging to*/
    public String standard = "";
    /**The release of the structure this element is belonging to*/
    public String release = "";
    /**The version of the structure this element is belonging to*/
    public String version = "";
    /**The message of the structure this element is belonging to*/
    public String messageName = "";
    
    /**The default value of the element, "" if not given*/
    public String defaultValue = "";
    
    /**The minimun length of the element*/
    public int minLength = 0;
    /**The maximum length of the element*/
    public int maxLength = 0;
    
    /**The element type*/
    public String type = "";
    
    // Structural Functions //
    /**Storage for children*/
    public Vector children = null;
    /**Reference to the parent of this element*/
    public StructureElement parent = null;
    
    /**A description of this element*/
    public String description = "";
    
    /**A description about possible values in this element*/
    public String valueDescription = "";
    
    
    
    
    
    
    
    /**Creates a new instance of StructureElement*/
    public StructureElement(String name) {
        // Null is only warned about; equals and the writer will later throw on a null name.
        if( name == null ){
            System.out.println("Warning: passed NULL as StructureElement constructors parameter.");
        }
        this.name = name;
    }
        
    /**Adds a child element to this element*/
    public void addChild( StructureElement child ){
        if( this.children == null ){
            this.children = new Vector();
        }
        this.children.add( child );
        // Sets the back link as well, so parent and children stay consistent in both directions.
        child.parent = this;
    }
    
    public boolean equals( Object object ){
        if( this == object){
            return( true );
        }
        else if( object == null ){
            return( false );
        }
        else if( !(object instanceof StructureElement) ){
            return( false );
        }
        else{
            StructureElement structure = (StructureElement) object;
            // Equal when name and elementType match; other fields are ignored, and there is no
            // matching hashCode.
            return( this.name.equals( structure.name ) &&  this.elementType.equals( structure.elementType ));
        }
    }
    
    public Object clone(){
        StructureElement newElement;
        try{
            newElement = (StructureElement) super.clone();
            //clone the children
            if (this.children != null){
                // The children vector is copied one level deep; the child elements themselves are
                // shared with the original.
                newElement.children = (Vector) newElement.children.clone();
            }
        }catch (CloneNotSupportedException e) {
        // this shouldn't happen, since we are Cloneable
        return null;
        }
        return( newElement );
    }
}
