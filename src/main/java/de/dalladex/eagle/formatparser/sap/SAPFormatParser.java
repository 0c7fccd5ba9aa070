/*
 * Parses a line-oriented IDoc format description into a tree of StructureElement nodes. format()
 * is the entry point: it optionally reads a service section holding the EDI_DC, EDI_DD and EDI_DS
 * field lists, then reads the segments and nested groups of one IDoc, with newline() ending each
 * line. The field actualElement is a shared cursor: segment() and group() push a new child under
 * it, fields() and field() attach data elements to whatever it points at, and segment() and
 * group() move it back to the parent when they finish. Service records are read before any
 * segment, because fields() copies the EDI_DD fields into each segment. Every rule recovers from a
 * RecognitionException by reporting it, skipping the offending token and then skipping tokens
 * until one in its own token set.
 */
package de.dalladex.eagle.formatparser.sap;

import antlr.LLkParser;
import antlr.NoViableAltException;
import antlr.Parser;
import antlr.ParserSharedInputState;
import antlr.RecognitionException;
import antlr.Token;
import antlr.TokenBuffer;
import antlr.TokenStream;
import antlr.TokenStreamException;
import antlr.collections.impl.BitSet;

import de.dalladex.eagle.formatparser.StructureElement;

import java.util.Vector;

