package app.scanner;

import java.util.ArrayList;
import java.util.Iterator;

public final class WrapVisitor extends Comparer {
   @Override
   public boolean matches(ElementNode docNode, ElementNode startTag) {
        if (startTag instanceof SilentElement) {
            return true;
        } else {
            Iterator<Node3> iter = new ArrayList<Node3>(startTag.unmodifiableChildNodes()).iterator();

            while(iter.hasNext()) {
                Node3 node = iter.next();
                SilentElement wrapper = new SilentElement(startTag.tag(), startTag.getRow(), startTag.getColumn());
                wrapper.addChild(node);
            }

            return false;
        }
    }

   @Override
   public String toString() {
      return StringDecoder.decodeBase64("", (short)(ScrambledRandom.getSeedInt() ^ 0x16bc));
   }
}
