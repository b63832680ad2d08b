/*
 * Mutable holder of a 253-char array, int fields for length, count, position, limit and mark, and
 * a current char, each with a getter and setter. No method checks or links these values, and
 * skipChar has an empty body.
 */
package app.scanner;

public class TextBuffer {

	public char[] buffer = new char[253];
	public int length;
	public int count;
	public int position;
	public char currentChar;
	public int limit;
	public int mark;
	
	public void setCurrentChar (char val){
		currentChar = val;
	}
	
	public void setPosition (int val){
		position = val;
	}
	
	public int getPosition (){
		return position;
	}
	
	public char getCurrentChar (){
		return currentChar;
	}
	
	/**
	 * Returns the array itself, so a caller's changes show up in this buffer.
	 */
	public char [] getBuffer (){
		return buffer;
	}
	
	public void skipChar(char c) {
	
	}
	
	public void setLimit(int val){
		limit = val;
	}
	public void setMark (int val){
		mark = val;		
	}
	
	public int getLength (){
		return length;
	}
	
	public int getCount (){
		return count;
	}
	
	public int getMark (){
		return mark;
	}
	
	public int getLimit (){
		return limit;
	}
	
	public void setLength (int val){
		length = val;
	}
	
	public void setCount (int val){
		count = val;
	}
}
