package app.scanner;

import java.util.Iterator;

public final class WrapVisitor extends Comparer {
   @Override
   public boolean matches(ElementNode docNode, ElementNode startTag) {
        if (startTag instanceof SilentElement) {
            return true;
        } else {
            Iterator<Child> iter = startTag.getChildren().iterator();

            while(iter.hasNext()) {
                Child node = iter.next();
                SilentElement wrapper = new SilentElement(ElementFactory.create(startTag.getKey()), startTag.getRow(), startTag.getColumn());
                node.setParent(wrapper);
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
