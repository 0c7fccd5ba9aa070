/*
 * Integer codes for each token kind. ActisFormatParser implements this interface to use them as
 * case labels, and they index its _tokenNames array, so the two must stay aligned.
 */
package de.dalladex.eagle.formatparser.actis;

public interface ActisFormatParserTokenTypes {
	int EOF = 1;
	int NULL_TREE_LOOKAHEAD = 3;
	int DOT = 4;
	int ID = 5;
	int COLON = 6;
	int SEMICOLON = 7;
	int LBRACKET = 8;
	int COMMA = 9;
	int RBRACKET = 10;
	int EQUAL = 11;
	int STRING = 12;
	int NUMBER = 13;
	int LBRACE = 14;
	int RBRACE = 15;
	int PLUS = 16;
	int TIMES = 17;
	int WS = 18;
	int SL_COMMENT = 19;
	int LPAREN = 20;
	int RPAREN = 21;
	int PIPE = 22;
	int MINUS = 23;
	int EXCLA = 24;
	int QUESTION = 25;
	int APOS = 26;
	int BACKSLASH = 27;
	int SLASH = 28;
	int PERCENT = 29;
	int DOLLAR = 30;
	int TILDE = 31;
	int HUETCHEN = 32;
	int GT = 33;
	int LT = 34;
	int DIGIT = 35;
}