public class SAPFormatParser extends LLkParser       implements SAPFormatParserTokenTypes
 {

  /**
   * Top node of the result. format() gives it a fresh children vector, which receives EDI_DC when
   * the service section was read, then each top-level segment and group.
   */
  protected StructureElement rootElement = new StructureElement("__ROOT__");
  /**
   * Holds the control-record fields. Its children stay null unless servicedata() runs, and
   * format() uses that null to decide whether to attach it to the root.
   */
  protected StructureElement ediDCElement = new StructureElement("EDI_DC");
  /**
   * Holds the data-record fields, which edi_dd() hides and fields() copies into segments as
   * clones; format() never attaches this node to the root.
   */
  protected StructureElement ediDDElement = new StructureElement("EDI_DD");
  /**
   * Holds the status-record fields; it is filled by edi_ds() but not attached to the root by
   * format().
   */
  protected StructureElement ediDSElement = new StructureElement("EDI_DS");
  /**
   * Cursor shared by every rule: the element that new children are added to. format() or edi_dc()
   * must set it before segment(), group() or field() use it.
   */
  protected StructureElement actualElement = null;

  /**
   * Returns the current cursor. After format() has walked the whole input without recovery,
   * segment() and group() have restored the cursor to rootElement, so the tree's root is returned.
   */
  public StructureElement getRoot()
  {
    return(this.actualElement);
  }

/**
 * Storing the name table lets error reports print token names instead of type numbers.
 */
protected SAPFormatParser(TokenBuffer tokenBuf, int k) {
  super(tokenBuf,k);
  tokenNames = _tokenNames;
}

/**
 * The public constructors use five tokens of lookahead; valuedescription() needs two of them to
 * choose a branch.
 */
public SAPFormatParser(TokenBuffer tokenBuf) {
  this(tokenBuf,5);
}

protected SAPFormatParser(TokenStream lexer, int k) {
  super(lexer,k);
  tokenNames = _tokenNames;
}

public SAPFormatParser(TokenStream lexer) {
  this(lexer,5);
}

public SAPFormatParser(ParserSharedInputState state) {
  super(state,5);
  tokenNames = _tokenNames;
}

	/**
	 * Entry rule. It reads an optional service section, then the token of type 4, and builds the
	 * root. It then reads one IDoc: its name, one or more segments or groups in any order, the end
	 * markers and end of file. Standard, version and message name are set only after EOF matches,
	 * so a recovered error leaves them unset by this call.
	 */
	public final void format() throws RecognitionException, TokenStreamException {
		
		Token  idocName = null;
		
		try {      // for error handling
			{
			// Type 4 directly means there is no service section, and type 9 means servicedata()
			// runs first; any other token is a syntax error.
			switch ( LA(1)) {
			case 4:
			{
				break;
			}
			case 9:
			{
				servicedata();
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
			}
			match(4);
			newline();
			// The cursor is reset to the root so the following segments and groups attach there.
			actualElement  = rootElement;
			// A fresh vector replaces any children the root held from an earlier run.
			rootElement.children = new Vector();
			// EDI_DC becomes the root's first child, and only when servicedata() created its
			// vector.
			if (ediDCElement.children!=null){
			    rootElement.children.addElement(ediDCElement);
			}
			rootElement.elementType = "Message";
			// Only servicedata() creates EDI_DD's vector, so null here means the input had no
			// service section.
			if (ediDDElement.children==null){
			    //edi_dd,ds and _dc is not present...
                System.out.println("Warning: no service segments edi_dd, edi_ds and edi_dc found!");
                System.out.println("The format description will NOT contain these segments.");
			}
			match(BEGIN_IDOC);
			// The token after BEGIN_IDOC is kept and becomes the message name once the whole IDoc
			// has parsed.
			idocName = LT(1);
			match(TOKEN);
			newline();
			{
			// _cnt4 counts the segments and groups parsed. A non-matching token before the first
			// one is an error; after that, it ends the loop.
			int _cnt4=0;
			_loop4:
			do {
				switch ( LA(1)) {
				case BEGIN_SEGMENT:
				{
					segment();
					break;
				}
				case BEGIN_GROUP:
				{
					group();
					break;
				}
				default:
				{
					if ( _cnt4>=1 ) { break _loop4; } else {throw new NoViableAltException(LT(1), getFilename());}
				}
				}
				_cnt4++;
			} while (true);
			}
			match(END_IDOC);
			newline();
			match(END_SEGMENT_SECTION);
			newline();
			match(Token.EOF_TYPE);
			// These land on actualElement, which is the root again only when every nested segment
			// and group has restored the cursor.
			actualElement.standard = "SAP";
			actualElement.version = "R3";
			actualElement.messageName = idocName.getText();
		}
		catch (RecognitionException ex) {
			// Recovery reports the error, skips the bad token and then skips tokens until one in
			// _tokenSet_0.
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_0);
		}
	}
	
	/**
	 * Creates the three service vectors and fixes EDI_DC as a segment repeating exactly once. It
	 * then requires the control, data and status records, in that order, between tokens of type 9
	 * and 10. EDI_DD and EDI_DS get children here but no element type or repeat counts.
	 */
	public final void servicedata() throws RecognitionException, TokenStreamException {
		
		
		try {      // for error handling
			match(9);
			newline();
			ediDCElement.children = new Vector();
			ediDDElement.children = new Vector();
			ediDSElement.children = new Vector();
			ediDCElement.elementType = "Segment";
			ediDCElement.identifier = "EDI_DC";
			ediDCElement.minRepeat = 1;
			ediDCElement.maxRepeat = 1;
			edi_dc();
			edi_dd();
			edi_ds();
			match(10);
			newline();
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_1);
		}
	}
	
	/**
	 * Matches one or more SINGLE_NEWLINE tokens. Zero is an error, so each line end in the grammar
	 * needs at least one break, while blank lines are absorbed.
	 */
	public final void newline() throws RecognitionException, TokenStreamException {
		
		
		try {      // for error handling
			{
			int _cnt37=0;
			_loop37:
			do {
				if ((LA(1)==SINGLE_NEWLINE)) {
					match(SINGLE_NEWLINE);
				}
				else {
					if ( _cnt37>=1 ) { break _loop37; } else {throw new NoViableAltException(LT(1), getFilename());}
				}
				
				_cnt37++;
			} while (true);
			}
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_2);
		}
	}
	
	/**
	 * Builds one segment node under the cursor and makes it the cursor while its fields are read.
	 * The parent is restored at the end. The optional SEGMENTTYPE and QUALIFIED lines must come in
	 * that order before LEVEL, whose value is matched but not stored.
	 */
	public final void segment() throws RecognitionException, TokenStreamException {
		
		Token  segmentName = null;
		Token  segType = null;
		Token  status = null;
		Token  loopMin = null;
		Token  loopMax = null;
		
		try {      // for error handling
			match(BEGIN_SEGMENT);
			{
			switch ( LA(1)) {
			case TOKEN:
			{
				segmentName = LT(1);
				match(TOKEN);
				break;
			}
			case SINGLE_NEWLINE:
			{
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
			}
			// A nameless segment still gets a node, named UNDEFINED, so the parse can continue.
			String name = "UNDEFINED";
			if (segmentName==null){
			    System.out.println("Warning: Found segment without name, set name to \"UNDEFINED\"");
			    System.out.println("         The format will not work without manual correction.");
			}else{
			    name = segmentName.getText();
			}
			StructureElement segment = new StructureElement(name);
			segment.elementType = "Segment";
			segment.identifier = name;
			// The node is attached before its header is read so that field() can reach it through
			// the cursor; its repeat counts are filled only after END_SEGMENT.
			actualElement.children.addElement(segment);
			segment.children = new Vector();
			segment.parent = actualElement;
			actualElement = segment;
			newline();
			{
			switch ( LA(1)) {
			case SEGMENTTYPE:
			{
				match(SEGMENTTYPE);
				segType = LT(1);
				match(TOKEN);
				newline();
				break;
			}
			case QUALIFIED:
			case LEVEL:
			{
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
			}
			{
			switch ( LA(1)) {
			case QUALIFIED:
			{
				match(QUALIFIED);
				newline();
				break;
			}
			case LEVEL:
			{
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
			}
			match(LEVEL);
			match(TOKEN);
			newline();
			match(STATUS);
			status = LT(1);
			match(TOKEN);
			newline();
			match(LOOPMIN);
			loopMin = LT(1);
			match(TOKEN);
			newline();
			match(LOOPMAX);
			loopMax = LT(1);
			match(TOKEN);
			newline();
			fields();
			match(END_SEGMENT);
			newline();
			if (segType!=null){
			    actualElement.description = "segment type: "+segType.getText();
			}
			// An OPTIONAL status forces minRepeat 0 and ignores LOOPMIN; any other status uses
			// LOOPMIN as a number. A non-numeric value throws NumberFormatException, which the
			// RecognitionException handler does not catch.
			if (status.getText().equals("OPTIONAL")){
			    actualElement.minRepeat = 0;
			}else{
			    actualElement.minRepeat = new Integer(loopMin.getText());
			}
			// For example, a LOOPMAX of 0000009999 has ten characters and is cut to 09999, giving
			// maxRepeat 9999.
			String loopMaxStr = loopMax.getText();
			if (loopMaxStr.length()>5){
			    //keep only the last five characters of LOOPMAX
			    loopMaxStr = loopMaxStr.substring(loopMaxStr.length()-5,loopMaxStr.length());
			}
			actualElement.maxRepeat = new Integer(loopMaxStr);
			// Popping back to the parent makes following siblings attach at the right level. If a
			// RecognitionException ends this rule early, this line is skipped and the cursor stays
			// on this segment.
			actualElement = actualElement.parent;
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_3);
		}
	}
	
	/**
	 * Builds a segment group named SG0 plus the group number, so number 3 gives SG03, and makes it
	 * the cursor. It reads the LEVEL, STATUS, LOOPMIN and LOOPMAX lines, then one or more segments
	 * or nested groups until END_GROUP. Calling group() recursively allows groups to nest at any
	 * depth.
	 */
	public final void group() throws RecognitionException, TokenStreamException {
		
		Token  groupNo = null;
		Token  status = null;
		Token  loopMin = null;
		Token  loopMax = null;
		
		try {      // for error handling
			match(BEGIN_GROUP);
			groupNo = LT(1);
			match(TOKEN);
			StructureElement group = new StructureElement("SG0"+groupNo.getText());
			group.elementType = "SegmentGroup";
			actualElement.children.addElement(group);
			group.children = new Vector();
			group.parent = actualElement;
			actualElement = group;
			newline();
			match(LEVEL);
			match(TOKEN);
			newline();
			match(STATUS);
			status = LT(1);
			match(TOKEN);
			newline();
			match(LOOPMIN);
			loopMin = LT(1);
			match(TOKEN);
			newline();
			match(LOOPMAX);
			loopMax = LT(1);
			match(TOKEN);
			newline();
			{
			int _cnt40=0;
			_loop40:
			do {
				switch ( LA(1)) {
				case BEGIN_SEGMENT:
				{
					segment();
					break;
				}
				case BEGIN_GROUP:
				{
					group();
					break;
				}
				default:
				{
					if ( _cnt40>=1 ) { break _loop40; } else {throw new NoViableAltException(LT(1), getFilename());}
				}
				}
				_cnt40++;
			} while (true);
			}
			match(END_GROUP);
			newline();
			//set loop borders after group is complete
			if (status.getText().equals("OPTIONAL")){
			    actualElement.minRepeat = 0;
			}else{
			    // As in segment(), a non-numeric LOOPMIN or LOOPMAX throws NumberFormatException
			    // rather than a RecognitionException.
			    actualElement.minRepeat = new Integer(loopMin.getText());
			}
			String loopMaxStr = loopMax.getText();
			if (loopMaxStr.length()>5){
			    //keep only the last five characters of LOOPMAX
			    loopMaxStr = loopMaxStr.substring(loopMaxStr.length()-5,loopMaxStr.length());
			}
			actualElement.maxRepeat = new Integer(loopMaxStr);
			//now move one level up!
			actualElement = actualElement.parent;
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_3);
		}
	}
	
	/**
	 * Points the cursor at ediDCElement and reads one or more field lists into it. The cursor is
	 * left there until edi_dd() replaces it.
	 */
	public final void edi_dc() throws RecognitionException, TokenStreamException {
		
		
		try {      // for error handling
			match(BEGIN_CONTROL_RECORD);
			newline();
			actualElement = ediDCElement;
			{
			int _cnt8=0;
			_loop8:
			do {
				if ((LA(1)==BEGIN_FIELDS)) {
					fields();
				}
				else {
					if ( _cnt8>=1 ) { break _loop8; } else {throw new NoViableAltException(LT(1), getFilename());}
				}
				
				_cnt8++;
			} while (true);
			}
			match(END_CONTROL_RECORD);
			newline();
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_4);
		}
	}
	
	/**
	 * Points the cursor at ediDDElement and reads one or more field lists into it. Each resulting
	 * field is then flagged hideElement, all before any segment copies these fields.
	 */
	public final void edi_dd() throws RecognitionException, TokenStreamException {
		
		
		try {      // for error handling
			match(BEGIN_DATA_RECORD);
			newline();
			actualElement = ediDDElement ;
			{
			int _cnt11=0;
			_loop11:
			do {
				if ((LA(1)==BEGIN_FIELDS)) {
					fields();
				}
				else {
					if ( _cnt11>=1 ) { break _loop11; } else {throw new NoViableAltException(LT(1), getFilename());}
				}
				
				_cnt11++;
			} while (true);
			}
			match(END_DATA_RECORD);
			newline();
			//mark all fields as hidden or documentational-only 
			for (int i=0;i<actualElement.children.size();i++){
			    StructureElement element = (StructureElement) actualElement.children.elementAt(i);
			    element.hideElement = true;
			}
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_5);
		}
	}
	
	/**
	 * Points the cursor at ediDSElement and reads one or more field lists into it. format() later
	 * moves the cursor back to the root.
	 */
	public final void edi_ds() throws RecognitionException, TokenStreamException {
		
		
		try {      // for error handling
			match(BEGIN_STATUS_RECORD);
			newline();
			actualElement = ediDSElement;
			{
			int _cnt14=0;
			_loop14:
			do {
				if ((LA(1)==BEGIN_FIELDS)) {
					fields();
				}
				else {
					if ( _cnt14>=1 ) { break _loop14; } else {throw new NoViableAltException(LT(1), getFilename());}
				}
				
				_cnt14++;
			} while (true);
			}
			match(END_STATUS_RECORD);
			newline();
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_6);
		}
	}
	
	/**
	 * Reads one BEGIN_FIELDS to END_FIELDS block holding one or more field() entries.
	 */
	public final void fields() throws RecognitionException, TokenStreamException {
		
		
		try {      // for error handling
			match(BEGIN_FIELDS);
			newline();
			// The clones are made only for a segment, meaning the cursor is none of the three
			// service elements, and only when the service section was read. They are added ahead
			// of the segment's own fields and stop before EDI_DD's last child.
			if (!actualElement.equals(ediDDElement) &&
                !actualElement.equals(ediDCElement) &&
                !actualElement.equals(ediDSElement) &&
                ediDDElement.children != null){
			    //copy the edi_dd elements to the actualElement
			    for (int i=0;i<(ediDDElement.children.size()-1);i++){
			        //use clone to prevent doubled references in the types
			        actualElement.children.addElement(((StructureElement)ediDDElement.children.elementAt(i)).clone());
			    }
			}
			{
			int _cnt21=0;
			_loop21:
			do {
				if ((LA(1)==NAME)) {
					field();
				}
				else {
					if ( _cnt21>=1 ) { break _loop21; } else {throw new NoViableAltException(LT(1), getFilename());}
				}
				
				_cnt21++;
			} while (true);
			}
			match(END_FIELDS);
			newline();
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_7);
		}
	}
	
	/**
	 * Reads one field description: the NAME, TEXT, TYPE with an optional picture, LENGTH,
	 * FIELD_POS, BYTE_FIRST and BYTE_LAST lines, any VALUE entries and an optional VALUE_TABLE
	 * line. It then appends a DataElement to the cursor.
	 */
	public final void field() throws RecognitionException, TokenStreamException {
		
		Token  name = null;
		Token  nameIsType = null;
		Token  nameIsText = null;
		Token  nameIsName = null;
		Token  nameIsLength = null;
		Token  nameIsLevel = null;
		Token  nameIsStatus = null;
		Token  nameIsValue = null;
		Token  type = null;
		Token  picture = null;
		Token  length = null;
		Token  offset = null;
		
		try {      // for error handling
			match(NAME);
			{
			// The name may be a plain token or a keyword token such as LEVEL or VALUE, so fields
			// named like keywords still parse.
			switch ( LA(1)) {
			case TOKEN:
			{
				name = LT(1);
				match(TOKEN);
				break;
			}
			case LEVEL:
			{
				nameIsLevel = LT(1);
				match(LEVEL);
				break;
			}
			case STATUS:
			{
				nameIsStatus = LT(1);
				match(STATUS);
				break;
			}
			case NAME:
			{
				nameIsName = LT(1);
				match(NAME);
				break;
			}
			case TYPE:
			{
				nameIsType = LT(1);
				match(TYPE);
				break;
			}
			case TEXT:
			{
				nameIsText = LT(1);
				match(TEXT);
				break;
			}
			case LENGTH:
			{
				nameIsLength = LT(1);
				match(LENGTH);
				break;
			}
			case VALUE:
			{
				nameIsValue = LT(1);
				match(VALUE);
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
			}
			newline();
			match(TEXT);
			String description = "";
			{
			// A TEXT line that ends right after the keyword gives an empty description.
			switch ( LA(1)) {
			case TOKEN:
			{
				description = free();
				break;
			}
			case SINGLE_NEWLINE:
			{
				newline();
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
			}
			match(TYPE);
			type = LT(1);
			match(TOKEN);
			{
			// A second token on the TYPE line is kept as the picture, which is shown only for date
			// and time types.
			switch ( LA(1)) {
			case TOKEN:
			{
				picture = LT(1);
				match(TOKEN);
				break;
			}
			case SINGLE_NEWLINE:
			{
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
			}
			newline();
			match(LENGTH);
			length = LT(1);
			match(TOKEN);
			newline();
			match(FIELD_POS);
			// The field position and last byte are matched but discarded; only BYTE_FIRST is kept,
			// as the offset text.
			match(TOKEN);
			newline();
			match(BYTE_FIRST);
			offset = LT(1);
			match(TOKEN);
			newline();
			match(BYTE_LAST);
			match(TOKEN);
			newline();
			String valueDescription = "";
			valueDescription = valuedescription();
			String fieldName = ""; //this "" is for "the possibly not initialized local variable" of compiler
			// The switch above set exactly one of these tokens, so the final else covers the VALUE
			// case.
			if (name!=null){
			    fieldName = name.getText();
			}else if (nameIsLevel!=null){
			        fieldName = nameIsLevel.getText();
			    }else if (nameIsStatus!=null){
			            fieldName = nameIsStatus.getText();   
			        }else if (nameIsLength!=null){
			                fieldName = nameIsLength.getText(); 
			            }else if (nameIsName!=null){
			                    fieldName = nameIsName.getText(); 
			                }else if (nameIsText!=null){
			                        fieldName = nameIsText.getText(); 
			                    }else if (nameIsType!=null){
			                            fieldName = nameIsType.getText();
			                        }else{
			                            fieldName = nameIsValue.getText();    
			                        }
			StructureElement element = new StructureElement( fieldName );
			element.elementType = "DataElement";
			element.parent = actualElement;
			actualElement.children.addElement(element);
			// The length is fixed, so a LENGTH of 10 gives min and max 10. A non-numeric length
			// throws NumberFormatException.
			element.minLength = new Integer(length.getText());
			element.maxLength = element.minLength;
			element.minRepeat = 1;
			element.maxRepeat = 1;
			if (actualElement.equals(ediDDElement)){
			    element.description = element.description + "EDI_DD: ";
			}
			element.description = element.description + description;
			element.description +=  "\nbyte offset: " + offset.getText();
			// Types starting with CHAR, DAT or TIM map to AN, and every other type maps to N. For
			// example, DATS with picture YYYYMMDD gives AN and appends that picture as the date
			// format.
			if (type.getText().startsWith("CHAR")){
			    element.type = "AN";
			}else if (type.getText().startsWith("DAT")){
			        element.type = "AN";
			        if (picture != null){
			            element.description +=  "\n date format: " + picture.getText();
			        }
			    }else if (type.getText().startsWith("TIM")){
			            element.type = "AN";
			            if (picture != null){
			                element.description +=  "\n time format: " + picture.getText();
			            }
			        }else{
			            element.type = "N";
			        }
			element.valueDescription = valueDescription ;
			{
			// END_FIELDS or NAME next means there is no value table; a VALUE_TABLE line is
			// consumed and its token discarded.
			switch ( LA(1)) {
			case END_FIELDS:
			case NAME:
			{
				break;
			}
			case VALUE_TABLE:
			{
				match(VALUE_TABLE);
				match(TOKEN);
				newline();
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
			}
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_8);
		}
	}
	
	/**
	 * Joins one or more TOKENs, each prefixed by a space, then consumes the line break. The tokens
	 * Order and number give " Order number" with a leading space. After recovery, the text
	 * gathered so far is returned.
	 */
	public final String  free() throws RecognitionException, TokenStreamException {
		String returnValue ;
		
		Token  value = null;
		returnValue = "";
		
		try {      // for error handling
			{
			int _cnt34=0;
			_loop34:
			do {
				if ((LA(1)==TOKEN)) {
					value = LT(1);
					match(TOKEN);
					returnValue += " " + value.getText();
				}
				else {
					if ( _cnt34>=1 ) { break _loop34; } else {throw new NoViableAltException(LT(1), getFilename());}
				}
				
				_cnt34++;
			} while (true);
			}
			newline();
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_9);
		}
		return returnValue;
	}
	
	/**
	 * Collects zero or more VALUE entries into one string, one line per entry: the value token, a
	 * space, then its text. Value 01 with text Create yields "01  Create" and a line break, with
	 * two spaces because free() adds its own leading space. An empty string is returned when no
	 * VALUE follows.
	 */
	public final String  valuedescription() throws RecognitionException, TokenStreamException {
		String returnValue ;
		
		Token  valueName = null;
		returnValue = "";
		
		try {      // for error handling
			{
			_loop46:
			do {
				if ((LA(1)==VALUE)) {
					match(VALUE);
					valueName = LT(1);
					match(TOKEN);
					newline();
					returnValue += valueName.getText();
					String valueDescription = "";
					{
					// Two tokens of lookahead pick the branch, with this test taking priority:
					// VALUE_TEXT followed by a member of _tokenSet_10 may carry text, while
					// VALUE_TEXT followed by a line break has empty text.
					if ((LA(1)==VALUE_TEXT) && (_tokenSet_10.member(LA(2)))) {
						match(VALUE_TEXT);
						{
						switch ( LA(1)) {
						case TOKEN:
						{
							valueDescription = free();
							break;
						}
						case END_FIELDS:
						case NAME:
						case VALUE:
						case VALUE_TABLE:
						{
							break;
						}
						default:
						{
							throw new NoViableAltException(LT(1), getFilename());
						}
						}
						}
					}
					else if ((LA(1)==VALUE_TEXT) && (LA(2)==SINGLE_NEWLINE)) {
						match(VALUE_TEXT);
						newline();
						valueDescription = "";
					}
					else {
						throw new NoViableAltException(LT(1), getFilename());
					}
					
					}
					// Entries accumulate in input order, each closed by a line break, and the
					// result becomes the field's valueDescription.
					returnValue += " " + valueDescription + "\n";
				}
				else {
					break _loop46;
				}
				
			} while (true);
			}
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_11);
		}
		return returnValue;
	}
	
	
	/**
	 * Maps each token type number to its display name for error messages; the index order must
	 * match the token type constants.
	 */
	public static final String[] _tokenNames = {
		"<0>",
		"EOF",
		"<2>",
		"NULL_TREE_LOOKAHEAD",
		"\"BEGIN_SEGMENT_SECTION\"",
		"\"BEGIN_IDOC\"",
		"TOKEN",
		"\"END_IDOC\"",
		"\"END_SEGMENT_SECTION\"",
		"\"BEGIN_RECORD_SECTION\"",
		"\"END_RECORD_SECTION\"",
		"\"BEGIN_CONTROL_RECORD\"",
		"\"END_CONTROL_RECORD\"",
		"\"BEGIN_DATA_RECORD\"",
		"\"END_DATA_RECORD\"",
		"\"BEGIN_STATUS_RECORD\"",
		"\"END_STATUS_RECORD\"",
		"\"BEGIN_SEGMENT\"",
		"\"SEGMENTTYPE\"",
		"\"QUALIFIED\"",
		"\"LEVEL\"",
		"\"STATUS\"",
		"\"LOOPMIN\"",
		"\"LOOPMAX\"",
		"\"END_SEGMENT\"",
		"\"BEGIN_FIELDS\"",
		"\"END_FIELDS\"",
		"\"NAME\"",
		"\"TYPE\"",
		"\"TEXT\"",
		"\"LENGTH\"",
		"\"VALUE\"",
		"\"FIELD_POS\"",
		"\"BYTE_FIRST\"",
		"\"BYTE_LAST\"",
		"\"VALUE_TABLE\"",
		"\"VALUE_TEXT\"",
		"SINGLE_NEWLINE",
		"\"BEGIN_GROUP\"",
		"\"END_GROUP\"",
		"WS"
	};
	
	/**
	 * Each mk_tokenSet method builds the bit words of one token set, used by the catch blocks for
	 * recovery and by valuedescription() for lookahead.
	 */
	private static final long[] mk_tokenSet_0() {
		long[] data = { 2L, 0L};
		return data;
	}
	public static final BitSet _tokenSet_0 = new BitSet(mk_tokenSet_0());
	private static final long[] mk_tokenSet_1() {
		long[] data = { 16L, 0L};
		return data;
	}
	public static final BitSet _tokenSet_1 = new BitSet(mk_tokenSet_1());
	private static final long[] mk_tokenSet_2() {
		long[] data = { 962072673714L, 0L};
		return data;
	}
	public static final BitSet _tokenSet_2 = new BitSet(mk_tokenSet_2());
	private static final long[] mk_tokenSet_3() {
		long[] data = { 824633852032L, 0L};
		return data;
	}
	public static final BitSet _tokenSet_3 = new BitSet(mk_tokenSet_3());
	private static final long[] mk_tokenSet_4() {
		long[] data = { 8192L, 0L};
		return data;
	}
	public static final BitSet _tokenSet_4 = new BitSet(mk_tokenSet_4());
	private static final long[] mk_tokenSet_5() {
		long[] data = { 32768L, 0L};
		return data;
	}
	public static final BitSet _tokenSet_5 = new BitSet(mk_tokenSet_5());
	private static final long[] mk_tokenSet_6() {
		long[] data = { 1024L, 0L};
		return data;
	}
	public static final BitSet _tokenSet_6 = new BitSet(mk_tokenSet_6());
	private static final long[] mk_tokenSet_7() {
		long[] data = { 50417664L, 0L};
		return data;
	}
	public static final BitSet _tokenSet_7 = new BitSet(mk_tokenSet_7());
	private static final long[] mk_tokenSet_8() {
		long[] data = { 201326592L, 0L};
		return data;
	}
	public static final BitSet _tokenSet_8 = new BitSet(mk_tokenSet_8());
	private static final long[] mk_tokenSet_9() {
		long[] data = { 36976984064L, 0L};
		return data;
	}
	public static final BitSet _tokenSet_9 = new BitSet(mk_tokenSet_9());
	private static final long[] mk_tokenSet_10() {
		long[] data = { 36708548672L, 0L};
		return data;
	}
	public static final BitSet _tokenSet_10 = new BitSet(mk_tokenSet_10());
	private static final long[] mk_tokenSet_11() {
		long[] data = { 34561064960L, 0L};
		return data;
	}
	public static final BitSet _tokenSet_11 = new BitSet(mk_tokenSet_11());
	
	}
