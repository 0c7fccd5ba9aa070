/*
 * Numbers each token kind that the lexer produces and the parser matches; the parser implements
 * this interface to use the names directly, and each value is also an index into
 * GefegDTDParser._tokenNames.
 */
package de.dalladex.eagle.formatparser.gefeg;

public interface GefegDTDParserTokenTypes {
	/**
	 * Values 0 and 2 are unassigned; 1 is end of input, which format() matches as Token.EOF_TYPE.
	 */
	int EOF = 1;
	int NULL_TREE_LOOKAHEAD = 3;
	int LT = 4;
	int EXCLA = 5;
	int LITERAL_ELEMENT = 6;
	int ID = 7;
	int GT = 8;
	int LPAREN = 9;
	int COMMA = 10;
	int RPAREN = 11;
	int LITERAL_EMPTY = 12;
	int HASH = 13;
	int LITERAL_PCDATA = 14;
	int PLUS = 15;
	int TIMES = 16;
	int QUESTION = 17;
	int LITERAL_ATTLIST = 18;
	int LITERAL_Typ = 19;
	int LITERAL_CDATA = 20;
	int LITERAL_FIXED = 21;
	int QUOTE = 22;
	int LITERAL_Tag = 23;
	int NUMBER = 24;
	int LITERAL_MaxRep = 25;
	int LITERAL_DataType = 26;
	int LITERAL_MinLen = 27;
	int LITERAL_MaxLen = 28;
	int LITERAL_Value = 29;
	int PIPE = 30;
	int LITERAL_REQUIRED = 31;
	int WS = 32;
	int COMMENT_DATA = 33;
	int COMMENT = 34;
	int STARTCOMMENT = 35;
	int ENDCOMMENT = 36;
	int LBRACKET = 37;
	int RBRACKET = 38;
	int SEMICOLON = 39;
	int LBRACE = 40;
	int RBRACE = 41;
	int EQUAL = 42;
	int COLON = 43;
	int DOT = 44;
	int MINUS = 45;
	int APOS = 46;
	int BACKSLASH = 47;
	int SLASH = 48;
	int PERCENT = 49;
	int DOLLAR = 50;
	int TILDE = 51;
	int HUETCHEN = 52;
	int DIGIT = 53;
}
