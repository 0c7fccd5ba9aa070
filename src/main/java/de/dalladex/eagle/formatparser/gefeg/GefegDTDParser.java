/*
 * Reads a DTD-style list of ELEMENT declarations and turns them into StructureElement objects kept
 * in a map by name. Each declaration may be followed by one ATTLIST. format() loops over
 * element(). element() calls elementList() to record children, whose repeat suffixes go through
 * repeat(), then attributes() to fill type, tag, repeat and length fields, one small rule per
 * attribute. The rules share two fields, actualElement for the element being declared and
 * actualSubElement for the child just listed, so they must run in this nested order. Each rule
 * catches its own recognition errors, reports them and skips ahead, so a malformed file still
 * returns with what was collected.
 */
package de.dalladex.eagle.formatparser.gefeg;

import antlr.LLkParser;
import antlr.NoViableAltException;
import antlr.ParserSharedInputState;
import antlr.RecognitionException;
import antlr.Token;
import antlr.TokenBuffer;
import antlr.TokenStream;
import antlr.TokenStreamException;
import antlr.collections.impl.BitSet;

import de.dalladex.eagle.formatparser.StructureElement;

import java.util.HashMap;
import java.util.Vector;

/**
 * An LL(k) recursive-descent parser on the ANTLR runtime: LA(n) gives the type of the token n
 * places ahead and LT(n) the token itself, and token constants come from GefegDTDParserTokenTypes.
 */
