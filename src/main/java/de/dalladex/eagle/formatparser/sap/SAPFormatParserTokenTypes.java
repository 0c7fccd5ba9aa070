/*
 * Integer token codes shared by the SAP format lexer and parser, so that both agree on which
 * number stands for each keyword, for whitespace, for a single newline and for a general word. The
 * first block gives every code under a LITERAL_ name. The second block gives many of the same
 * codes again under bare names. An alias and its LITERAL_ twin always hold the same value, so
 * either name matches the same token.
 */
package de.dalladex.eagle.formatparser.sap;

/**
 * Fields in an interface are implicitly public, static and final, so any class that implements
 * this interface can use these codes without qualifying them.
 */
public interface SAPFormatParserTokenTypes {
	/**
	 * The lexer tags tokens with these numbers and the parser compares against them. A value
	 * changed here but not in the code that emits or tests it makes tokens stop matching.
	 */
	public final static int EOF = 1;
	public final static int NULL_TREE_LOOKAHEAD = 3;
	/**
	 * The segment-section and record-section begin/end codes get no bare alias below, so code that
	 * needs them must use the LITERAL_ names.
	 */
	public final static int LITERAL_BEGIN_SEGMENT_SECTION = 4;
	public final static int LITERAL_BEGIN_IDOC = 5;
	public final static int TOKEN = 6;
	public final static int LITERAL_END_IDOC = 7;
	public final static int LITERAL_END_SEGMENT_SECTION = 8;
	public final static int LITERAL_BEGIN_RECORD_SECTION = 9;
	public final static int LITERAL_END_RECORD_SECTION = 10;
	public final static int LITERAL_BEGIN_CONTROL_RECORD = 11;
	public final static int LITERAL_END_CONTROL_RECORD = 12;
	public final static int LITERAL_BEGIN_DATA_RECORD = 13;
	public final static int LITERAL_END_DATA_RECORD = 14;
	public final static int LITERAL_BEGIN_STATUS_RECORD = 15;
	public final static int LITERAL_END_STATUS_RECORD = 16;
	public final static int LITERAL_BEGIN_SEGMENT = 17;
	public final static int LITERAL_SEGMENTTYPE = 18;
	public final static int LITERAL_QUALIFIED = 19;
	public final static int LITERAL_LEVEL = 20;
	public final static int LITERAL_STATUS = 21;
	public final static int LITERAL_LOOPMIN = 22;
	public final static int LITERAL_LOOPMAX = 23;
	public final static int LITERAL_END_SEGMENT = 24;
	public final static int LITERAL_BEGIN_FIELDS = 25;
	public final static int LITERAL_END_FIELDS = 26;
	public final static int LITERAL_NAME = 27;
	public final static int LITERAL_TYPE = 28;
	public final static int LITERAL_TEXT = 29;
	public final static int LITERAL_LENGTH = 30;
	public final static int LITERAL_VALUE = 31;
	public final static int LITERAL_FIELD_POS = 32;
	public final static int LITERAL_BYTE_FIRST = 33;
	public final static int LITERAL_BYTE_LAST = 34;
	public final static int LITERAL_VALUE_TABLE = 35;
	public final static int LITERAL_VALUE_TEXT = 36;
	/**
	 * Kept apart from WS, so a single line break can be told from other whitespace.
	 */
	public final static int SINGLE_NEWLINE = 37;
	public final static int LITERAL_BEGIN_GROUP = 38;
	public final static int LITERAL_END_GROUP = 39;
	public final static int WS = 40;
	/**
	 * The keywords under the bare names that SAPFormatParser matches; same values as LITERAL_ above.
	 */
	public final static int BEGIN_IDOC = LITERAL_BEGIN_IDOC;
	/**
	 * Each alias is a compile-time constant and is copied into the classes that use it. After any
	 * LITERAL_ value changes, those classes must be recompiled to see the new number.
	 */
	public final static int END_IDOC = LITERAL_END_IDOC;
	public final static int END_SEGMENT_SECTION = LITERAL_END_SEGMENT_SECTION;
	public final static int BEGIN_CONTROL_RECORD = LITERAL_BEGIN_CONTROL_RECORD;
	public final static int END_CONTROL_RECORD = LITERAL_END_CONTROL_RECORD;
	public final static int BEGIN_DATA_RECORD = LITERAL_BEGIN_DATA_RECORD;
	public final static int END_DATA_RECORD = LITERAL_END_DATA_RECORD;
	public final static int BEGIN_STATUS_RECORD = LITERAL_BEGIN_STATUS_RECORD;
	public final static int END_STATUS_RECORD = LITERAL_END_STATUS_RECORD;
	public final static int BEGIN_SEGMENT = LITERAL_BEGIN_SEGMENT;
	public final static int SEGMENTTYPE = LITERAL_SEGMENTTYPE;
	public final static int QUALIFIED = LITERAL_QUALIFIED;
	public final static int LEVEL = LITERAL_LEVEL;
	public final static int STATUS = LITERAL_STATUS;
	public final static int LOOPMIN = LITERAL_LOOPMIN;
	public final static int LOOPMAX = LITERAL_LOOPMAX;
	public final static int END_SEGMENT = LITERAL_END_SEGMENT;
	public final static int BEGIN_FIELDS = LITERAL_BEGIN_FIELDS;
	public final static int END_FIELDS = LITERAL_END_FIELDS;
	public final static int NAME = LITERAL_NAME;
	public final static int TYPE = LITERAL_TYPE;
	public final static int TEXT = LITERAL_TEXT;
	public final static int LENGTH = LITERAL_LENGTH;
	public final static int VALUE = LITERAL_VALUE;
	public final static int FIELD_POS = LITERAL_FIELD_POS;
	public final static int BYTE_FIRST = LITERAL_BYTE_FIRST;
	public final static int BYTE_LAST = LITERAL_BYTE_LAST;
	public final static int VALUE_TABLE = LITERAL_VALUE_TABLE;
	public final static int VALUE_TEXT = LITERAL_VALUE_TEXT;
	public final static int BEGIN_GROUP = LITERAL_BEGIN_GROUP;
	public final static int END_GROUP = LITERAL_END_GROUP;
}
