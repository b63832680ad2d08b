/*
 * A mutable holder for a text string with its position and rotation, filled in one call by set and
 * read through getters.
 */
package app.scanner;

public class TextElement2
{
    public String text;
    public float x;
    public float y;
    public float rotation;
    /**
     * Text starts as null and the coordinates and rotation as zero until set is called.
     */
    public TextElement2(RfidReader3 reader){
        
    }
    
    public float getY() {
        return this.y;
    }
    
    public float getX() {
        return this.x;
    }
    
    public String getText() {
        return this.text;
    }
    
    public float getRotation() {
        return this.rotation;
    }
    
    public void set(final String text, final float x, final float y, final float rotation) {
        this.text = text;
        this.x = x;
        this.y = y;
        this.rotation = rotation;
    }
}