public class GefegDTDParser extends LLkParser
       implements GefegDTDParserTokenTypes
 {

	/**
	 * Maps each declared element's name to its StructureElement; a later declaration with the same
	 * name replaces the earlier entry, and the first element read goes in under "__ROOT__" instead
	 * of its declared name.
	 */
	protected HashMap		hashMap = new HashMap();
	/**Currently evaluated complex element for the child ellements and type*/
	protected StructureElement	actualElement = null;
	/**Currently evaluated sub element*/
	protected StructureElement	actualSubElement = null;

	/**
	 * Returns the hash map with string=tagname and object=stucture element for all read
	 * elements
	 */
	public HashMap getHashMap()
	{
		return( this.hashMap);
	}

/**
 * k is the lookahead depth, which the public constructors fix at 15; tokenNames lets error reports
 * print readable token names.
 */
protected GefegDTDParser(TokenBuffer tokenBuf, int k) {
  super(tokenBuf,k);
  tokenNames = _tokenNames;
}

public GefegDTDParser(TokenBuffer tokenBuf) {
  this(tokenBuf,15);
}

protected GefegDTDParser(TokenStream lexer, int k) {
  super(lexer,k);
  tokenNames = _tokenNames;
}

public GefegDTDParser(TokenStream lexer) {
  this(lexer,15);
}

/**
 * Reads from input state shared with another parser, again with a lookahead of 15.
 */
public GefegDTDParser(ParserSharedInputState state) {
  super(state,15);
  tokenNames = _tokenNames;
}

	/**
	 * Top-level rule: one or more element declarations, then end of input; an input not starting
	 * with LT fails on the first pass and is reported, leaving the map empty.
	 */
	public final void format() throws RecognitionException, TokenStreamException {
		
		
		try {      // for error handling
			{ // ( ... )+
			int _cnt3=0;
			_loop3:
			do {
				// ATTLIST blocks are consumed inside element(), so each pass here begins an
				// ELEMENT declaration.
				if ((LA(1)==LT)) {
					element();
				}
				else {
					// _cnt3 counts completed passes, so the loop may end only after at least one
					// element; otherwise the input is rejected.
					if ( _cnt3>=1 ) { break _loop3; } else {throw new NoViableAltException(LT(1), getFilename());}
				}
				
				_cnt3++;
			} while (true);
			}
			match(Token.EOF_TYPE);
		}
		catch (RecognitionException ex) {
			// Recovery: report the error, drop the offending token and skip tokens until one in
			// _tokenSet_0; the exception never reaches the caller.
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_0);
		}
	}
	
	/**
	 * Parses "<!ELEMENT name content>" and an optional ATTLIST, making a fresh actualElement and
	 * storing it in the map once its attributes are read.
	 */
	public final void element() throws RecognitionException, TokenStreamException {
		
		Token  elementName = null;
		
		try {      // for error handling
			match(LT);
			match(EXCLA);
			match(LITERAL_ELEMENT);
			elementName = LT(1);
			match(ID);
			// actualElement is null only before the first declaration and is never reset, so only
			// the first element becomes the root; e.g. a first declaration named MSG gives name
			// "__ROOT__", messageName "MSG", elementType "Message" and standard "EDIFACT".
			if( actualElement == null)
			{
				this.actualElement = new StructureElement("__ROOT__" );
				this.actualElement.elementType = "Message";
				this.actualElement.messageName = elementName.getText();
				this.actualElement.standard    = "EDIFACT";
			}
			else
			{
				this.actualElement = new StructureElement(elementName.getText() );
			}
			// Every declared element starts with maxRepeat 1; a MaxRep attribute later overwrites
			// it.
			this.actualElement.maxRepeat = 1;
			// Runs after actualElement is replaced, because children are added to the current
			// actualElement.
			elementList();
			match(GT);
			{
			// Three tokens of lookahead separate an ATTLIST (LT EXCLA ATTLIST) from the next
			// ELEMENT declaration or end of input, where nothing more belongs to this element; any
			// other sequence is rejected.
			if ((LA(1)==LT) && (LA(2)==EXCLA) && (LA(3)==LITERAL_ATTLIST)) {
				attributes();
			}
			else if ((LA(1)==LT||LA(1)==EOF) && (LA(2)==EXCLA||LA(2)==EOF) && (LA(3)==LITERAL_ELEMENT||LA(3)==EOF)) {
			}
			else {
				throw new NoViableAltException(LT(1), getFilename());
			}
			
			}
			
			// If a match earlier in this rule fails, the catch below skips this put and the
			// element is left out of the map.
			hashMap.put( this.actualElement.name, this.actualElement);
			
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_1);
		}
	}
	
	/**
	 * Reads the content model in one of three forms: a parenthesized list of child names, EMPTY,
	 * or (#PCDATA); only the list form adds children, so the other two leave children null on a
	 * new element.
	 */
	public final void elementList() throws RecognitionException, TokenStreamException {
		
		Token  elementName = null;
		
		try {      // for error handling
			{
			// LA(2) tells "( name" apart from "( #PCDATA", since both start with LPAREN.
			if ((LA(1)==LPAREN) && (LA(2)==ID)) {
				match(LPAREN);
				{ // ( ... )+
				int _cnt11=0;
				_loop11:
				do {
					if ((LA(1)==ID)) {
						elementName = LT(1);
						match(ID);
						
						// The children Vector is created on the first child.
						if( this.actualElement.children == null)
							this.actualElement.children = new Vector();
						// Each child is a new object holding only the name and repeat counts, not
						// the map entry for that name; it becomes actualSubElement so repeat() can
						// change it, and minRepeat 1 makes a bare name mandatory.
						this.actualSubElement= new StructureElement( elementName.getText());
						this.actualSubElement.minRepeat = 1;
						this.actualElement.children.add( this.actualSubElement);
						
						{
						switch ( LA(1)) {
						case PLUS:
						case TIMES:
						case QUESTION:
						{
							repeat();
							break;
						}
						case ID:
						case COMMA:
						case RPAREN:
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
						// The comma between children is optional, so "(A B)" and "(A, B)" give the
						// same children; RPAREN ends the list.
						switch ( LA(1)) {
						case COMMA:
						{
							match(COMMA);
							break;
						}
						case ID:
						case RPAREN:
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
					else {
						if ( _cnt11>=1 ) { break _loop11; } else {throw new NoViableAltException(LT(1), getFilename());}
					}
					
					_cnt11++;
				} while (true);
				}
				match(RPAREN);
			}
			else if ((LA(1)==LITERAL_EMPTY)) {
				match(LITERAL_EMPTY);
			}
			else if ((LA(1)==LPAREN) && (LA(2)==HASH)) {
				match(LPAREN);
				match(HASH);
				match(LITERAL_PCDATA);
				match(RPAREN);
			}
			else {
				throw new NoViableAltException(LT(1), getFilename());
			}
			
			}
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_2);
		}
	}
	
	/**
	 * Reads "<!ATTLIST name ... >" with attributes in the fixed order Typ, Tag, MaxRep, DataType,
	 * MinLen, MaxLen, Value, each optional; an attribute out of that order raises
	 * NoViableAltException. Values go to actualElement, the element declared just before, and the
	 * name after ATTLIST is matched but not compared with it.
	 */
	public final void attributes() throws RecognitionException, TokenStreamException {
		
		Token  elementName = null;
		
		try {      // for error handling
			match(LT);
			match(EXCLA);
			match(LITERAL_ATTLIST);
			elementName = LT(1);
			match(ID);
			{
			// Typ comes first because tag() decides how to read the tag from the elementType set
			// here.
			switch ( LA(1)) {
			case LITERAL_Typ:
			{
				attribType();
				break;
			}
			case LITERAL_Tag:
			case LITERAL_MaxRep:
			case LITERAL_DataType:
			case LITERAL_MinLen:
			case LITERAL_MaxLen:
			case LITERAL_Value:
			case GT:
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
			case LITERAL_Tag:
			{
				tag();
				break;
			}
			case LITERAL_MaxRep:
			case LITERAL_DataType:
			case LITERAL_MinLen:
			case LITERAL_MaxLen:
			case LITERAL_Value:
			case GT:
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
			case LITERAL_MaxRep:
			{
				maxRep();
				break;
			}
			case LITERAL_DataType:
			case LITERAL_MinLen:
			case LITERAL_MaxLen:
			case LITERAL_Value:
			case GT:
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
			case LITERAL_DataType:
			{
				dataType();
				break;
			}
			case LITERAL_MinLen:
			case LITERAL_MaxLen:
			case LITERAL_Value:
			case GT:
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
			case LITERAL_MinLen:
			{
				minLength();
				break;
			}
			case LITERAL_MaxLen:
			case LITERAL_Value:
			case GT:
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
			case LITERAL_MaxLen:
			{
				maxLength();
				break;
			}
			case LITERAL_Value:
			case GT:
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
			case LITERAL_Value:
			{
				attribValue();
				break;
			}
			case GT:
			{
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
			}
			match(GT);
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_1);
		}
	}
	
	/**
	 * Applies a repeat suffix to actualSubElement: "+" keeps minRepeat 1, "*" sets it to 0, "?"
	 * sets it to 0 and maxRepeat to 1; for "+" and "*" maxRepeat keeps whatever the
	 * StructureElement constructor gave.
	 */
	public final void repeat() throws RecognitionException, TokenStreamException {
		
		
		try {      // for error handling
			switch ( LA(1)) {
			case PLUS:
			{
				match(PLUS);
				this.actualSubElement.minRepeat = 1;
				break;
			}
			case TIMES:
			{
				match(TIMES);
				this.actualSubElement.minRepeat = 0;
				break;
			}
			case QUESTION:
			{
				match(QUESTION);
				this.actualSubElement.minRepeat = 0;
				this.actualSubElement.maxRepeat = 1;
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_3);
		}
	}
	
	/**
	 * Reads Typ CDATA #FIXED "x" and maps the letter, in either case, to an element kind: G
	 * SegmentGroup, S Segment, C DataElementGroup, D DataElement; any other letter leaves
	 * elementType unchanged.
	 */
	public final void attribType() throws RecognitionException, TokenStreamException {
		
		Token  typeValue = null;
		
		try {      // for error handling
			match(LITERAL_Typ);
			match(LITERAL_CDATA);
			match(HASH);
			match(LITERAL_FIXED);
			match(QUOTE);
			typeValue = LT(1);
			match(ID);
			match(QUOTE);
			if( typeValue.getText().toUpperCase().equals("G"))
			{
				this.actualElement.elementType = "SegmentGroup";
			}
			else if( typeValue.getText().toUpperCase().equals("S"))
			{
				this.actualElement.elementType = "Segment";
				/**Not all segments have posfix like "_<DIGITS>, discern.*/
				if( this.actualElement.name.indexOf("_") > 0)
				{
					// The identifier is the name up to the first underscore, so "NAD_2" gives
					// "NAD", while "NAD" is used whole; a name starting with "_" has indexOf 0,
					// fails the > 0 test and is also used whole.
					this.actualElement.identifier	= this.actualElement.name.substring( 0, this.actualElement.name.indexOf("_"));
				}
				else
				{
					this.actualElement.identifier	= this.actualElement.name;
				}
			}
			else if( typeValue.getText().toUpperCase().equals("C"))
			{
				this.actualElement.elementType = "DataElementGroup";
			}
			else if( typeValue.getText().toUpperCase().equals("D"))
			{
				this.actualElement.elementType = "DataElement";
			}
			
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_4);
		}
	}
	
	/**
	 * Reads Tag CDATA #FIXED with an ID or NUMBER value and stores it by element kind:
	 * DataElementGroup and Segment take the ID text, and DataElement takes "D" plus the number,
	 * e.g. 1234 becomes "D1234". Other kinds, such as SegmentGroup or the root Message, get no
	 * tag. Each branch reads only the token it expects, so a data element needs a numeric tag and
	 * a group or segment needs an ID tag.
	 */
	public final void tag() throws RecognitionException, TokenStreamException {
		
		Token  tagNameId = null;
		Token  tagNameNumber = null;
		
		try {      // for error handling
			match(LITERAL_Tag);
			match(LITERAL_CDATA);
			match(HASH);
			match(LITERAL_FIXED);
			match(QUOTE);
			{
			switch ( LA(1)) {
			case ID:
			{
				tagNameId = LT(1);
				match(ID);
				break;
			}
			case NUMBER:
			{
				tagNameNumber = LT(1);
				match(NUMBER);
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
			}
			match(QUOTE);
			// elementType must already be set, by attribType() or by the root setup in element(),
			// before this runs.
			if( this.actualElement.elementType.equals("DataElementGroup"))
			{
				/**Tag is an ID*/
				this.actualElement.tag = tagNameId.getText();
			}
			else if( this.actualElement.elementType.equals("DataElement"))
			{
				/**DataElement has prefix D in the tag*/
				this.actualElement.tag = "D" + tagNameNumber.getText();
			}
			else if( this.actualElement.elementType.equals("Segment"))
			{
				this.actualElement.tag = tagNameId.getText();
			}
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_5);
		}
	}
	
	public final void maxRep() throws RecognitionException, TokenStreamException {
		
		Token  maxRepeatNumber = null;
		
		try {      // for error handling
			match(LITERAL_MaxRep);
			match(LITERAL_CDATA);
			match(HASH);
			match(LITERAL_FIXED);
			match(QUOTE);
			maxRepeatNumber = LT(1);
			match(NUMBER);
			match(QUOTE);
			// Overrides the maxRepeat of 1 set in element(), e.g. "99" gives 99; new Integer
			// throws NumberFormatException for a number beyond int range, and the catch below
			// handles only RecognitionException.
			this.actualElement.maxRepeat = new Integer( maxRepeatNumber.getText());
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_6);
		}
	}
	
	public final void dataType() throws RecognitionException, TokenStreamException {
		
		Token  dataTypeName = null;
		
		try {      // for error handling
			match(LITERAL_DataType);
			match(LITERAL_CDATA);
			match(HASH);
			match(LITERAL_FIXED);
			match(QUOTE);
			dataTypeName = LT(1);
			match(ID);
			match(QUOTE);
			// "string" in any case gives "AN", and every other type name gives "N", e.g. "Decimal"
			// gives "N".
			if( dataTypeName.getText().toLowerCase().equals("string"))
				this.actualElement.type = "AN";
			else
				this.actualElement.type = "N";
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_7);
		}
	}
	
	public final void minLength() throws RecognitionException, TokenStreamException {
		
		Token  minLengthValue = null;
		
		try {      // for error handling
			match(LITERAL_MinLen);
			match(LITERAL_CDATA);
			match(HASH);
			match(LITERAL_FIXED);
			match(QUOTE);
			minLengthValue = LT(1);
			match(NUMBER);
			match(QUOTE);
			// Parsed like MaxRep, so an out-of-range number throws NumberFormatException past this
			// rule.
			this.actualElement.minLength = new Integer( minLengthValue.getText());
			
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_8);
		}
	}
	
	public final void maxLength() throws RecognitionException, TokenStreamException {
		
		Token  maxLengthValue = null;
		
		try {      // for error handling
			match(LITERAL_MaxLen);
			match(LITERAL_CDATA);
			match(HASH);
			match(LITERAL_FIXED);
			match(QUOTE);
			maxLengthValue = LT(1);
			match(NUMBER);
			match(QUOTE);
			// Same conversion and range limit as minLength.
			this.actualElement.maxLength = new Integer( maxLengthValue.getText());
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_9);
		}
	}
	
	/**
	 * Reads a Value attribute as an enumeration "(A|B|1) #REQUIRED" or as CDATA #FIXED "x", only
	 * to move past it; none of the values are stored.
	 */
	public final void attribValue() throws RecognitionException, TokenStreamException {
		
		Token  dummy = null;
		Token  dummy2 = null;
		
		try {      // for error handling
			match(LITERAL_Value);
			{
			switch ( LA(1)) {
			case LPAREN:
			{
				match(LPAREN);
				{
				int _cnt38=0;
				_loop38:
				do {
					if ((LA(1)==ID||LA(1)==NUMBER)) {
						{
						switch ( LA(1)) {
						case ID:
						{
							match(ID);
							break;
						}
						case NUMBER:
						{
							match(NUMBER);
							break;
						}
						default:
						{
							throw new NoViableAltException(LT(1), getFilename());
						}
						}
						}
						{
						// The PIPE separator is optional, so items may also follow each other
						// directly; at least one item must come before RPAREN.
						switch ( LA(1)) {
						case ID:
						case RPAREN:
						case NUMBER:
						{
							break;
						}
						case PIPE:
						{
							match(PIPE);
							break;
						}
						default:
						{
							throw new NoViableAltException(LT(1), getFilename());
						}
						}
						}
					}
					else {
						if ( _cnt38>=1 ) { break _loop38; } else {throw new NoViableAltException(LT(1), getFilename());}
					}
					
					_cnt38++;
				} while (true);
				}
				match(RPAREN);
				match(HASH);
				match(LITERAL_REQUIRED);
				break;
			}
			case LITERAL_CDATA:
			{
				match(LITERAL_CDATA);
				match(HASH);
				match(LITERAL_FIXED);
				match(QUOTE);
				{
				switch ( LA(1)) {
				case ID:
				{
					dummy = LT(1);
					match(ID);
					break;
				}
				case NUMBER:
				{
					dummy2 = LT(1);
					match(NUMBER);
					break;
				}
				default:
				{
					throw new NoViableAltException(LT(1), getFilename());
				}
				}
				}
				match(QUOTE);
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
			consumeUntil(_tokenSet_2);
		}
	}
	
	
	/**
	 * Indexed by token type, e.g. LT = 4 and _tokenNames[4] is "LT"; quoted entries are keywords,
	 * and error messages use these names.
	 */
	public static final String[] _tokenNames = {
		"<0>",
		"EOF",
		"<2>",
		"NULL_TREE_LOOKAHEAD",
		"LT",
		"EXCLA",
		"\"ELEMENT\"",
		"ID",
		"GT",
		"LPAREN",
		"COMMA",
		"RPAREN",
		"\"EMPTY\"",
		"HASH",
		"\"PCDATA\"",
		"PLUS",
		"TIMES",
		"QUESTION",
		"\"ATTLIST\"",
		"\"Typ\"",
		"\"CDATA\"",
		"\"FIXED\"",
		"QUOTE",
		"\"Tag\"",
		"NUMBER",
		"\"MaxRep\"",
		"\"DataType\"",
		"\"MinLen\"",
		"\"MaxLen\"",
		"\"Value\"",
		"PIPE",
		"\"REQUIRED\"",
		"WS",
		"COMMENT_DATA",
		"COMMENT",
		"STARTCOMMENT",
		"ENDCOMMENT",
		"LBRACKET",
		"RBRACKET",
		"SEMICOLON",
		"LBRACE",
		"RBRACE",
		"EQUAL",
		"COLON",
		"DOT",
		"MINUS",
		"APOS",
		"BACKSLASH",
		"SLASH",
		"PERCENT",
		"DOLLAR",
		"TILDE",
		"HUETCHEN",
		"DIGIT"
	};
	
	/**
	 * Recovery sets for the catch blocks: each rule skips tokens until one whose type bit is set
	 * in its set.
	 */
	private static final long[] _tokenSet_0_data_ = { 2L, 0L};
	public static final BitSet _tokenSet_0 = new BitSet(_tokenSet_0_data_);
	private static final long[] _tokenSet_1_data_ = { 18L, 0L};
	public static final BitSet _tokenSet_1 = new BitSet(_tokenSet_1_data_);
	private static final long[] _tokenSet_2_data_ = { 256L, 0L};
	public static final BitSet _tokenSet_2 = new BitSet(_tokenSet_2_data_);
	private static final long[] _tokenSet_3_data_ = { 3200L, 0L};
	public static final BitSet _tokenSet_3 = new BitSet(_tokenSet_3_data_);
	private static final long[] _tokenSet_4_data_ = { 1048576256L, 0L};
	public static final BitSet _tokenSet_4 = new BitSet(_tokenSet_4_data_);
	private static final long[] _tokenSet_5_data_ = { 1040187648L, 0L};
	public static final BitSet _tokenSet_5 = new BitSet(_tokenSet_5_data_);
	private static final long[] _tokenSet_6_data_ = { 1006633216L, 0L};
	public static final BitSet _tokenSet_6 = new BitSet(_tokenSet_6_data_);
	private static final long[] _tokenSet_7_data_ = { 939524352L, 0L};
	public static final BitSet _tokenSet_7 = new BitSet(_tokenSet_7_data_);
	private static final long[] _tokenSet_8_data_ = { 805306624L, 0L};
	public static final BitSet _tokenSet_8 = new BitSet(_tokenSet_8_data_);
	private static final long[] _tokenSet_9_data_ = { 536871168L, 0L};
	public static final BitSet _tokenSet_9 = new BitSet(_tokenSet_9_data_);
	
}
